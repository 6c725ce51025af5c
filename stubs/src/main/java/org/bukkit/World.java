// Stand-in for the Spigot API (see README): a world keeps its blocks, time and weather.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    private long time;
    private boolean thundering;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        // Coordinates never set give GRASS_BLOCK below y 64 and AIR from 64 up, so the terrain is
        // fixed, unlike a real generated world.
        return new Block(blocks.getOrDefault(x + " " + y + " " + z, y < 64 ? Material.GRASS_BLOCK : Material.AIR));
    }

    public void setType(int x, int y, int z, Material material) {
        blocks.put(x + " " + y + " " + z, material);
    }

    public void strikeLightning(Location location) {
        Bukkit.getServer().out("lightning in " + name + " " + location.getX() + " " + location.getY() + " " + location.getZ());
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }
}

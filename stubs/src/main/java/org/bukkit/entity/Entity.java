// Stand-in for the Spigot API (see README): an entity keeps its place; a teleport is printed.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Entity implements CommandSender {
    private final EntityType type;
    private final UUID uniqueId;
    private Location location;

    public Entity(EntityType type, UUID uniqueId, Location location) {
        this.type = type;
        this.uniqueId = uniqueId;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out("[" + getName() + "] " + message);
    }

    @Override
    public boolean isOp() {
        return false;
    }

    @Override
    public boolean hasPermission(String name) {
        return isOp();
    }

    @Override
    public String getName() {
        return type.name().charAt(0) + type.name().substring(1).toLowerCase();
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** Moves without printing, as walking does. */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * This always moves and returns true. Spigot's teleport can refuse, for example for an entity
     * with passengers, and then returns false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        Bukkit.getServer().out("[" + getName() + "] teleported to " + location.getWorld().getName() + " "
                + location.getX() + " " + location.getY() + " " + location.getZ());
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }
}

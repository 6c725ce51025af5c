// Stand-in for the Spigot API (see README).
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;

public class Creeper extends LivingEntity {
    private final boolean powered;

    public Creeper(Location location, boolean powered) {
        super(EntityType.CREEPER, UUID.randomUUID(), location);
        this.powered = powered;
    }

    public boolean isPowered() {
        return powered;
    }
}

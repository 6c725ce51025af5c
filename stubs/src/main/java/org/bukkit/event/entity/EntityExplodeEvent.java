// Stand-in for the Spigot API (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityExplodeEvent extends EntityEvent {
    public EntityExplodeEvent(Entity what) {
        super(what);
    }
}

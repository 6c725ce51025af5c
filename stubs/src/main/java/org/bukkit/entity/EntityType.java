// Stand-in for the Spigot API (see README).
package org.bukkit.entity;

public enum EntityType {
    PLAYER, CREEPER, ZOMBIE
}

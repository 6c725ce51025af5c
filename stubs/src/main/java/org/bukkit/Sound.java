// Stand-in for the Spigot API (see README): the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_DRAGON_FIREBALL_EXPLODE, ENTITY_PLAYER_LEVELUP
}

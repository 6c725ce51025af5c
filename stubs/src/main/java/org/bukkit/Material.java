// Stand-in for the Spigot API (see README): a few materials, enough for blocks, menus and heads.
package org.bukkit;

public enum Material {
    AIR, GRASS_BLOCK, STONE, PLAYER_HEAD
}

// Stand-in for Vault (see README): the chat service that gives a player's group and its prefix and suffix.
package net.milkbowl.vault.chat;

import org.bukkit.World;
import org.bukkit.entity.Player;

public abstract class Chat {
    public abstract String getPrimaryGroup(Player player);

    public abstract String getGroupPrefix(String world, String group);

    public abstract String getGroupSuffix(String world, String group);

    public String getGroupPrefix(World world, String group) {
        return getGroupPrefix(world.getName(), group);
    }

    public String getGroupSuffix(World world, String group) {
        return getGroupSuffix(world.getName(), group);
    }
}

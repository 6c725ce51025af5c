// Stand-in for the Spigot API (see README): the plug-in's handler for it is empty, so nothing fires it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandSendEvent extends PlayerEvent {
    public PlayerCommandSendEvent(Player player) {
        super(player);
    }
}

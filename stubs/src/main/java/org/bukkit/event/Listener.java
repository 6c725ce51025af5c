// Stand-in for the Spigot API (see README).
package org.bukkit.event;

public interface Listener {
}

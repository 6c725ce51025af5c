// Stand-in for the Spigot API (see README).
package org.bukkit.inventory;

public interface InventoryHolder {
}

// Stand-in for the Spigot API (see README): game mode and the open inventory; opening one prints it.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class HumanEntity extends LivingEntity implements InventoryHolder {
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    public HumanEntity(EntityType type, UUID uniqueId, Location location) {
        super(type, uniqueId, location);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        Bukkit.getServer().out("[" + getName() + "] game mode " + mode);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        Bukkit.getServer().out("[" + getName() + " menu] " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                Bukkit.getServer().out("[" + getName() + " menu] " + slot + ": " + item.getType() + " "
                        + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
            }
        }
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        // This only clears the field. Spigot also fires an InventoryCloseEvent, so no listener
        // sees the close here.
        openInventory = null;
    }
}

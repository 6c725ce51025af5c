// Stand-in for the Spigot API (see README): holds the head's profile in the private field that the
// plug-in sets by reflection.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
    private GameProfile profile;
}

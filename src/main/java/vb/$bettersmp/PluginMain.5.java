package vb.$bettersmp;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.permissions.Permissible;
import org.bukkit.permissions.ServerOperator;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Plugin entry point and listener: filters or reports player commands, and runs the homes menu
 * with a delayed teleport.
 */
public class PluginMain extends JavaPlugin implements Listener {

    @EventHandler(priority = EventPriority.NORMAL)
    public void event9(PlayerCommandPreprocessEvent event) throws Exception {
        // checkEquals matches only the String "true"; a config value loaded as a Boolean does not
        // equal it.
        if(!checkEquals(getInstance().getConfig().get("blocked-all-plugin-cmds"), "true") || !event.getPlayer().hasPermission("bettersmp.plugins") && !event.getPlayer().isOp()) {
            // Matching is by substring on the whole message, arguments included, so ":" catches
            // namespaced commands. "/bukkit:ver" matches ":", "bukkit" and "ver" and gets the
            // blocked message three times.
            for(Object me : new ArrayList<>(Arrays.asList(":", "pl", "?", "bukkit", "ver"))) {
                if(event.getMessage().contains(String.valueOf(me))) {

                    try {
                        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("blocked-cmds-msg")).replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix")))));
                        try {
                            event.setCancelled(true);
                        } catch (Exception ignored) {
                            reportError("i3UqWq7SlzB7ceko", ignored);
                        }
                    } catch (Exception ignored) {
                        reportError("se0bGVXoBx7vnUSA", ignored);
                    }
                }
            }
        }

        // Ops' own commands are never broadcast. A non-op holding bettersmp.cmdlookup still
        // receives their own commands back.
        if(checkEquals(getInstance().getConfig().get("commands-lookup"), "true") && !event.getPlayer().isOp()) {
            for(Object pl : createList(Bukkit.getOnlinePlayers())) {
                if((((ServerOperator)pl).isOp() || ((Permissible)pl).hasPermission("bettersmp.cmdlookup"))) {

                    try {
                        ((CommandSender)pl).sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&7Player &8") + event.getPlayer().getName() + ChatColor.translateAlternateColorCodes('&', " &7send cmd: &8") + event.getMessage()));
                    } catch (Exception ignored) {
                        reportError("RV6pVcaxSn3uk3iG", ignored);
                    }
                }
            }
            return;
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void event10(InventoryClickEvent event) throws Exception {
        // The menu is recognised by equality with the inventory stored under "homes" for the
        // clicking player.
        if(checkEquals(event.getClickedInventory(), PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes"))) {

            try {
                // Cancelled first so no item can be moved out of the menu, even when the click
                // matches no home.
                event.setCancelled(true);
                // The clicked item's name, with colour codes stripped, must exactly match an entry
                // in homes-names.
                if(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-names")).contains(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName())))) {
                    // A pending teleport is marked two ways: hometp holds something other than
                    // "nothing", or teleporting is true. Either one blocks a new teleport.
                    if(checkEquals(PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "hometp"), "nothing") && !Boolean.parseBoolean(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "teleporting")))) {

                        try {
                            event.getWhoClicked().closeInventory();
                            try {
                                // Stores the rounded start position as "x;y;z". Math.round gives
                                // 10.5 → 11 and -10.5 → -10.
                                PlayerDataManager.getInstance().setData((OfflinePlayer)event.getWhoClicked(), "hometp", String.valueOf(Math.round(event.getWhoClicked().getLocation().getX())) + ";" + String.valueOf(Math.round(event.getWhoClicked().getLocation().getY())) + ";" + String.valueOf(Math.round(event.getWhoClicked().getLocation().getZ())));
                                try {
                                    ((LivingEntity)event.getWhoClicked()).addPotionEffects(new ArrayList<>(Arrays.asList(new PotionEffect(PotionEffectType.BLINDNESS, (int)(Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20), 5, true, false), new PotionEffect(PotionEffectType.CONFUSION, (int)(Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20), 5, true, false), new PotionEffect(PotionEffectType.SLOW, (int)(Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20), 5, true, false))));
                                    try {
                                        PlayerDataManager.getInstance().setData((OfflinePlayer)event.getWhoClicked(), "teleporting", true);
                                        // Stored home coordinates have the form "x;y;z;world"
                                        new BukkitRunnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // If the flag was cleared before the delay ran out,
                                                    // the teleport is skipped.
                                                    if((Boolean) PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "teleporting")) {
                                                        try {
                                                            PlayerDataManager.getInstance().setData((OfflinePlayer)event.getWhoClicked(), "teleporting", false);
                                                            try {
                                                                // homes-names and homes-cords must stay aligned by
                                                                // index. Parts 0 to 2 are the coordinates and part 3
                                                                // is the world name. A name missing from homes-names
                                                                // gives index -1, and get(-1) throws into the catch
                                                                // below.
                                                                event.getWhoClicked().teleport(new Location(Bukkit.getWorld(String.valueOf(String.valueOf((Object)createList(String.valueOf(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-cords")).get(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-names")).indexOf(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()))))).split(";")).get(3)))), Double.parseDouble(String.valueOf(String.valueOf((Object)createList(String.valueOf(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-cords")).get(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-names")).indexOf(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()))))).split(";")).get(0)))), Double.parseDouble(String.valueOf(String.valueOf((Object)createList(String.valueOf(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-cords")).get(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-names")).indexOf(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()))))).split(";")).get(1)))), Double.parseDouble(String.valueOf(String.valueOf((Object)createList(String.valueOf(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-cords")).get(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-names")).indexOf(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()))))).split(";")).get(2))))));
                                                                try {
                                                                    event.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("home.homemsg")).replace(String.valueOf("%home%"), String.valueOf(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName())))).replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix")))));
                                                                    try {
                                                                        // Reset only after the teleport and message succeed.
                                                                        // If either throws, hometp stays set and later
                                                                        // clicks get the home.arleady-tp message.
                                                                        PlayerDataManager.getInstance().setData((OfflinePlayer)event.getWhoClicked(), "hometp", "nothing");
                                                                    } catch (Exception ignored) {
                                                                        reportError("EvjifhnNuACyobsa", ignored);
                                                                    }
                                                                } catch (Exception ignored) {
                                                                    reportError("rMrJ0iwI8ROYkc8l", ignored);
                                                                }
                                                            } catch (Exception ignored) {
                                                                reportError("DtHN1F8kbGeS5KaN", ignored);
                                                            }
                                                        } catch (Exception ignored) {
                                                            reportError("XUdonSe8UT79LnJO", ignored);
                                                        }
                                                    }
                                                } catch (Exception exception) {
                                                    exception.printStackTrace();
                                                }
                                            }
                                        }.runTaskLater(getInstance(), (long)(Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20));
                                    } catch (Exception ignored) {
                                        reportError("gvuTcsGs34vpIZ2i", ignored);
                                    }
                                } catch (Exception ignored) {
                                    reportError("WsWYhtn92klOrSS3", ignored);
                                }
                            } catch (Exception ignored) {
                                reportError("jWkh3sdwPZWlSeCx", ignored);
                            }
                        } catch (Exception ignored) {
                            reportError("oXz3dYWSIiksMozD", ignored);
                        }
                    } else {

                        try {
                            event.getWhoClicked().closeInventory();
                            try {
                                event.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("home.arleady-tp")).replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception ignored) {
                                reportError("zndeTVJQIK7LApkW", ignored);
                            }
                        } catch (Exception ignored) {
                            reportError("WiX3rWOzlMTANURN", ignored);
                        }
                    }
                }
            } catch (Exception ignored) {
                reportError("qxRjUa3hazpPLYBP", ignored);
            }
        }
    }

    // Forwards the error to the VisualBukkit plugin, looked up reflectively
    public static void reportError(String lookupCode, Exception ex) throws Exception {
        // Throws ClassNotFoundException when that plugin is absent, so each catch that calls this
        // can itself throw.
        Class<?> vbPlugin = Class.forName("com.gmail.visualbukkit.plugin.VisualBukkitPlugin");
        // Invoked with a null target, so reportError must be static there.
        vbPlugin.getDeclaredMethod("reportError", new Class[] { String.class, Exception.class }).invoke(null, lookupCode, ex);
    }

    /**
     * Items without meta get neither name nor lore and are returned plain.
     */
    public static ItemStack getNamedItemWithLore(Material material, String name, List<String> lore) {
        ItemStack is = new ItemStack(material);
        ItemMeta meta = is.getItemMeta();
        if(meta != null) {
            meta.setDisplayName(name);
            meta.setLore(lore);
            is.setItemMeta(meta);
        }
        return is;
    }

    public static ItemStack getSkull(String url, String name, List<String> lore) {
    	ItemStack head =  new ItemStack(Material.PLAYER_HEAD);
    	
    	SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
    	skullMeta.setLore(lore);
    	
        // A null or empty url yields a default head with only name and lore.
        if (url == null || url.isEmpty()) {
        	skullMeta.setDisplayName(name);
        	 
        	head.setItemMeta(skullMeta);
            return head;
        }
        
        // The url string is stored as the "textures" property value under a random UUID, with no
        // profile name.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        profile.getProperties().put("textures", new Property("textures", url));
        try {
            // The field is looked up on the meta's runtime class. If it is absent, the stack trace
            // is printed and the head keeps the default skin.
            Field profileField = skullMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(skullMeta, profile);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException error) {
            error.printStackTrace();
        }
        skullMeta.setDisplayName(name);
        skullMeta.setLore(lore);
       
        head.setItemMeta(skullMeta);
        return head;
    }

    public static boolean hasSpigotUpdate(String id) {

        // Blocking network read on the calling thread.
        try(InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + id).openStream();
            Scanner scanner = new Scanner(inputStream)) {
            // Only the first whitespace-separated token is compared. An empty response or an
            // IOException reports no update.
            if(scanner.hasNext()){
                // Any difference counts as an update, an older remote version included. The
                // comparison ignores case.
                return !getInstance().getDescription().getVersion().equalsIgnoreCase(scanner.next());
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Null on either side is never equal. Two Numbers compare by double value, so Integer 20
     * equals Double 20.0. Everything else uses equals, so the Integer 1 does not equal the String
     * "1".
     */
    public static boolean checkEquals(Object obj1, Object obj2) {
        if(obj1 == null || obj2 == null) return false;
        return obj1 instanceof Number && obj2 instanceof Number ? ((Number)obj1).doubleValue() == ((Number)obj2).doubleValue() : obj1.equals(obj2);
    }
}

/*
 * Runs a survival-server toolkit on Bukkit: formatted chat and tab list, homes with a delayed
 * teleport, teleport requests, private messages with ignore lists, a single spawn point, and game
 * mode, flight, heal and weather shortcuts. Per-player state lives in PlayerDataManager under
 * string keys (ignore-list, tpa-list-request, tpa-list-sendto, tpa-info, teleporting, hometp,
 * homes-names, homes-cords, homes, lastmsg.player); commands write these keys and the listeners
 * read them. Delayed teleports all follow one pattern: the command sets teleporting to true and
 * schedules a BukkitRunnable, onPlayerMove sets the flag back to false when the player's rounded
 * position changes, and the task only teleports while the flag is still true. Messages come from
 * config.yml keys with placeholders such as %prefix% and %player%, with & colour codes translated.
 * Most caught exceptions are passed to reportError with a lookup code, and onCommand returns true
 * for every command name.
 */
package vb.$bettersmp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Pattern;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;
import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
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
 * Main plugin class. It registers itself and PlayerDataManager as event listeners, loads data.yml
 * into PERSISTENT_VARIABLES on enable and writes it back on disable. Vault services are cached in
 * static fields. Its event listeners handle join and quit, chat formatting, tab completion, damage
 * messages, creeper explosions, player movement, command filtering and the homes menu.
 */
public class PluginMain extends JavaPlugin implements Listener {

    /**
     * Assigned first thing in onEnable. createResourceFile, hasSpigotUpdate and the handlers reach
     * the plugin through getInstance(), so they only work after that assignment.
     */
    private static PluginMain instance;
	/**
	 * Filled lazily by getVaultChat and then reused. Because the field is public, other code can
	 * overwrite it; a null value makes the next getVaultChat call look the provider up again.
	 */
	public static Chat vaultChat = null;
	/**
	 * Filled lazily by getVaultEconomy; the same caching rules apply as for vaultChat.
	 */
	public static Economy vaultEconomy = null;
	/**
	 * Filled lazily by getVaultPermission; the same caching rules apply as for vaultChat.
	 */
	public static Permission vaultPermission = null;
    /**
     * Holds server-wide values backed by data.yml in the data folder. It is loaded once in
     * onEnable and written back only in onDisable, so a spawn set with /setspawn lives only in
     * memory until the plugin is disabled. The spawn-cords key holds either the text configure or
     * a three-element x, y, z list.
     */
    public static YamlConfiguration PERSISTENT_VARIABLES;
    public static Object GLOBAL_d8e69d1378c916a54f67c23c151aa534;

    /**
     * The registration, file copying and loading of data.yml all happen before the try block, so
     * an exception there leaves onEnable. Failures in the later steps are caught and reported
     * instead. Those later steps prepare players who are already online (as after a reload), check
     * for a newer release, set the tab list, and replace config.yml when its version differs from
     * the plugin's.
     */
    @Override
    public void onEnable() {
        // Must stay first. createResourceFile below calls getInstance() to find the data folder,
        // and that fails while instance is still null.
        instance = this;
        // Registers this class's @EventHandler methods. Without this call, the chat, join, quit,
        // move, tab-complete, damage, explosion, command and inventory handlers never run.
        this.getServer().getPluginManager().registerEvents(this, this);
        // Copies the bundled config.yml only when the data folder has none. The version check
        // below depends on this: it moves the old file away, and the next enable writes a fresh
        // copy here.
        saveDefaultConfig();
        // Copies Langs/config-pl.yml only when that path is absent, so a copy the server owner has
        // edited is never overwritten.
        createResourceFile("Langs/config-pl.yml");
        this.getServer().getPluginManager().registerEvents(PlayerDataManager.getInstance(), this);
        // loadConfiguration returns an empty configuration when data.yml does not exist yet. That
        // is why spawn-cords has to be filled with its placeholder value further down on a first
        // start.
        PERSISTENT_VARIABLES = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "data.yml"));
        try {
            try {
                getInstance().getLogger().info("Plugin is enable!");
                // Runs once after 60 ticks, which is three seconds at the normal 20 ticks per
                // second. 16852 is the service id passed to the bStats Metrics constructor.
                new BukkitRunnable() {

                    public void run() {
                        try {
                            try {
                                // A failure while creating Metrics is only reported; the rest of
                                // the plugin is unaffected.
                                new Metrics(getInstance(), 16852);
                            } catch (Exception ex) {
                                reportError("NbgKKO8VSrP1IeDe", ex);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }.runTaskLater(getInstance(), 60L);
                // Only players who are online at enable time, as after a reload, pass through this
                // loop; later arrivals get their keys in onPlayerJoin. Each key is created only
                // when getData returns null, so lists that already have entries are kept.
                for (Object onlinePlayer : createList(Bukkit.getOnlinePlayers())) {
                    // ignore-list data set
                    if (PlayerDataManager.getInstance().getData(((OfflinePlayer) onlinePlayer), "ignore-list") == null) {
                        try {
                            PlayerDataManager.getInstance().setData(((OfflinePlayer) onlinePlayer), "ignore-list", new ArrayList<>());
                        } catch (Exception ex) {
                            reportError("8bNC0rGHHT9geZNF", ex);
                        }
                    }

                    // tpa list request data set
                    if (PlayerDataManager.getInstance().getData(((OfflinePlayer) onlinePlayer), "tpa-list-request") == null) {
                        try {
                            PlayerDataManager.getInstance().setData(((OfflinePlayer) onlinePlayer), "tpa-list-request", new ArrayList<>());
                        } catch (Exception ex) {
                            reportError("h1PJ0ij2D539Plxc", ex);
                        }
                    }

                    // tpa list send to data set
                    if (PlayerDataManager.getInstance().getData(((OfflinePlayer) onlinePlayer), "tpa-list-sendto") == null) {
                        try {
                            PlayerDataManager.getInstance().setData(((OfflinePlayer) onlinePlayer), "tpa-list-sendto", new ArrayList<>());
                        } catch (Exception ex) {
                            reportError("dpFNFEJikyKfyLhf", ex);
                        }
                    }

                    // teleporting data set
                    if (PlayerDataManager.getInstance().getData(((OfflinePlayer) onlinePlayer), "teleporting") == null) {
                        try {
                            PlayerDataManager.getInstance().setData(((OfflinePlayer) onlinePlayer), "teleporting", false);
                        } catch (Exception ex) {
                            reportError("ULi9YpafRsobNG5K", ex);
                        }
                    }

                    // tpa-info starts as an empty list. /tpaccept later inserts the accepting
                    // player's name at index 0 and the rounded x, y, z list at index 1, and
                    // onPlayerMove treats any non-empty list as a pending request teleport.
                    if (PlayerDataManager.getInstance().getData(((OfflinePlayer) onlinePlayer), "tpa-info") == null) {
                        try {
                            PlayerDataManager.getInstance().setData(((OfflinePlayer) onlinePlayer), "tpa-info", new ArrayList<>());
                        } catch (Exception ex) {
                            reportError("S5MMFGH9F8NeHZL7", ex);
                        }
                    }

                }
                // hasSpigotUpdate makes a network request and returns true when the published
                // version text differs from this plugin's version. A failed request returns false,
                // so no warning appears when the check cannot get an answer.
                if (hasSpigotUpdate("105137")) {
                    try {
                        getInstance().getLogger().warning(ChatColor.translateAlternateColorCodes('&', "Plugin has new version download update from here: &n" + "https://www.spigotmc.org/resources/better-smp.105137/"));
                        for (Object onlinePlayer : createList(Bukkit.getOnlinePlayers())) {
                            // Only operators get the in-game notice; the console warning above is
                            // always written.
                            if (((ServerOperator) onlinePlayer).isOp()) {
                                try {
                                    ((CommandSender) onlinePlayer).sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&'
                                            , "&6[&3Better&bSMP&6] &ePlugin has new version download update from here: &6" + "&n" + "https://www.spigotmc.org/resources/better-smp.105137/")));
                                } catch (Exception e) {
                                    reportError("NhWXbrwmt7MwXgTz", e);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        reportError("zQU4UuZxeiA2Wie7", ex);
                    }
                }
                // Unlike onPlayerJoin, this loop does not read tab.enabled, so players online at
                // enable time always get the header, footer and list name from config.
                for (Object onlinePlayer : createList(Bukkit.getOnlinePlayers())) {
                    // Header and footer come from tab.header and tab.footer. A missing key shows
                    // as the word null, because String.valueOf turns the null returned by get()
                    // into that text.
                    try {
                        ((Player) onlinePlayer).setPlayerListHeaderFooter(
                                ChatColor.translateAlternateColorCodes('&',
                                        String.valueOf(getInstance().getConfig().get("tab.header"))),
                                ChatColor.translateAlternateColorCodes('&',
                                        String.valueOf(getInstance().getConfig().get("tab.footer"))));
                        // Nested try: if the Vault chat lookup fails, for example because no Chat
                        // provider is registered, only the list name is skipped and the header and
                        // footer set above stay. The tab.name template has %suffix% replaced
                        // first, then %player%, then %prefix%, so placeholder text inside an
                        // inserted suffix is replaced by the later steps too.
                        try {
                            ((Player) onlinePlayer).setPlayerListName(ChatColor.translateAlternateColorCodes('&',
                                    String.valueOf(String.valueOf(getInstance().getConfig().get("tab.name")).replace(String.valueOf(
                                            "%suffix%"), String.valueOf(getVaultChat().getGroupSuffix(((Entity) onlinePlayer).getWorld(),
                                            getVaultChat().getPrimaryGroup(((Player) onlinePlayer)))))
                                            .replace(String.valueOf("%player%"),
                                                    String.valueOf(((CommandSender) onlinePlayer).getName())).replace(
                                                    String.valueOf(
                                                            "%prefix%"),
                                                    String.valueOf(getVaultChat().getGroupPrefix(((Entity) onlinePlayer).getWorld().getName(),
                                                            getVaultChat().getPrimaryGroup(((Player) onlinePlayer))))))));
                        } catch (Exception _exception) {
                            reportError("nccXVF3CSo2zb541", _exception);
                        }
                    } catch (Exception ex) {
                        reportError("tQfA9Gy41xNWrqSV", ex);
                    }
                }
                // checkEquals returns false when either side is null, so a config.yml with no
                // version key also lands in this branch. The inner test only decides which reload
                // command is dispatched.
                if (!checkEquals(getInstance().getConfig().get("version"), getInstance().getDescription().getVersion())) {
                    // Both branches warn the operators and then replace config.yml after three
                    // seconds. They differ only in the console command: reload confirm here, rl
                    // confirm in the else branch.
                    if (getInstance().getConfig().get("version") == null) {
                        for (Object onlinePlayer : createList(Bukkit.getOnlinePlayers())) {
                            if (((ServerOperator) onlinePlayer).isOp()) {
                                // The notice goes out five times to each online operator. The
                                // logger warning sits inside the same loop, so the console gets
                                // five lines per online operator, and none when no operator is
                                // online.
                                for (int i = 0; i < 5; i++) {
                                    try {
                                        ((CommandSender) onlinePlayer).sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&6[&3Better&bSMP&6] &eIn 3 seconds config is gonna be changed automaticly")));
                                        try {
                                            getInstance().getLogger().warning("In 3 seconds config is gonna be changed automaticly");
                                        } catch (Exception ex) {
                                            reportError("I12rgVogfpojvBuh", ex);
                                        }
                                    } catch (Exception ex) {
                                        reportError("LPc6XHNXNHODOdVD", ex);
                                    }
                                }
                            }
                        }
                        // After 60 ticks, config.yml is renamed to config-old.yml and the server
                        // is reloaded from the console. On the next enable, saveDefaultConfig
                        // finds no config.yml and writes the bundled default; the previous
                        // settings remain in config-old.yml.
                        new BukkitRunnable() {

                            public void run() {
                                try {
                                    try {
                                        // REPLACE_EXISTING overwrites a config-old.yml left by an
                                        // earlier run. If config.yml itself is missing, the move
                                        // throws and the error is reported; the reload is then not
                                        // dispatched, because the dispatch sits inside the same
                                        // try.
                                        Files.move(new File(String.valueOf(getInstance().getDataFolder()), "config.yml").toPath(), new File(String.valueOf(getInstance().getDataFolder()), "config-old.yml").toPath(), StandardCopyOption.REPLACE_EXISTING);
                                        try {
                                            // Runs as the console sender. reload confirm reloads
                                            // every plugin, which calls onDisable and then
                                            // onEnable of this class again.
                                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "reload confirm");
                                        } catch (Exception ex) {
                                            reportError("2u7dDWBvaiBzB94L", ex);
                                        }
                                    } catch (Exception ex) {
                                        reportError("MvpU91MbRD1cGL7k", ex);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                        }.runTaskLater(getInstance(), 60L);
                    } else {
                        for (Object onlinePlayer : createList(Bukkit.getOnlinePlayers())) {
                            if (((ServerOperator) onlinePlayer).isOp()) {
                                for (int i = 0; i < 5; i++) {
                                    try {
                                        ((CommandSender) onlinePlayer).sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&6[&3Better&bSMP&6] &eIn 3 seconds config is gonna be changed automaticly")));
                                        try {
                                            getInstance().getLogger().warning("In 3 seconds config is gonna be changed automaticly");
                                        } catch (Exception ex) {
                                            reportError("Y58n6rZjekDrm0n4", ex);
                                        }
                                    } catch (Exception ex) {
                                        reportError("8nB8lJQp3M2L84l8", ex);
                                    }
                                }
                            }
                        }
                        new BukkitRunnable() {

                            public void run() {
                                try {
                                    try {
                                        Files.move(new File(String.valueOf(getInstance().getDataFolder()), "config.yml").toPath(), new File(String.valueOf(getInstance().getDataFolder()), "config-old.yml").toPath(), StandardCopyOption.REPLACE_EXISTING);
                                        try {
                                            // Has the same effect as the other branch, issued
                                            // through the rl alias of the reload command.
                                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "rl confirm");
                                        } catch (Exception ex) {
                                            reportError("tKdsVXY4o6WDDb0G", ex);
                                        }
                                    } catch (Exception ex) {
                                        reportError("4xZXIaRoAAtkrFsb", ex);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                        }.runTaskLater(getInstance(), 60L);
                    }

                } else {
                    try {
                        getInstance().getLogger().info("Config.yml is good");
                    } catch (Exception ex) {
                        reportError("4FXFxcTVXIlGy7MK", ex);
                    }
                }
                // The text configure marks a spawn that has not been set. /spawn checks for this
                // exact value and /setspawn replaces it with a coordinate list. The value is only
                // set in memory here and reaches data.yml in onDisable.
                if (PERSISTENT_VARIABLES.get("spawn-cords") == null) {
                    try {
                        PERSISTENT_VARIABLES.set("spawn-cords", "configure");
                    } catch (Exception e) {
                        reportError("NHu8jK5w41jLR6Hp", e);
                    }
                }
            } catch (Exception ex) {
                // Catches any failure not handled by the inner blocks. The outermost catch below
                // only prints the stack trace when reportError itself throws.
                reportError("oauCHQjixf9q4zl5", ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Player data is flushed through PlayerDataManager before data.yml is written. An IOException
     * from the data.yml save is printed and does not stop the rest of disabling.
     */
    @Override
    public void onDisable() {
        PlayerDataManager.getInstance().saveAllData();
        try {
            PERSISTENT_VARIABLES.save(new File(getDataFolder(), "data.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            try {
                getInstance().getLogger().info("Plugin is disable!");
            } catch (Exception ex) {
                reportError("wdE4oQLWzdyeeXs7", ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	

	public static void procedure(final String schemaId, final java.util.List args) throws Exception {
	}
	public static java.lang.Object function(final String schemaId, final java.util.List args) throws Exception {
		return null;
	}
	/**
	 * Turns whatever it is given into a java.util.List. A List is returned as the same object, not
	 * a copy. Arrays are read element by element through reflection, so primitive arrays become
	 * boxed values. A Collection is copied into a new ArrayList, an Iterator is drained, and any
	 * other value becomes a one-element list. For example, "1;2;3;w".split(";") gives [1, 2, 3,
	 * w]. A null argument fails at arg.getClass().
	 */
	public static java.util.List createList(final Object arg) {
		if (arg instanceof java.util.List) {
			return (java.util.List) arg;
		}
		final java.util.List res = new java.util.ArrayList<>();
		if (arg.getClass().isArray()) {
			for (int i = 0, l = java.lang.reflect.Array.getLength(arg); i < l; i++) {
				res.add(java.lang.reflect.Array.get(arg, i));
			}
		} else if (arg instanceof java.util.Collection) {
			res.addAll((java.util.Collection<?>) arg);
		} else if (arg instanceof java.util.Iterator) {
			((java.util.Iterator<?>) arg).forEachRemaining(res::add);
		} else {
			res.add(arg);
		}
		return res;
	}
	/**
	 * Copies a resource from the plugin jar to the same relative path under the data folder, only
	 * when that path does not exist yet. Parent folders are created first, so a nested path such
	 * as Langs/config-pl.yml works on a fresh install. IOExceptions are printed, not rethrown.
	 */
	public static void createResourceFile(final String path) {
		final Path filePath = PluginMain.getInstance().getDataFolder().toPath().resolve(path);
		if (Files.notExists(filePath)) {
			try (InputStream inputStream = PluginMain.class.getResourceAsStream("/" + path)) {
				Files.createDirectories(filePath.getParent());
				Files.copy(inputStream, filePath);
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Returns null until onEnable has run.
	 */
	public static PluginMain getInstance() {
		return instance;
	}
	
	/**
	 * Looks up the Vault Chat provider through Bukkit's services manager on first use and caches
	 * it in vaultChat. When no provider is registered, getRegistration returns null and the call
	 * throws before anything is cached, so every later call tries the lookup again.
	 */
	public static Chat getVaultChat() {
		if (vaultChat == null) {
			vaultChat = Bukkit.getServicesManager().getRegistration(Chat.class).getProvider();
		}
		return vaultChat;
	}
	
	/**
	 * Same lazy lookup and caching as getVaultChat, for the Economy service.
	 */
	public static Economy getVaultEconomy() {
		if (vaultEconomy == null) {
			vaultEconomy = Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
		}
		return vaultEconomy;
	}
	
	/**
	 * Same lazy lookup and caching as getVaultChat, for the Permission service.
	 */
	public static Permission getVaultPermission() {
		if (vaultPermission == null) {
			vaultPermission = Bukkit.getServicesManager().getRegistration(Permission.class).getProvider();
		}
		return vaultPermission;
	}
	
	
	
	

	/**
	 * Makes sure the player has every data key that the commands and listeners cast without a null
	 * check, then sets the join message and the tab list entry. If any key had to be created, the
	 * player is kicked shortly afterwards with a message asking them to rejoin; a player whose
	 * keys all exist joins normally.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event) throws Exception {
        try {
        	// Becomes true as soon as any key below had to be created. Its only use is to decide
        	// whether the kick scheduled further down happens.
        	Object setup = false;
			if (PlayerDataManager.getInstance().getData(event.getPlayer(), "teleporting") == null) {
				try {
					PlayerDataManager.getInstance().setData(event.getPlayer(), "teleporting", false);
					try {
						setup = true;
					} catch(Exception $e) {
						PluginMain.reportError("3N20Oxv0ygoA0kj3", $e);
					}
				} catch(Exception $e) {
					PluginMain.reportError("vOXD2a4l4K3N1T2A", $e);
				}
			}
			// The text nothing means no home teleport is pending. /home and the homes menu only
			// start a teleport while hometp equals it, and onPlayerMove only watches the player
			// while it differs.
			if (PlayerDataManager.getInstance().getData(event.getPlayer(), "hometp") == null) {
				try {
					PlayerDataManager.getInstance().setData(event.getPlayer(), "hometp", "nothing");
					try {
						setup = true;
					} catch(Exception $e) {
						PluginMain.reportError("UPmVJlKKc1yUrmJ9", $e);
					}
				} catch(Exception $e) {
					PluginMain.reportError("8aZ2PjyRiwcz1elO", $e);
				}
			}
			// All six keys start as empty lists. homes-names and homes-cords are parallel lists:
			// the coordinates for homes-names[i] are stored in homes-cords[i]. onEnable does not
			// create these two keys or hometp, so players get them only through this handler.
			for (Object listItem : new ArrayList<>(Arrays.asList("ignore-list", "tpa-list-request", "tpa-list-sendto", "tpa-info", "homes-cords", "homes-names"))) {
				if (PlayerDataManager.getInstance().getData(event.getPlayer(), String.valueOf(listItem)) == null) {
					try {
						PlayerDataManager.getInstance().setData(event.getPlayer(), String.valueOf(listItem), new ArrayList<>());
						try {
							setup = true;
						} catch(Exception $e) {
							PluginMain.reportError("MZD3gYhOYhZKitxh", $e);
						}
					} catch(Exception $e) {
						PluginMain.reportError("S96mmRRzgoMgaaAW", $e);
					}
				}
			}
			// The runnable needs an effectively final copy because setup is reassigned above.
			final Object finalSetup = setup;
			// Runs 10 ticks (half a second) after the join, so the kick happens after the join
			// event has finished.
			new BukkitRunnable(){
				public void run() {
					try {
						if ((boolean) finalSetup) {
							try {
								event.getPlayer().kickPlayer(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&6[&3Better&bSMP&6] &eData Setup Succes! Now you can rejoin &6[&3Better&bSMP&6] ")));
							} catch(Exception $e) {
								PluginMain.reportError("UWT8ZZzP5xI2BLKJ", $e);
							}
						}
					} catch (final Exception ex) {
						ex.printStackTrace();
					}
				}
			}.runTaskLater(PluginMain.getInstance(), 10);
			try {
				// The join message comes from messages-jl.join with %player% and then %prefix%
				// replaced. A missing key leaves the literal word null, because String.valueOf
				// turns the null from get() into that text.
				event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("messages-jl.join")).replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName())).replace(String.valueOf("%prefix%"), String.valueOf(PluginMain.getInstance().getConfig().get("prefix")))));
				// hasSpigotUpdate is evaluated before isOp, so the update request runs for every
				// joining player; only operators receive the notice.
				if ((PluginMain.hasSpigotUpdate("105137")) && event.getPlayer().isOp()) {
					try {
						event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&6[&3Better&bSMP&6] &ePlugin has new version download update from here: &6&nhttps://www.spigotmc.org/resources/better-smp.105137/")));
					} catch(Exception $e) {
						PluginMain.reportError("zfeVwE2eQXKX27tI", $e);
					}
				}
				// The setting is compared as text, so both a YAML boolean true and the string true
				// enable the tab. A missing key becomes the text null and disables it.
				if ((PluginMain.checkEquals(String.valueOf(PluginMain.getInstance().getConfig().get("tab.enabled")), "true"))) {
					try {
						event.getPlayer().setPlayerListHeaderFooter(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("tab.header"))), ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("tab.footer"))));
						try {
							// The inner try keeps the header and footer even when the list name
							// cannot be built, for example when no Vault chat provider is present.
							event.getPlayer().setPlayerListName(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("tab.name")).replace(String.valueOf("%suffix%"), String.valueOf(PluginMain.getVaultChat().getGroupSuffix(event.getPlayer().getWorld(), PluginMain.getVaultChat().getPrimaryGroup(event.getPlayer())))).replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName())).replace(String.valueOf("%prefix%"), String.valueOf(PluginMain.getVaultChat().getGroupPrefix(event.getPlayer().getWorld(), PluginMain.getVaultChat().getPrimaryGroup(event.getPlayer()))))));
						} catch(Exception $e) {
							PluginMain.reportError("wEMKvhh2wnP0ffbd", $e);
						}
					} catch(Exception $e) {
						PluginMain.reportError("JXSisDaud9bxKziq", $e);
					}
				}
			} catch(Exception $e) {
				PluginMain.reportError("iRbc2sceOedyziVL", $e);
			}
		} catch(Exception $e) {
			PluginMain.reportError("6I1na5yntGnNwBMD", $e);
		}
	}

	/**
	 * Sets the quit message, then clears the leaving player's pending teleport requests in both
	 * directions and, if enabled, notifies the other players. Both list keys are cast without a
	 * null check, so a player who lacks them ends in the outer catch after the quit message has
	 * been set.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerQuit(PlayerQuitEvent event) throws Exception {
        try {
        	Object requestList = null;
        	Object sendToList = null;
			// The quit message is set before the list handling, so a failure in that handling
			// still leaves the message in place.
			event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("messages-jl.leave")).replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName())).replace(String.valueOf("%prefix%"), String.valueOf(PluginMain.getInstance().getConfig().get("prefix")))));
			// tpa-list-request holds the names of players who asked to teleport to the leaving
			// player. The list is kept in requestList for the loop below, and the stored key is
			// replaced with a new empty list.
			if (((List) PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-list-request")).size() >= 1) {
				try {
					requestList = PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-list-request");
					try {
						PlayerDataManager.getInstance().setData(event.getPlayer(), "tpa-list-request", new ArrayList<>());
						// Requesters are told the receiver left only when tpa.left-server-messages
						// reads true. Bukkit.getPlayer returns null for a requester who is
						// offline; the resulting exception is reported for that name without
						// stopping the loop.
						if ((PluginMain.checkEquals(String.valueOf(PluginMain.getInstance().getConfig().get("tpa.left-server-messages")), "true"))) {
							for (Object requestListMember : (List) requestList) {
								try {
									Bukkit.getPlayer(String.valueOf(requestListMember)).sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("tpa.reciver-left-server")).replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName())).replace(String.valueOf("%prefix%"), String.valueOf(PluginMain.getInstance().getConfig().get("prefix")))));
								} catch(Exception $e) {
									PluginMain.reportError("LS4L2qfLR4Xs2dwL", $e);
								}
							}
						}
					} catch(Exception $e) {
						PluginMain.reportError("zcCPM7aqCht5gQP5", $e);
					}
				} catch(Exception $e) {
					PluginMain.reportError("wangqMCsTUI02weV", $e);
				}
			}
			// tpa-list-sendto holds the players this one sent requests to. For each of them, the
			// leaving player's name is removed from their tpa-list-request, so a later /tpaccept
			// there cannot find it.
			if (((List) PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-list-sendto")).size() >= 1) {
				try {
					sendToList = PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-list-sendto");
					try {
						PlayerDataManager.getInstance().setData(event.getPlayer(), "tpa-list-sendto", new ArrayList<>());
						for (Object sendListMember : (List) sendToList) {
							try {
								((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(String.valueOf(sendListMember)), "tpa-list-request")).remove(event.getPlayer().getName());
							} catch(Exception $e) {
								PluginMain.reportError("UawTNHBL81jPjnie", $e);
							}
						}
						// The removal is repeated here before each message. After the loop above
						// there is nothing left to remove, so only the notice to the receiver is
						// new.
						if ((PluginMain.checkEquals(String.valueOf(PluginMain.getInstance().getConfig().get("tpa.left-server-messages")), "true"))) {
							for (Object sendListMember : (List) sendToList) {
								try {
									((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(String.valueOf(sendListMember)), "tpa-list-request")).remove(event.getPlayer().getName());
									try {
										Bukkit.getPlayer(String.valueOf(sendListMember)).sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("tpa.sender-left-server")).replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName())).replace(String.valueOf("%prefix%"), String.valueOf(PluginMain.getInstance().getConfig().get("prefix")))));
									} catch(Exception $e) {
										PluginMain.reportError("u1FLFdhG6ffgShJ9", $e);
									}
								} catch(Exception $e) {
									PluginMain.reportError("fXjhlWaZHyCSlqeO", $e);
								}
							}
						}
					} catch(Exception $e) {
						PluginMain.reportError("zZUH6FLk00AW4Vjh", $e);
					}
				} catch(Exception $e) {
					PluginMain.reportError("6yTqMgTy3bFXC8II", $e);
				}
			}
		} catch(Exception $e) {
			PluginMain.reportError("VYfc6DfWuBMyGfI9", $e);
		}
	}
	
	/**
	 * Matches a # followed by six hex digits and captures each digit. onPlayerMove rewrites a
	 * match into the form &x&R&R&G&G&B&B; for example, #1a2B3c becomes &x&1&a&2&B&3&c.
	 * translateAlternateColorCodes then turns that into the section-sign hex colour sequence
	 * Spigot understands. Only the home.move message goes through this pattern.
	 */
	public static Pattern HEX_PATTERN = Pattern.compile("#([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])");
	
	/**
	 * Replaces normal chat: the event is cancelled and a line built from custom-chat-style is
	 * broadcast instead. Because the cancel comes first, a failure while building the line, such
	 * as a missing Vault chat provider, leaves the message unsent. %message% is replaced first and
	 * the whole line is colour-translated afterwards. As a result, & codes typed by the player
	 * take effect, and placeholder text typed into the message, such as %player%, is replaced as
	 * well.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChat(AsyncPlayerChatEvent event) throws Exception {
		try {
			event.setCancelled(true);
			try {
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
				    String.valueOf(getInstance().getConfig().get("custom-chat-style"))
				        .replace(String.valueOf("%message%"), String.valueOf(event.getMessage()))
				        .replace(String.valueOf("%suffix%"), String.valueOf(getVaultChat().getGroupSuffix(event.getPlayer().getWorld(), getVaultChat().getPrimaryGroup(
				        event.getPlayer()))))
				        .replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName()))
				        .replace(String.valueOf("%prefix%"), String.valueOf(getVaultChat().getGroupPrefix(event.getPlayer().getWorld(), getVaultChat().getPrimaryGroup(event.getPlayer()))))));
			} catch (Exception error) {
				reportError("vvyte6qzaoAJ8i9R", error);
			}
		} catch (Exception error) {
			reportError("enFWKh04DwGqLs7Z", error);
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerCommandSend(PlayerCommandSendEvent event) throws Exception {

	}

	/**
	 * Supplies fixed suggestions for a few commands. A buffer matches only when it equals the
	 * command name plus one trailing space. So /gm followed by a space gets suggestions, but once
	 * a partial argument such as /gm 1 is typed, nothing here matches. setCompletions replaces the
	 * whole suggestion list.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onTabComplete(TabCompleteEvent event) throws Exception {
		// /bettersmp and /bsmp followed by a space get the four subcommand names.
		for ( Object cmd :  new ArrayList<>(Arrays.asList("/bettersmp ", "/bsmp ")) ) {
			if (checkEquals(event.getBuffer(), cmd) == true) {
				try {
					event.setCompletions(new ArrayList<>(Arrays.asList("rl", "reload", "commands", "cmds")));
				} catch (Exception error) {
					reportError("jp44goHfM7uvnnpX", error);
				}
			}
		}
		// /ignore followed by a space gets its three subcommands.
		if (checkEquals(event.getBuffer(), "/ignore ") == true) {
			try {
				event.setCompletions(new ArrayList<>(Arrays.asList("list", "check", "player")));
			} catch (Exception error) {
				reportError("w2ydH0nz3hefIZOv", error);
			}
		}
		// /gm followed by a space gets the four numeric game modes that onCommand accepts.
		if (checkEquals(event.getBuffer(), "/gm ") == true) {
			try {
				event.setCompletions(new ArrayList<>(Arrays.asList("0", "1", "2", "3")));
			} catch (Exception error) {
				reportError("4bjEzX8zyihsI6lZ", error);
			}
		}
		// /bc and /broadcast followed by a space get the two broadcast modes.
		for ( Object cmd :  new ArrayList<>(Arrays.asList("/bc ", "/broadcast ")) ) {
			if (checkEquals(event.getBuffer(), cmd) == true) {
				try {
					event.setCompletions(new ArrayList<>(Arrays.asList("chat", "title")));
				} catch (Exception error) {
					reportError("s5Gxw7YoVxrBZwDi", error);
				}
			}
		}
		for ( Object cmd :  new ArrayList<>(Arrays.asList("/home ", "/delhome ")) ) {
			if (checkEquals(event.getBuffer(), cmd) == true) {
				try {
					// The player's home names are offered as they are stored. For a console
					// sender, the cast to OfflinePlayer throws and the error is reported.
					event.setCompletions((List<String>) PlayerDataManager.getInstance().getData((OfflinePlayer) event.getSender(), "homes-names"));
				} catch (Exception error) {
					reportError("ikSHTjeaaNkeI9Gh", error);
				}
			}
		}
	}

	/**
	 * When show-hp-when-hit is true, shows the damager the victim's health in the action bar. Only
	 * direct hits by a player count; for an arrow hit, the damager is the arrow, not the shooter.
	 * Health is read during the event, before this hit's damage is applied, and both values are
	 * rounded, so a victim at 19.5 of 20 shows 20 for %hp%.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) throws Exception {
		// The setting is compared as text, so a YAML boolean true and the string true both enable
		// it.
		if (checkEquals(String.valueOf(getInstance().getConfig().get("show-hp-when-hit")), "true") && checkEquals(event.getDamager().getType(), EntityType.PLAYER)) {
			// A player victim is named by getName with underscores turned into spaces. Any other
			// entity is named by its EntityType constant, such as CAVE_SPIDER, with the underscore
			// kept.
			if (checkEquals(event.getEntity().getType(), EntityType.PLAYER) == true) {
				try {
					((Player) event.getDamager()).spigot().sendMessage(ChatMessageType.ACTION_BAR,
					    TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&',
					    String.valueOf(getInstance().getConfig().get("show-hp-message"))
					        .replace(String.valueOf("%maxhp%"), String.valueOf(Math.round(((Damageable) event.getEntity()).getMaxHealth())))
					        .replace(String.valueOf("%hp%"), String.valueOf(Math.round(((Damageable) event.getEntity()).getHealth())))
					        .replace(String.valueOf("%entity%"), String.valueOf(event.getEntity().getName().replace(String.valueOf("_"), String.valueOf(" "))))
					        .replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix")))
					        )));
				} catch (Exception error) {
					reportError("buiEULpWH1y3XQJk", error);
				}
			} else {
				// A victim that is not Damageable makes the cast throw, and the error is reported.
				try {
					((Player) event.getDamager()).spigot().sendMessage(ChatMessageType.ACTION_BAR,
					    TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&',
					    String.valueOf(getInstance().getConfig().get("show-hp-message"))
					        .replace(String.valueOf("%maxhp%"), String.valueOf(Math.round(((Damageable) event.getEntity()).getMaxHealth())))
					        .replace(String.valueOf("%hp%"), String.valueOf(Math.round(((Damageable) event.getEntity()).getHealth())))
					        .replace(String.valueOf("%entity%"), String.valueOf(event.getEntity().getType()))
					        .replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix")))
					        )));
				} catch (Exception error) {
					reportError("CQ0QBjSmUmThcbfY", error);
				}
			}
		}
	}

	/**
	 * A charged creeper's explosion also strikes lightning at the creeper's location. The cast to
	 * Creeper is only reached after the type check has passed, because && stops at the first false
	 * operand.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onEntityExplode(EntityExplodeEvent event) throws Exception {
		if (checkEquals(event.getEntityType(), EntityType.CREEPER) && ((Creeper) event.getEntity()).isPowered() == true) {
			try {
				event.getEntity().getWorld().strikeLightning(event.getEntity().getLocation());
			} catch (Exception error) {
				reportError("KCMBbG62CfSQSohy", error);
			}
		}
	}

	/**
	 * Cancels a pending teleport when the player leaves the block they were standing on. The event
	 * fires for every movement, including head turns. Both checks compare positions rounded to
	 * whole blocks, so turning or shifting within the same rounded coordinates keeps the teleport.
	 * The tpa branch compares against the position saved in tpa-info; the home branch compares
	 * against the text in hometp.
	 */
	@SuppressWarnings("unchecked")
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent event) throws Exception {
		// A non-empty tpa-info means a request teleport was accepted. Example: saved [10, 64, -4];
		// moving from x 10.4 to 10.6 rounds x to 11, the lists differ and the request is
		// cancelled. Standing still or looking around keeps the lists equal.
		if (checkEquals(PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-info"), new ArrayList<>()) == false) {
			// Index 1 of tpa-info is the x, y, z list of Longs stored by /tpaccept, and index 0 is
			// the accepting player's name. The freshly built list also holds Longs from
			// Math.round, so equals compares element by element.
			if (((Boolean) PlayerDataManager.getInstance().getData(event.getPlayer(), "teleporting")) == true && checkEquals(new ArrayList<>(Arrays.asList(Math.round(event.getPlayer().getLocation().getX()), Math.round(event.getPlayer().getLocation().getY()), Math.round(event.getPlayer().getLocation().getZ()))), ((List<Object>) PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-info")).get(1)) == false) {
				// Each step runs only if the previous one succeeded
				try {
					((List<Object>) PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(String.valueOf(((List<Object>) PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-info")).get(0))), "tpa-list-request")).remove(event.getPlayer().getName());
					// Removes the accepting player's name from this player's tpa-list-sendto, then
					// resets the flags. Once teleporting is false, the countdown started by
					// /tpaccept sees it on its next run, sends both players the moved messages and
					// stops.
					try {
						((List<Object>) PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-list-sendto")).remove(((List<Object>) PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-info")).get(0));
						try {
							PlayerDataManager.getInstance().setData(event.getPlayer(), "teleporting", false);
							try {
								// tpa-info goes back to an empty list so that /tpaccept can insert
								// at indexes 0 and 1 again, and this branch stops firing.
								PlayerDataManager.getInstance().setData(event.getPlayer(), "tpa-info", new ArrayList<>());
								try {
									// Removes the slowness, nausea and blindness that /tpaccept
									// applied for the teleport wait.
									event.getPlayer().removePotionEffect(PotionEffectType.SLOW);
									try {
										event.getPlayer().removePotionEffect(PotionEffectType.CONFUSION);
										try {
											event.getPlayer().removePotionEffect(PotionEffectType.BLINDNESS);
										} catch (Exception error) {
											reportError("49Nz8nXKT9xIjgLF", error);
										}
									} catch (Exception error) {
										reportError("QvZmqzoF65J22two", error);
									}
								} catch (Exception error) {
									reportError("UnAEezJzCTto5GpT", error);
								}
							} catch (Exception error) {
								reportError("O6qSFSu69FHKcuks", error);
							}
						} catch (Exception error) {
							reportError("OZU69ENwYeQ5ioQI", error);
						}
					} catch (Exception error) {
						reportError("fCwDU9m9iZ1Pum7G", error);
					}
				} catch (Exception error) {
					reportError("Pf4J1Mr4CrSs60C6", error);
				}
			}
		}
		// Any value other than nothing is the position, as x;y;z, where a home teleport started
		// from /home or the homes menu.
		if (checkEquals(PlayerDataManager.getInstance().getData(event.getPlayer(), "hometp"), "nothing") == false) {
			// The rounded position is compared as "x;y;z". For example, 10.4, 64.0, -3.6 becomes
			// "10;64;-4".
			if (((Boolean) PlayerDataManager.getInstance().getData(event.getPlayer(), "teleporting")) == true && String.valueOf(PlayerDataManager.getInstance().getData(event.getPlayer(), "hometp")).equals(String.valueOf(String.valueOf(Math.round(event.getPlayer().getLocation().getX())) + ";" + String.valueOf(Math.round(event.getPlayer().getLocation().getY())) + ";" + String.valueOf(Math.round(event.getPlayer().getLocation().getZ())))) == false) {
				try {
					// The home.move text gets its prefix inserted first and its hex colours
					// rewritten second, so a #RRGGBB inside the prefix is converted too.
					event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
					    HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("home.move"))
					        .replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix"))))
					        .replaceAll("&x&$1&$2&$3&$4&$5&$6")));
					try {
						// Clearing teleporting is what stops the delayed home task: the task
						// checks this flag when it runs and skips the teleport when it is false.
						PlayerDataManager.getInstance().setData(event.getPlayer(), "teleporting", false);
						try {
							event.getPlayer().removePotionEffect(PotionEffectType.SLOW);
							try {
								event.getPlayer().removePotionEffect(PotionEffectType.CONFUSION);
								try {
									event.getPlayer().removePotionEffect(PotionEffectType.BLINDNESS);
									try {
										// hometp goes back to nothing last, which lets /home and
										// the menu start a new teleport.
										PlayerDataManager.getInstance().setData(event.getPlayer(), "hometp", "nothing");
									} catch (Exception error) {
										reportError("T2oCXKplYxsU7ewM", error);
									}
								} catch (Exception error) {
									reportError("7p5yQTj7HWOifUxq", error);
								}
							} catch (Exception error) {
								reportError("ql4lWpnDrLhbHDa8", error);
							}
						} catch (Exception error) {
							reportError("TBEapIbKy9fRKOGi", error);
						}
					} catch (Exception error) {
						reportError("QG9l8T8nEfxAxg06", error);
					}
				} catch (Exception error) {
					reportError("MlGvSQpx77GT9eJi", error);
				}
			}
		}
	}


    /**
     * Runs before any command executes and has two independent parts. The first is a filter that
     * cancels commands whose name contains a listed fragment. The second echoes non-operators'
     * commands to watchers. The echo also runs for commands the filter has just cancelled.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) throws Exception {
        // The filter applies only when blocked-all-plugin-cmds reads true and the player is
        // neither an operator nor holds bettersmp.plugins.
        if(checkEquals(String.valueOf(getInstance().getConfig().get("blocked-all-plugin-cmds")), "true") && !event.getPlayer().hasPermission("bettersmp.plugins") && !event.getPlayer().isOp()) {
            // Matching is by substring on the command's name, its arguments left out, so ":" catches
            // namespaced commands. The first match cancels it, so the message is sent once.
            for(Object fragment : new ArrayList<>(Arrays.asList(":", "pl", "?", "bukkit", "ver"))) {
                // Examples that match: /pl, /plugins, /ver, /version, /? and /minecraft:me.
                // Because the test looks for the fragment anywhere in the name, any command whose
                // name merely contains pl, such as /playerinfo, is blocked as well.
                if(event.getMessage().split(" ")[0].contains(String.valueOf(fragment))) {

                    try {
                        // The refusal text is blocked-cmds-msg with %prefix% replaced. Cancelling
                        // stops the command from reaching its handler.
                        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("blocked-cmds-msg")).replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix")))));
                        try {
                            event.setCancelled(true);
                        } catch (Exception error) {
                            reportError("i3UqWq7SlzB7ceko", error);
                        }
                    } catch (Exception error) {
                        reportError("se0bGVXoBx7vnUSA", error);
                    }
                    break;
                }
            }
        }

        // Every command typed by a non-operator, with its full arguments, is echoed to each online
        // player who is an operator or holds bettersmp.cmdlookup.
        if(checkEquals(String.valueOf(getInstance().getConfig().get("commands-lookup")), "true") && !event.getPlayer().isOp()) {
            for(Object onlinePlayer : createList(Bukkit.getOnlinePlayers())) {
                if((((ServerOperator)onlinePlayer).isOp() || ((Permissible)onlinePlayer).hasPermission("bettersmp.cmdlookup"))) {

                    try {
                        ((CommandSender)onlinePlayer).sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&7Player &8") + event.getPlayer().getName() + ChatColor.translateAlternateColorCodes('&', " &7send cmd: &8") + event.getMessage()));
                    } catch (Exception error) {
                        reportError("RV6pVcaxSn3uk3iG", error);
                    }
                }
            }
            return;
        }
    }

    /**
     * Handles clicks in the homes menu built by /homes. The menu is recognised by comparing the
     * clicked inventory with the one saved under the player's homes key. Clicking an icon whose
     * colour-stripped name is one of the player's home names starts the same delayed teleport as
     * /home.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onInventoryClick(InventoryClickEvent event) throws Exception {
        if(checkEquals(event.getClickedInventory(), PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes"))) {

            try {
                // Cancelled before any other check, so clicks in the menu never move items, even
                // on icons that do not match a home.
                event.setCancelled(true);
                // The icon name is home.gui-name-color followed by the home name. Stripping colour
                // codes recovers the plain name only when that setting contains nothing but colour
                // codes.
                if(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-names")).contains(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName())))) {
                    // A new teleport starts only when none is pending: hometp must be nothing and
                    // teleporting must be false. teleporting is read through String.valueOf and
                    // parseBoolean, so a missing value counts as false.
                    if(checkEquals(PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "hometp"), "nothing") && !Boolean.parseBoolean(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "teleporting")))) {

                        try {
                            // The menu closes before the teleport starts.
                            event.getWhoClicked().closeInventory();
                            try {
                                // The start block is stored as rounded x;y;z text. onPlayerMove
                                // cancels the teleport as soon as the player's rounded position no
                                // longer matches it.
                                PlayerDataManager.getInstance().setData((OfflinePlayer)event.getWhoClicked(), "hometp", String.valueOf(Math.round(event.getWhoClicked().getLocation().getX())) + ";" + String.valueOf(Math.round(event.getWhoClicked().getLocation().getY())) + ";" + String.valueOf(Math.round(event.getWhoClicked().getLocation().getZ())));
                                try {
                                    // Blindness, nausea and slowness last home.delay seconds times
                                    // 20 ticks, at amplifier 5, marked ambient and shown without
                                    // particles. home.delay may be fractional: 2.5 gives 50 ticks,
                                    // and the int cast drops any leftover fraction of a tick, so
                                    // 1.33 gives 26.
                                    event.getWhoClicked().addPotionEffects(new ArrayList<>(Arrays.asList(new PotionEffect(PotionEffectType.BLINDNESS, (int)(Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20), 5, true, false), new PotionEffect(PotionEffectType.CONFUSION, (int)(Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20), 5, true, false), new PotionEffect(PotionEffectType.SLOW, (int)(Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20), 5, true, false))));
                                    try {
                                        // teleporting is set after the effects are applied and
                                        // before the task is scheduled; both onPlayerMove and the
                                        // task read it.
                                        PlayerDataManager.getInstance().setData((OfflinePlayer)event.getWhoClicked(), "teleporting", true);
                                        // Stored home coordinates have the form "x;y;z;world"
                                        new BukkitRunnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // The flag is still true only if the player has not
                                                    // moved. In that case it is cleared and the teleport
                                                    // is performed. The task runs after the same number
                                                    // of ticks the effects last; a home.delay of 3 gives
                                                    // 60 ticks.
                                                    if((Boolean) PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "teleporting")) {
                                                        try {
                                                            PlayerDataManager.getInstance().setData((OfflinePlayer)event.getWhoClicked(), "teleporting", false);
                                                            try {
                                                                // The home is found by the clicked icon's stripped
                                                                // name: its index in homes-names selects the entry
                                                                // in homes-cords, which is split on semicolons. For
                                                                // 12.5;70.0;-8.25;world_nether, the world is
                                                                // world_nether and x, y, z are 12.5, 70.0 and -8.25.
                                                                // No yaw or pitch is given, so both are zero.
                                                                event.getWhoClicked().teleport(new Location(Bukkit.getWorld(String.valueOf(String.valueOf(createList(String.valueOf(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-cords")).get(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-names")).indexOf(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()))))).split(";")).get(3)))), Double.parseDouble(String.valueOf(String.valueOf(createList(String.valueOf(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-cords")).get(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-names")).indexOf(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()))))).split(";")).get(0)))), Double.parseDouble(String.valueOf(String.valueOf(createList(String.valueOf(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-cords")).get(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-names")).indexOf(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()))))).split(";")).get(1)))), Double.parseDouble(String.valueOf(String.valueOf(createList(String.valueOf(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-cords")).get(((List<String>)PlayerDataManager.getInstance().getData((OfflinePlayer)event.getWhoClicked(), "homes-names")).indexOf(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()))))).split(";")).get(2))))));
                                                                try {
                                                                    // home.homemsg names the home using the icon's
                                                                    // stripped name.
                                                                    event.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("home.homemsg")).replace(String.valueOf("%home%"), String.valueOf(String.valueOf(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName())))).replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix")))));
                                                                    try {
                                                                        // Reset only after a successful teleport and
                                                                        // message; when the teleport is cancelled, the reset
                                                                        // in onPlayerMove takes care of hometp.
                                                                        PlayerDataManager.getInstance().setData((OfflinePlayer)event.getWhoClicked(), "hometp", "nothing");
                                                                    } catch (Exception error) {
                                                                        reportError("EvjifhnNuACyobsa", error);
                                                                    }
                                                                } catch (Exception error) {
                                                                    reportError("rMrJ0iwI8ROYkc8l", error);
                                                                }
                                                            } catch (Exception error) {
                                                                reportError("DtHN1F8kbGeS5KaN", error);
                                                            }
                                                        } catch (Exception error) {
                                                            reportError("XUdonSe8UT79LnJO", error);
                                                        }
                                                    }
                                                } catch (Exception exception) {
                                                    exception.printStackTrace();
                                                }
                                            }
                                        }.runTaskLater(getInstance(), (long)(Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20));
                                    } catch (Exception error) {
                                        reportError("gvuTcsGs34vpIZ2i", error);
                                    }
                                } catch (Exception error) {
                                    reportError("WsWYhtn92klOrSS3", error);
                                }
                            } catch (Exception error) {
                                reportError("jWkh3sdwPZWlSeCx", error);
                            }
                        } catch (Exception error) {
                            reportError("oXz3dYWSIiksMozD", error);
                        }
                    } else {

                        // Reached when a home teleport is already pending or a request teleport is
                        // in progress: the menu closes and home.arleady-tp is sent.
                        try {
                            event.getWhoClicked().closeInventory();
                            try {
                                event.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("home.arleady-tp")).replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("zndeTVJQIK7LApkW", error);
                            }
                        } catch (Exception error) {
                            reportError("WiX3rWOzlMTANURN", error);
                        }
                    }
                }
            } catch (Exception error) {
                reportError("qxRjUa3hazpPLYBP", error);
            }
        }
    }

    // Forwards the error to the VisualBukkit plugin, looked up reflectively
    public static void reportError(String lookupCode, Exception ex) throws Exception {
        // The class is looked up by name on every call. If it cannot be loaded, Class.forName
        // throws and the error leaves reportError. In onCommand, the branch's outer catch then
        // prints it; event handlers pass it on to Bukkit, which logs it.
        Class<?> vbPlugin = Class.forName("com.gmail.visualbukkit.plugin.VisualBukkitPlugin");
        // getDeclaredMethod needs the exact parameter types, String and Exception. Invoking with a
        // null target requires the method to be static, and an exception thrown inside it arrives
        // wrapped in InvocationTargetException.
        vbPlugin.getDeclaredMethod("reportError", new Class[] { String.class, Exception.class }).invoke(null, lookupCode, ex);
    }

    /**
     * Builds one item of the given material with a display name and lore. Materials without item
     * meta, such as AIR, return a bare stack with neither; /homes only calls this for blocks that
     * are not air.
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

    /**
     * Builds a player head with a display name and lore and, when url is not empty, a custom
     * texture. The given string becomes the textures property of a new GameProfile, which is
     * written into the skull meta's profile field by reflection. If the meta class has no such
     * field, the stack trace is printed and a plain head with name and lore is returned.
     */
    public static ItemStack getSkull(String url, String name, List<String> lore) {
    	ItemStack head =  new ItemStack(Material.PLAYER_HEAD);
    	
    	SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
    	skullMeta.setLore(lore);
    	
        if (url == null || url.isEmpty()) {
        	skullMeta.setDisplayName(name);
        	 
        	head.setItemMeta(skullMeta);
            return head;
        }
        
        // Uses a fresh random UUID on each call, so two heads built with the same texture carry
        // different profile ids.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        profile.getProperties().put("textures", new Property("textures", url));
        try {
            // getDeclaredField looks only at the meta's own runtime class, not its superclasses.
            // setAccessible allows writing the field even though it is not public.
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

    /**
     * Fetches the latest published version text for the given resource id and returns true when
     * its first whitespace-separated token differs from this plugin's version, ignoring case. Any
     * difference counts: with 0.1.1 installed, a published 0.1.2 or 0.1.0 both give true. An empty
     * reply or an IOException gives false. The request runs on the calling thread, and every call
     * makes a new one.
     */
    public static boolean hasSpigotUpdate(String id) {

        try(InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + id).openStream();
            Scanner scanner = new Scanner(inputStream)) {
            if(scanner.hasNext()){
                return !getInstance().getDescription().getVersion().equalsIgnoreCase(scanner.next());
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Null-tolerant equality used throughout the class. It returns false when either side is null,
     * so even checkEquals(null, null) is false. Two Numbers are compared by double value, so an
     * int list size equals 0.0 and Integer 3 equals Long 3. Anything else falls back to equals:
     * the string 1 does not equal the number 1, and Lists are compared element by element.
     */
    public static boolean checkEquals(Object obj1, Object obj2) {
        if(obj1 == null || obj2 == null) return false;
        return obj1 instanceof Number && obj2 instanceof Number ? ((Number)obj1).doubleValue() == ((Number)obj2).doubleValue() : obj1.equals(obj2);
    }

    /**
     * Single entry point for every command this plugin owns, chosen by command.getName() compared
     * without regard to case; aliases arrive under the command's main name. Each branch returns
     * true, and so does the fallback at the end, so Bukkit never prints a usage line from
     * plugin.yml. A console sender fails the Player, Entity or OfflinePlayer casts, and the
     * failure is caught inside that command's branch.
     */
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] commandArgs) {
        if (command.getName().equalsIgnoreCase("speed")) {
            try {
                try {
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&7&omaybe next update...")));
                } catch (Exception error) {
                    reportError("5BzKC0KcHPihvmuP",error);
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        if (command.getName().equalsIgnoreCase("world")) {
            try {
                try {
                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&7&onext update...")));
                } catch (Exception error) {
                    reportError("16Q4Y5E2IIkiWPyW",error);
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /flight with no argument toggles flight for the sender; with a player name it toggles
        // that player and requires bettersmp.flightsomeone. The current getAllowFlight value
        // decides which way the toggle goes.
        if (command.getName().equalsIgnoreCase("flight")) {
            try {
                // commandArgs.length > 0 ? commandArgs[0] : null yields null when there is no
                // argument; this expression is the no-argument test used throughout onCommand.
                if ((commandArgs.length > 0 ? commandArgs[0] : null) == null) {
                    if (((Player) commandSender).getAllowFlight()) {
                        try {
                            ((Player) commandSender).setAllowFlight(false);
                            try {
                                ((Player) commandSender).setFlying(false);
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("fly.off-msg")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("royKrJPh3YDyz6n6",error);
                                }
                            } catch (Exception error) {
                                reportError("yWv9OBm76svmhrHn",error);
                            }
                        } catch (Exception error) {
                            reportError("Pz6jYLS5VNoZFIEk",error);
                        }
                    } else {
                        // Allowing flight must come before setFlying(true), because Bukkit rejects
                        // setFlying(true) for a player who is not allowed to fly.
                        try {
                            ((Player) commandSender).setAllowFlight(true);
                            try {
                                ((Player) commandSender).setFlying(true);
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("fly.on-msg")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("JZu1GhBGjwilrdDq",error);
                                }
                            } catch (Exception error) {
                                reportError("lUrjtA0Fnrq0g16r",error);
                            }
                        } catch (Exception error) {
                            reportError("mOo9v0NXsk8oFAI5",error);
                        }
                    }
                } else if (commandSender.hasPermission("bettersmp.flightsomeone")) {
                    // Naming yourself is refused with fly.nah. The comparison is exact, so a name
                    // that differs from the sender's only in letter case goes down the
                    // other-player path.
                    if (!checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, commandSender.getName())) {
                        // The target is checked with getOfflinePlayer(...).isOnline() and then
                        // fetched with getPlayer; most branches that take a player name use the
                        // same pair.
                        if (Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline()) {
                            if (Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getAllowFlight()) {
                                try {
                                    Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).setAllowFlight(false);
                                    try {
                                        Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).setFlying(false);
                                        try {
                                            Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("fly.off-msg")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                            try {
                                                // The sender's confirmation is fly.off-msg with its
                                                // prefix, followed directly by fly.player with
                                                // %player% replaced; both parts are
                                                // colour-translated together.
                                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("fly.off-msg")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix"))) + String.valueOf(getInstance().getConfig().get("fly.player")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null))));
                                            } catch (Exception error) {
                                                reportError("GLtvt7jx1FUefRKo",error);
                                            }
                                        } catch (Exception error) {
                                            reportError("ZEzX4paE7zbjPUku",error);
                                        }
                                    } catch (Exception error) {
                                        reportError("XvO6j94B5NWCEnof",error);
                                    }
                                } catch (Exception error) {
                                    reportError("TYfQxG1ePU53Ymha",error);
                                }
                            } else {
                                try {
                                    Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).setAllowFlight(true);
                                    try {
                                        Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).setFlying(true);
                                        try {
                                            Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("fly.on-msg")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                            try {
                                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("fly.on-msg")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix"))) + String.valueOf(getInstance().getConfig().get("fly.player")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null))));
                                            } catch (Exception error) {
                                                reportError("48YfMFhZz2UiUhvo",error);
                                            }
                                        } catch (Exception error) {
                                            reportError("G3BfFwixZ5VGYVbF",error);
                                        }
                                    } catch (Exception error) {
                                        reportError("ahq5gT2SA4nSMVq2",error);
                                    }
                                } catch (Exception error) {
                                    reportError("fS7MVJke456fpTqK",error);
                                }
                            }
                        } else {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("player-is-offline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("kV95SfHENtZBliR3",error);
                            }
                        }
                    } else {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("fly.nah")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("pgfhu9Ht0nPwxqEl",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &cAccess denied!")));
                    } catch (Exception error) {
                        reportError("Uf5MbRFL36UFfgww",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /adminchat joins all arguments with spaces into %message% and sends it to every online
        // player who is an operator and also holds bettersmp.adminchat. The sender gets no copy
        // unless they meet both conditions, and %prefix% is not replaced in this template.
        if (command.getName().equalsIgnoreCase("adminchat")) {
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) != null) {
                    for (Object onlinePlayer : createList(Bukkit.getOnlinePlayers())) {
                        if (((Permissible) onlinePlayer).hasPermission("bettersmp.adminchat") && ((ServerOperator) onlinePlayer).isOp()) {
                            try {
                                ((CommandSender) onlinePlayer).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("admin-chat")).replace(String.valueOf("%message%"),String.valueOf(String.join(" ",createList(commandArgs)))).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName()))));
                            } catch (Exception error) {
                                reportError("8uMoYlYVXW3K2bps",error);
                            }
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/adminchat {message}")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("9GOS64LGUQGkKjkI",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /heal with no argument restores the sender to full health. With a name it requires
        // bettersmp.healsomeone and checks that the target is online; naming yourself sends
        // heal-be-simple instead of healing. Here the online check comes before the self check,
        // the reverse of /flight.
        if (command.getName().equalsIgnoreCase("heal")) {
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) == null) {
                    // Health is set to getMaxHealth. A console sender fails the Damageable cast,
                    // and the error is reported.
                    try {
                        ((Damageable) commandSender).setHealth(((Damageable) commandSender).getMaxHealth());
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("heal-msg")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("9xi66j0KIh5z9YO9",error);
                        }
                    } catch (Exception error) {
                        reportError("1LTTBGKkqGHMpbVI",error);
                    }
                } else if (commandSender.hasPermission("bettersmp.healsomeone")) {
                    if (Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline()) {
                        if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, commandSender.getName())) {
                            try {
                                Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("heal-be-simple")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("FCFnpZH2s0iqor8Z",error);
                            }
                        } else {
                            try {
                                // The target's health becomes its maximum. The target gets
                                // heal-someone-msg with %admin% set to the sender, and the sender
                                // gets heal-msg-admin.
                                Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).setHealth(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getMaxHealth());
                                try {
                                    Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("heal-someone-msg")).replace(String.valueOf("%admin%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                    try {
                                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("heal-msg-admin")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                    } catch (Exception error) {
                                        reportError("KpaboQzc5dNXMy2n",error);
                                    }
                                } catch (Exception error) {
                                    reportError("XtdTKH0wFQ8UOtdq",error);
                                }
                            } catch (Exception error) {
                                reportError("QzXO6LDytHTq8zfx",error);
                            }
                        }
                    } else {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("player-is-offline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("hcLZaZDRmunKpqfd",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &cAccess denied!")));
                    } catch (Exception error) {
                        reportError("sU4TkXpe7QsQFisu",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /broadcast needs chat or title as its first argument; the rest of the line is the text.
        // Any other first argument gets a usage line that echoes that argument back.
        if (command.getName().equalsIgnoreCase("broadcast")) {
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) != null) {
                    if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "chat")) {
                        // Every online player hears the orb pickup sound at their own location
                        // before the chat line is broadcast.
                        for (Object onlinePlayer : createList(Bukkit.getOnlinePlayers())) {
                            try {
                                ((Player) onlinePlayer).playSound(((Entity) onlinePlayer).getLocation(),Sound.ENTITY_EXPERIENCE_ORB_PICKUP,SoundCategory.MASTER,40.0F,0.0F);
                            } catch (Exception error) {
                                reportError("ZJfYPkgJotE6U2j5",error);
                            }
                        }
                        try {
                            // The text is all arguments joined by spaces, with the first
                            // occurrence of the subcommand removed. For example, /broadcast chat
                            // Hello all joins to chat Hello all and is broadcast as the prefix, a
                            // space, then Hello all. replaceFirst takes a regular expression,
                            // which is plain text here because the argument was just checked to be
                            // chat or title.
                            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("prefix")) + String.join(" ",createList(commandArgs)).replaceFirst(String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null),String.valueOf(""))));
                        } catch (Exception error) {
                            reportError("sGYI2IwG6UQ6zOWz",error);
                        }
                    } else if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, "title")) {
                        // For title, each player gets the dragon fireball sound and a yellow title
                        // made from the text, with titleprefix as the subtitle. The title call is
                        // nested inside the sound call's try, so a failed sound for one player
                        // skips that player's title.
                        for (Object onlinePlayer : createList(Bukkit.getOnlinePlayers())) {
                            try {
                                ((Player) onlinePlayer).playSound(((Entity) onlinePlayer).getLocation(),Sound.ENTITY_DRAGON_FIREBALL_EXPLODE,SoundCategory.MASTER,70.0F,0.0F);
                                try {
                                    ((Player) onlinePlayer).sendTitle(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&e") + String.join(" ",createList(commandArgs)).replaceFirst(String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null),String.valueOf(""))),ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("titleprefix"))));
                                } catch (Exception error) {
                                    reportError("dVqx97O6N4R8U6Fc",error);
                                }
                            } catch (Exception error) {
                                reportError("pMimyYmzre5Qh1vy",error);
                            }
                        }
                    } else {
                        try {
                            // Any other first argument is echoed in the usage line; for example,
                            // /broadcast foo gives /broadcast foo {message}.
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/broadcast " + (commandArgs.length > 0 ? commandArgs[0] : null) + " {message}")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("d2iKwuaXo6u8lAE2",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/broadcast {chat, title}")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("RAPsNwT6KUlM45Xe",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /delhome checks the name against homes-names and deletes the home 10 ticks later. A
        // missing argument gets a usage line; an unknown name gets home.errorhome listing the
        // existing homes.
        if (command.getName().equalsIgnoreCase("delhome")) {
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) == null) {
                    try {
                        // replaceAll treats %command% as a regular expression, which contains no
                        // special characters. The inserted prefix is a replacement string, in
                        // which $ and backslash have special meaning.
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replaceAll("%command%", "/delhome {home name}").replaceAll("%prefix%", String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("WvJR3WvKZyJG8rgA",error);
                    }
                } else if (((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names")).contains(commandArgs.length > 0 ? commandArgs[0] : null)) {
                    try {
                        // The removal runs as a task 10 ticks later, not during the command
                        // itself.
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                try {
                                    // The coordinates must be removed first, because their index
                                    // is looked up in homes-names, which still holds the name at
                                    // that point. The name is then removed by value. home.delhome
                                    // is filled with replaceAll, where $ and backslash in the home
                                    // name would be special; /sethome does not accept those
                                    // characters in names.
                                    try {
                                        // removes by position so the coordinates stay aligned with the names
                                        ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-cords")).remove(((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names")).indexOf(commandArgs.length > 0 ? commandArgs[0] : null));
                                        ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "homes-names")).remove(commandArgs.length > 0 ? commandArgs[0] : null);
                                        try {
                                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.delhome")).replaceAll("%home%", commandArgs.length > 0 ? commandArgs[0] : null).replaceAll("%prefix%", String.valueOf(getInstance().getConfig().get("prefix")))));
                                        } catch (Exception error) {
                                            reportError("T46Ydo2awRljj7XV",error);
                                        }
                                    } catch (Exception error) {
                                        reportError("tpxIpmWxFTQxUBWg",error);
                                    }
                                } catch (Exception ex) {ex.printStackTrace();}
                            }
                        }.runTaskLater(getInstance(),10L);
                    } catch (Exception error) {
                        reportError("Xy7TSQNHZR11IJbQ",error);
                    }
                } else {
                    try {
                        // %prefix% is replaced with the prefix followed by home.incorecthome, so
                        // that text appears wherever the template puts %prefix%. %homes% becomes
                        // the names joined by comma and space, e.g. base, farm.
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.errorhome")).replace(String.valueOf("%homes%"),String.valueOf(String.join(", ",(List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "homes-names")))).replace(String.valueOf("%prefix%"),String.valueOf(String.valueOf(getInstance().getConfig().get("prefix")) + String.valueOf(getInstance().getConfig().get("home.incorecthome"))))));
                    } catch (Exception error) {
                        reportError("ZSmAp3HGhvrfn0If",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /home with no argument lists the homes, or sends home.nohomes when there are none. With
        // a name, it starts the delayed teleport also used by the homes menu: the start block is
        // saved in hometp, blindness, nausea and slowness are applied, teleporting is set, and a
        // task scheduled home.delay seconds later teleports only if onPlayerMove has not cleared
        // the flag.
        if (command.getName().equalsIgnoreCase("home")) {
            try {
                // createList(commandArgs).size() is an int and 0.0 a Double; checkEquals compares
                // them by value, so this is true exactly when no argument was given.
                if (checkEquals(createList(commandArgs).size(),0.0)) {
                    if (checkEquals(((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "homes-names")).size(),0.0)) {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.nohomes")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("pQEKg9OiSXT6wWAq",error);
                        }
                    } else {
                        try {
                            // The listing also uses home.errorhome, here with the plain prefix.
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.errorhome")).replace(String.valueOf("%homes%"),String.valueOf(String.join(", ",(List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "homes-names")))).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("y3rk0iNsPaybvgAE",error);
                        }
                    }
                } else if (checkEquals(((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names")).size(),0.0)) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.nohomes")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("YnzLxEQl6xITEQhc",error);
                    }
                } else if (((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names")).contains(commandArgs.length > 0 ? commandArgs[0] : null)) {
                    // Refused with home.arleady-tp while another home teleport or an accepted
                    // request teleport is pending.
                    if (checkEquals(PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"hometp"),"nothing") && !Boolean.parseBoolean(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"teleporting")))) {
                        try {
                            // hometp holds the rounded start block as x;y;z, the same format
                            // onPlayerMove builds from the current position to compare.
                            PlayerDataManager.getInstance().setData((OfflinePlayer) commandSender,"hometp",String.valueOf(Math.round(((Entity) commandSender).getLocation().getX())) + ";" + String.valueOf(Math.round(((Entity) commandSender).getLocation().getY())) + ";" + String.valueOf(Math.round(((Entity) commandSender).getLocation().getZ())));
                            try {
                                ((LivingEntity) commandSender).addPotionEffects(new ArrayList<>(Arrays.asList(new PotionEffect(PotionEffectType.BLINDNESS,(int) (Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20.0),5,true,false),new PotionEffect(PotionEffectType.CONFUSION,(int) (Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20.0),5,true,false),new PotionEffect(PotionEffectType.SLOW,(int) (Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20.0),5,true,false))));
                                // The effects and the task both use home.delay times 20 ticks; a
                                // delay of 3 gives 60 ticks, so the effects run out about when the
                                // teleport fires.
                                try {
                                    PlayerDataManager.getInstance().setData((OfflinePlayer) commandSender,"teleporting",true);
                                    new BukkitRunnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // teleporting is still true only if the player
                                                // stayed in place. onPlayerMove sets it to false
                                                // when they leave the block, and also clears hometp
                                                // and the effects.
                                                if ((Boolean) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"teleporting")) {
                                                    try {
                                                        PlayerDataManager.getInstance().setData((OfflinePlayer) commandSender,"teleporting",false);
                                                        try {
                                                            // Both lists are read when the task runs, not when
                                                            // the command was issued.
                                                            Object homeNames = PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names");
                                                            Object homeCords = PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-cords");
                                                            // The stored entry is split on semicolons into x, y,
                                                            // z and world name; for example,
                                                            // 100.5;72.0;-40.3;world gives a location in world
                                                            // at those coordinates, with yaw and pitch of zero.
                                                            // The coordinates are the exact doubles /sethome
                                                            // saved, not rounded values.
                                                            Location loc = new Location(Bukkit.getWorld(String.valueOf(createList(String.valueOf(((List) homeCords).get(((List) homeNames).indexOf(commandArgs.length > 0 ? commandArgs[0] : null))).split(";")).get(3))),Double.parseDouble(String.valueOf(createList(String.valueOf(((List) homeCords).get(((List) homeNames).indexOf(commandArgs.length > 0 ? commandArgs[0] : null))).split(";")).get(0))),Double.parseDouble(String.valueOf(createList(String.valueOf(((List) homeCords).get(((List) homeNames).indexOf(commandArgs.length > 0 ? commandArgs[0] : null))).split(";")).get(1))),Double.parseDouble(String.valueOf(createList(String.valueOf(((List) homeCords).get(((List) homeNames).indexOf(commandArgs.length > 0 ? commandArgs[0] : null))).split(";")).get(2))));
                                                            ((Entity) commandSender).teleport(loc);
                                                            try {
                                                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.homemsg")).replace(String.valueOf("%home%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                                                try {
                                                                    PlayerDataManager.getInstance().setData((OfflinePlayer) commandSender,"hometp","nothing");
                                                                } catch (Exception error) {
                                                                    reportError("G5DxvoKzx3fiYDAN",error);
                                                                }
                                                            } catch (Exception error) {
                                                                reportError("J00245KrQp7Zzlqn",error);
                                                            }
                                                        } catch (Exception error) {
                                                            reportError("qyaV4h7Qkg7mWTFy",error);
                                                        }
                                                    } catch (Exception error) {
                                                        reportError("a1IuKIghQyx0Rmys",error);
                                                    }
                                                }
                                            } catch (Exception ex) {ex.printStackTrace();}
                                        }
                                    }.runTaskLater(getInstance(),(long) (Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.delay"))) * 20.0));
                                } catch (Exception error) {
                                    reportError("aIKEd0hE7gSnjcwK",error);
                                }
                            } catch (Exception error) {
                                reportError("FvUCM93Ur65KXlSU",error);
                            }
                        } catch (Exception error) {
                            reportError("LvwLxAtxh9h1YcNy",error);
                        }
                    } else {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.arleady-tp")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("N6QIsXo9U6T6UEHD",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.errorhome")).replace(String.valueOf("%homes%"),String.valueOf(String.join(", ",(List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "homes-names")))).replace(String.valueOf("%prefix%"),String.valueOf(String.valueOf(getInstance().getConfig().get("prefix")) + String.valueOf(getInstance().getConfig().get("home.incorecthome"))))));
                    } catch (Exception error) {
                        reportError("JwAVZxg4YmJte2Pg",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /sethome saves the sender's current position under a new name. It refuses a missing
        // name, an existing name, a full list, and names containing forbidden characters. Only the
        // first argument is used, and names are compared case-sensitively, so Base and base are
        // different homes.
        if (command.getName().equalsIgnoreCase("sethome")) {
            Object validName = null;
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) == null) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/sethome {home name}")).replaceAll("%prefix%",String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("bGsc5WsGpsrCb1Hs",error);
                    }
                } else if (((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names")).contains(commandArgs.length > 0 ? commandArgs[0] : null)) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.exist")).replaceAll("%prefix%",String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("rii2WflBVyYT1ZJ2",error);
                    }
                } else if (((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names")).size() >= Double.parseDouble(String.valueOf(getInstance().getConfig().get("home.limit")))) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.toomuch")).replace(String.valueOf("%limit%"),String.valueOf(getInstance().getConfig().get("home.limit"))).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("Lqxgxjg7S3xcvuow",error);
                    }
                } else {
                    try {
                        // validName starts true for each attempt, and the loop below can only
                        // clear it.
                        validName = true;
                        // A name is refused if it contains any listed character. The & entry
                        // passes through translateAlternateColorCodes, which leaves a lone &
                        // unchanged. Characters such as -, _, ;, : and / are not in the list and
                        // are accepted.
                        for (Object forbiddenChar : new ArrayList<>(Arrays.asList("!","@","#","$","%","^",ChatColor.translateAlternateColorCodes('&',"&"),"*","(",")","+","=","`","~","[","[","{","}","\\","|","?",">","<",",",".","?"))) {
                            if ((commandArgs.length > 0 ? commandArgs[0] : null).contains(String.valueOf(forbiddenChar))) {
                                try {
                                    validName = false;
                                } catch (Exception error) {
                                    reportError("RCEpZ0qNiokvMgel",error);
                                }
                            }
                        }
                        if ((Boolean) validName) {
                            try {
                                ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names")).add(commandArgs.length > 0 ? commandArgs[0] : null);
                                // The coordinates entry is appended right after the name, keeping
                                // both lists the same length so an index in homes-names finds its
                                // coordinates. The world name comes from the World's toString with
                                // CraftWorld{name= and the closing brace removed:
                                // CraftWorld{name=world_nether} gives world_nether, and the entry
                                // reads like 12.3;70.0;-5.7;world_nether.
                                try {
                                    ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-cords")).add(String.valueOf(((Entity) commandSender).getLocation().getX()) + ";" + String.valueOf(((Entity) commandSender).getLocation().getY()) + ";" + String.valueOf(((Entity) commandSender).getLocation().getZ()) + ";" + String.valueOf(((Entity) commandSender).getWorld()).replace(String.valueOf("}"),String.valueOf("")).replace(String.valueOf("CraftWorld{name="),String.valueOf("")));
                                    try {
                                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.sethome")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                    } catch (Exception error) {
                                        reportError("tWKZD0PBIYS60y6O",error);
                                    }
                                } catch (Exception error) {
                                    reportError("m5BWtN1cU4aPoK1h",error);
                                }
                            } catch (Exception error) {
                                reportError("EFwIrftReRt6KotD",error);
                            }
                        } else {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &cAllowed chars: &4a-Z, 1-9, -,_")));
                            } catch (Exception error) {
                                reportError("CoxOqtgM60g2lR82",error);
                            }
                        }
                    } catch (Exception error) {
                        reportError("BJxjFPZr5ECoGhCU",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /homes builds a 27-slot menu with one icon per home, placed in list order starting at
        // slot 0, and opens it. A new inventory is created on each call and stored under the homes
        // key, which onInventoryClick compares against. At least three homes are needed; with
        // fewer, a message chosen by the lang setting is sent.
        if (command.getName().equalsIgnoreCase("homes")) {
            Object homeSlot = null;
            try {
                // size() is an int compared with 3.0, so two homes are refused and three or more
                // open the menu.
                if (((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names")).size() >= 3.0) {
                    try {
                        // The inventory's holder is the sender, its size 27 and its title
                        // home.gui-name. Storing it in player data replaces any menu built
                        // earlier.
                        PlayerDataManager.getInstance().setData((OfflinePlayer) commandSender,"homes",Bukkit.createInventory((InventoryHolder) commandSender,27,ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.gui-name")))));
                        if (!checkEquals(PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names"),new ArrayList<>())) {
                            try {
                                // homeSlot is a Double counter; intValue() turns 0.0, 1.0 and 2.0
                                // into slots 0, 1 and 2.
                                homeSlot = 0.0;
                                for (Object homeName : (List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names")) {
                                    // x;y;z;world of this home
                                    List homeCords = createList(String.valueOf(((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-cords")).get(((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes-names")).indexOf(homeName))).split(";"));
                                    // The icon is the material of the block under the home: x and
                                    // z are rounded, and y is rounded then lowered by one, so a
                                    // home at y 64.0 looks at y 63. If the world is not loaded,
                                    // getWorld returns null; the resulting exception ends the
                                    // loop, and the menu opens with the icons placed so far.
                                    Material blockBelow = Bukkit.getWorld(String.valueOf(homeCords.get(3))).getBlockAt((int) Math.round(Double.parseDouble(String.valueOf(homeCords.get(0)))),(int) (Math.round(Double.parseDouble(String.valueOf(homeCords.get(1)))) - 1.0),(int) Math.round(Double.parseDouble(String.valueOf(homeCords.get(2))))).getBlockData().getMaterial();
                                    // The lore is home.lore-loc with %loc% replaced by the rounded
                                    // coordinates and the world, e.g. x: 12 y: 70 z: -6 World:
                                    // world_nether.
                                    if (!checkEquals(blockBelow,Material.AIR)) {
                                        try {
                                            ((Inventory) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes")).setItem(((Number) homeSlot).intValue(),getNamedItemWithLore(blockBelow,ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.gui-name-color")) + String.valueOf(homeName)),new ArrayList<>(Arrays.asList(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.lore-loc")).replace(String.valueOf("%loc%"),String.valueOf("x: " + String.valueOf(Math.round(Double.parseDouble(String.valueOf(homeCords.get(0))))) + " y: " + String.valueOf(Math.round(Double.parseDouble(String.valueOf(homeCords.get(1))))) + " z: " + String.valueOf(Math.round(Double.parseDouble(String.valueOf(homeCords.get(2))))) + " World: " + String.valueOf(homeCords.get(3)))))))));
                                        } catch (Exception error) {
                                            reportError("GVq2bn4ULkuaxm2n",error);
                                        }
                                    } else {
                                        // Over air, the icon is a player head built from the
                                        // texture string passed to getSkull, with a second lore
                                        // line from home.noblock-gui.
                                        try {
                                            ((Inventory) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes")).setItem(((Number) homeSlot).intValue(),getSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZDI5NWE5MjkyMzZjMTc3OWVhYjhmNTcyNTdhODYwNzE0OThhNDg3MDE5Njk0MWY0YmZlMTk1MWU4YzZlZTIxYSJ9fX0=",ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.gui-name-color")) + String.valueOf(homeName)),new ArrayList<>(Arrays.asList(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.lore-loc")).replace(String.valueOf("%loc%"),String.valueOf("x: " + String.valueOf(Math.round(Double.parseDouble(String.valueOf(homeCords.get(0))))) + " y: " + String.valueOf(Math.round(Double.parseDouble(String.valueOf(homeCords.get(1))))) + " z: " + String.valueOf(Math.round(Double.parseDouble(String.valueOf(homeCords.get(2))))) + " World: " + String.valueOf(homeCords.get(3))))),ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("home.noblock-gui")))))));
                                        } catch (Exception error) {
                                            reportError("D554wPacGVGa0B18",error);
                                        }
                                    }
                                    try {
                                        // Advanced after each home, including homes whose icon
                                        // failed, so every icon sits in the slot matching its
                                        // home's position in homes-names.
                                        homeSlot = ((Number) homeSlot).doubleValue() + 1.0;
                                    } catch (Exception error) {
                                        reportError("PIQNTjVrCWiOnJ6d",error);
                                    }
                                }
                            } catch (Exception error) {
                                reportError("iDoKjP3XHgYscioC",error);
                            }
                        }
                        // The menu opens even if building the icons stopped partway.
                        try {
                            ((HumanEntity) commandSender).openInventory((Inventory) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"homes"));
                        } catch (Exception error) {
                            reportError("MSxaypmjtcCdlJdm",error);
                        }
                    } catch (Exception error) {
                        reportError("VL6VvmvLthzrBcFw",error);
                    }
                } else if (String.valueOf(getInstance().getConfig().get("lang")).equalsIgnoreCase("ang")) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"%p% &eYou need to have more than &62 &ehomes to use this").replace(String.valueOf("%p%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("uV37k3LHTD8jYhGl",error);
                    }
                } else if (String.valueOf(getInstance().getConfig().get("lang")).equalsIgnoreCase("pl")) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"%p% &eMusisz posiadać więcej niż &62 &ehome'y żeby tego użyć").replace(String.valueOf("%p%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("IunslmlHVhdxZtvP",error);
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"%p% &c&nIncorrect lang config! Report this to owner or dev!").replace(String.valueOf("%p%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("ShFIFRRZUv8J4iVs",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /tabn answers only when tab.enabled reads true; otherwise it sends nothing.
        if (command.getName().equalsIgnoreCase("tabn")) {
            try {
                if (checkEquals(String.valueOf(getInstance().getConfig().get("tab.enabled")),"true")) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &eHere is link for plugin: &6&nhttps://github.com/NEZNAMY/TAB/releases")));
                    } catch (Exception error) {
                        reportError("W9uqBnQhcu3u7Exy",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /spawn teleports the sender, or a named online player, to the coordinates in spawn-cords
        // in the world named world. spawn-cords may hold strings (from /setspawn with an argument)
        // or doubles (from /setspawn without one); String.valueOf followed by parseDouble accepts
        // both.
        if (command.getName().equalsIgnoreCase("spawn")) {
            try {
                // The configure value, set in onEnable when spawn-cords is missing, means no spawn
                // has been set yet.
                if (checkEquals(PERSISTENT_VARIABLES.get("spawn-cords"),"configure")) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &eSpawn is not setup! use &6/setspawn")));
                    } catch (Exception error) {
                        reportError("WDJsavTC8FNV2YkL",error);
                    }
                } else if ((commandArgs.length > 0 ? commandArgs[0] : null) == null) {
                    // No yaw or pitch is stored, so the player arrives facing yaw 0, pitch 0.
                    try {
                        ((Entity) commandSender).teleport(new Location(Bukkit.getWorld("world"),Double.parseDouble(String.valueOf(((List) PERSISTENT_VARIABLES.get("spawn-cords")).get(0))),Double.parseDouble(String.valueOf(((List) PERSISTENT_VARIABLES.get("spawn-cords")).get(1))),Double.parseDouble(String.valueOf(((List) PERSISTENT_VARIABLES.get("spawn-cords")).get(2)))));
                        // spawn-message is suppressed only when its value is the text null. A
                        // missing key makes get() return null, so checkEquals is false and the
                        // word null is sent.
                        if (!checkEquals(getInstance().getConfig().get("spawn-message"),"null")) {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("spawn-message")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("3rHzvsHLrwvSTQU0",error);
                            }
                        }
                    } catch (Exception error) {
                        reportError("v9bQUj4Ykk1vgPqH",error);
                    }
                } else if (Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline()) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("spawn-someone-msg")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        try {
                            Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).teleport(new Location(Bukkit.getWorld("world"),Double.parseDouble(String.valueOf(((List) PERSISTENT_VARIABLES.get("spawn-cords")).get(0))),Double.parseDouble(String.valueOf(((List) PERSISTENT_VARIABLES.get("spawn-cords")).get(1))),Double.parseDouble(String.valueOf(((List) PERSISTENT_VARIABLES.get("spawn-cords")).get(2)))));
                            if (!checkEquals(getInstance().getConfig().get("spawn-message"),"null")) {
                                try {
                                    Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("spawn-message")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("h0OmVnYwCBsyrkLM",error);
                                }
                            }
                        } catch (Exception error) {
                            reportError("Vl28klrln5y0LArq",error);
                        }
                    } catch (Exception error) {
                        reportError("JUp9bjfECrKQIpov",error);
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("player-is-offline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("nCxn5mRHdivNqVbU",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /setspawn stores the spawn in PERSISTENT_VARIABLES and only works from the world named
        // world. With exactly one argument of the form x:y:z, the three parts are stored as
        // strings. With no argument, or more than one, the sender's exact position is stored as
        // doubles.
        if (command.getName().equalsIgnoreCase("setspawn")) {
            Object hasDigit = null;
            Object spawnCords = null;
            try {
                // The sender's world must equal the world named world; a sender in any other world
                // gets a refusal.
                if (checkEquals(((Entity) commandSender).getWorld(),Bukkit.getWorld("world"))) {
                    if (commandSender instanceof Player) {
                        if (checkEquals(createList(commandArgs).size(),1.0)) {
                            try {
                                // Splitting on colons must give exactly three parts: 0:64:0 is
                                // accepted, while 0:64 or 0:64:0:1 get the usage line.
                                spawnCords = createList((commandArgs.length > 0 ? commandArgs[0] : null).split(":"));
                                if (checkEquals(((List) spawnCords).size(),3.0)) {
                                    try {
                                        hasDigit = false;
                                        // hasDigit becomes true when any digit appears anywhere in
                                        // the argument. The parts are stored unparsed and are only
                                        // parsed as numbers when /spawn runs.
                                        for (Object digit : new ArrayList<>(Arrays.asList("0","1","2","3","4","5","6","7","8","9"))) {
                                            if (String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null).contains(String.valueOf(digit))) {
                                                try {
                                                    hasDigit = true;
                                                } catch (Exception error) {
                                                    reportError("dhtVlAnIt3upEhNJ",error);
                                                }
                                            }
                                        }
                                        if ((Boolean) hasDigit) {
                                            try {
                                                // Only the three strings are stored, and they stay
                                                // in memory until onDisable writes data.yml.
                                                PERSISTENT_VARIABLES.set("spawn-cords",new ArrayList<>(Arrays.asList(((List) spawnCords).get(0),((List) spawnCords).get(1),((List) spawnCords).get(2))));
                                                try {
                                                    // The confirmation prints the list's own text, so
                                                    // 0:64:0 shows as [0, 64, 0]; the list contains no
                                                    // colons for the replace to change.
                                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &eSpawn set to &6") + String.valueOf(spawnCords).replace(String.valueOf(":"),String.valueOf(", "))));
                                                } catch (Exception error) {
                                                    reportError("4efEBrk8zk17Yh9j",error);
                                                }
                                            } catch (Exception error) {
                                                reportError("NuIYHg5GrkLEZOWQ",error);
                                            }
                                        } else {
                                            try {
                                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &eOnly numbers! &6-_-")));
                                            } catch (Exception error) {
                                                reportError("N7h5mXpTPIGznN1h",error);
                                            }
                                        }
                                    } catch (Exception error) {
                                        reportError("ULClPVRBd2Y85rqg",error);
                                    }
                                } else {
                                    try {
                                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &eUsage: &6/setspawn {0:0:0} &enumber are sorted in x y z")));
                                    } catch (Exception error) {
                                        reportError("jSXXmKcSOULrmaaI",error);
                                    }
                                }
                            } catch (Exception error) {
                                reportError("MIWq0k30foAF4n0T",error);
                            }
                        } else {
                            try {
                                // The unrounded coordinates are stored; only the confirmation
                                // message rounds them.
                                PERSISTENT_VARIABLES.set("spawn-cords",new ArrayList<>(Arrays.asList(Double.valueOf(((Entity) commandSender).getLocation().getX()),Double.valueOf(((Entity) commandSender).getLocation().getY()),Double.valueOf(((Entity) commandSender).getLocation().getZ()))));
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &eSpawn set to &6") + String.valueOf(Math.round(((Entity) commandSender).getLocation().getX())) + ", " + String.valueOf(Math.round(((Entity) commandSender).getLocation().getY())) + ", " + String.valueOf(Math.round(((Entity) commandSender).getLocation().getZ()))));
                                } catch (Exception error) {
                                    reportError("3q0SFNFPZZl9EXqk",error);
                                }
                            } catch (Exception error) {
                                reportError("xaEoywPEVR16pjGs",error);
                            }
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &eSorry you can use it in here only in main world :/ &7&oin 0.1.1 gonna be added multi spawn")));
                    } catch (Exception error) {
                        reportError("hWd3sQA8mAAcqAht",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /playerinfo first sends the sender's own location, then a block of lines about the named
        // online player: address, UUID, ping, view distance, health, total experience, game mode,
        // location, walk speed, flight permission and fly speed. The labels are literal text
        // shaped like method calls; the values come from the matching Player getters.
        if (command.getName().equalsIgnoreCase("playerinfo")) {
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) != null) {
                    if (Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline()) {
                        try {
                            // The sender's own location is printed raw, in Location's text form,
                            // before the target's details.
                            commandSender.sendMessage(String.valueOf(((Entity) commandSender).getLocation()));
                            try {
                                commandSender.sendMessage(new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6") + String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null) + ":"),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getAddress().getHostName(); &6") + Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getAddress().getAddress().getHostAddress()),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getUniqueId(); &6") + String.valueOf(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getUniqueId())),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getPing(); &6") + String.valueOf(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getPing())),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getClientViewDistance(); &6") + String.valueOf(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getClientViewDistance())),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getHealth(); &6") + String.valueOf(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getHealth())),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getTotalExperience(); &6") + String.valueOf(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getTotalExperience())),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getGameMode(); &6") + String.valueOf(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getGameMode())),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getLocation(); &6") + String.valueOf(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getLocation())),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getWalkSpeed(): &6") + String.valueOf(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getWalkSpeed())),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getAllowFlight(): &6") + String.valueOf(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getAllowFlight())),ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&ep.getFlySpeed(): &6") + String.valueOf(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getFlySpeed())))).toArray(new String[0]));
                            } catch (Exception error) {
                                reportError("heT3t8UaJI2wj6MU",error);
                            }
                        } catch (Exception error) {
                            reportError("eXy9m0l3lzhqqrDJ",error);
                        }
                    } else {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("player-is-offline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("ULwkQUkWeZJ4Ej8S",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/playerinfo {player}")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("ccrKA9BuoyZVo5XJ",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /tpall needs at least three online players. Every online player is teleported to the
        // sender, and tpall.success is broadcast.
        if (command.getName().equalsIgnoreCase("tpall")) {
            try {
                // The online players are counted through createList and the size is compared with
                // 3.0, so with two players online the sender gets tpall.error.
                if (createList(Bukkit.getOnlinePlayers()).size() >= 3.0) {
                    // The sender is in the list too and is teleported onto themselves.
                    for (Object onlinePlayer : createList(Bukkit.getOnlinePlayers())) {
                        try {
                            ((Entity) onlinePlayer).teleport((Entity) commandSender);
                        } catch (Exception error) {
                            reportError("Ac5NvfKUlv6YLERv",error);
                        }
                    }
                    try {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpall.success")).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("REYOuUlIqLl8EcKU",error);
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpall.error")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("eVqAaSdDlivhiyyz",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /tphere moves a named online player to the sender and tells both players.
        if (command.getName().equalsIgnoreCase("tphere")) {
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) != null) {
                    if (Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline()) {
                        try {
                            // The target takes the sender's current location, including the
                            // direction the sender is facing.
                            Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).teleport((Entity) commandSender);
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tphere.sender")).replace(String.valueOf("%reciver%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%sender%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                try {
                                    Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tphere.reciver")).replace(String.valueOf("%reciver%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%sender%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("rzn8iW0hAdkOl7zb",error);
                                }
                            } catch (Exception error) {
                                reportError("5JWmh5febl8JtC3G",error);
                            }
                        } catch (Exception error) {
                            reportError("VFKbRKjNbUUsxusT",error);
                        }
                    } else {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("player-is-offline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("TpLLIqJjfeR8toXA",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/tphere {player}")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("9kHg0zqIJx0rFsHy",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /gm 0, 1, 2 and 3 set survival, creative, adventure and spectator. When a second
        // argument names an online player, that player's mode changes; otherwise, including when
        // the named player is offline, the sender's own mode changes. Any other first argument
        // does nothing and sends nothing.
        if (command.getName().equalsIgnoreCase("gm")) {
            try {
                if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null,"0")) {
                    // The second argument must be present and online; an offline name falls
                    // through to changing the sender's own mode.
                    if ((commandArgs.length > 1 ? commandArgs[1] : null) != null && Bukkit.getOfflinePlayer(commandArgs.length > 1 ? commandArgs[1] : null).isOnline()) {
                        try {
                            Bukkit.getPlayer(commandArgs.length > 1 ? commandArgs[1] : null).setGameMode(GameMode.SURVIVAL);
                            try {
                                Bukkit.getPlayer(commandArgs.length > 1 ? commandArgs[1] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-message")).replace(String.valueOf("%gamemode%"),String.valueOf("Survival")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-msg-player")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 1 ? commandArgs[1] : null)).replace(String.valueOf("%gamemode%"),String.valueOf("Survival")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("Qhdy2wzKHbo1v84T",error);
                                }
                            } catch (Exception error) {
                                reportError("cZwU49jtAqaUi8VJ",error);
                            }
                        } catch (Exception error) {
                            reportError("uV5ylgYUhOY4Fkwy",error);
                        }
                    } else {
                        try {
                            ((HumanEntity) commandSender).setGameMode(GameMode.SURVIVAL);
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-message")).replace(String.valueOf("%gamemode%"),String.valueOf("Survival")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("Yb935w3igYlgTq3e",error);
                            }
                        } catch (Exception error) {
                            reportError("3UgOJwd8JrXXlsox",error);
                        }
                    }
                } else if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null,"1")) {
                    if ((commandArgs.length > 1 ? commandArgs[1] : null) != null && Bukkit.getOfflinePlayer(commandArgs.length > 1 ? commandArgs[1] : null).isOnline()) {
                        try {
                            Bukkit.getPlayer(commandArgs.length > 1 ? commandArgs[1] : null).setGameMode(GameMode.CREATIVE);
                            try {
                                Bukkit.getPlayer(commandArgs.length > 1 ? commandArgs[1] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-message")).replace(String.valueOf("%gamemode%"),String.valueOf("Creative")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-msg-player")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 1 ? commandArgs[1] : null)).replace(String.valueOf("%gamemode%"),String.valueOf("Creative")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("CUwdxr7yJGXnAQx8",error);
                                }
                            } catch (Exception error) {
                                reportError("hCaLPReVrUiQtabX",error);
                            }
                        } catch (Exception error) {
                            reportError("yGoBTmTJKmr697Ng",error);
                        }
                    } else {
                        try {
                            ((HumanEntity) commandSender).setGameMode(GameMode.CREATIVE);
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-message")).replace(String.valueOf("%gamemode%"),String.valueOf("Creative")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("vdt5ucCtaPv4rmUh",error);
                            }
                        } catch (Exception error) {
                            reportError("5yOt2Zk7BE2MJ6MF",error);
                        }
                    }
                } else if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null,"2")) {
                    if ((commandArgs.length > 1 ? commandArgs[1] : null) != null && Bukkit.getOfflinePlayer(commandArgs.length > 1 ? commandArgs[1] : null).isOnline()) {
                        try {
                            Bukkit.getPlayer(commandArgs.length > 1 ? commandArgs[1] : null).setGameMode(GameMode.ADVENTURE);
                            try {
                                Bukkit.getPlayer(commandArgs.length > 1 ? commandArgs[1] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-message")).replace(String.valueOf("%gamemode%"),String.valueOf("Adventure")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-msg-player")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 1 ? commandArgs[1] : null)).replace(String.valueOf("%gamemode%"),String.valueOf("Adventure")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("Umt72mnGOeoDwDao",error);
                                }
                            } catch (Exception error) {
                                reportError("IXy4LDCIQaTrg8No",error);
                            }
                        } catch (Exception error) {
                            reportError("bGeFSYb6V71c7FTP",error);
                        }
                    } else {
                        try {
                            ((HumanEntity) commandSender).setGameMode(GameMode.ADVENTURE);
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-message")).replace(String.valueOf("%gamemode%"),String.valueOf("Adventure")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("8CnvRsN7oDRuQ411",error);
                            }
                        } catch (Exception error) {
                            reportError("8U7Y3PK7aVcyUt4G",error);
                        }
                    }
                } else if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null,"3")) {
                    if ((commandArgs.length > 1 ? commandArgs[1] : null) != null && Bukkit.getOfflinePlayer(commandArgs.length > 1 ? commandArgs[1] : null).isOnline()) {
                        try {
                            Bukkit.getPlayer(commandArgs.length > 1 ? commandArgs[1] : null).setGameMode(GameMode.SPECTATOR);
                            try {
                                Bukkit.getPlayer(commandArgs.length > 1 ? commandArgs[1] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-message")).replace(String.valueOf("%gamemode%"),String.valueOf("Spectator")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-msg-player")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 1 ? commandArgs[1] : null)).replace(String.valueOf("%gamemode%"),String.valueOf("Spectator")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("KWuixP6IGVXjDjbD",error);
                                }
                            } catch (Exception error) {
                                reportError("PkIlEuuiD5JNSUrX",error);
                            }
                        } catch (Exception error) {
                            reportError("HOry7izew0iayki9",error);
                        }
                    } else {
                        try {
                            ((HumanEntity) commandSender).setGameMode(GameMode.SPECTATOR);
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("gm-message")).replace(String.valueOf("%gamemode%"),String.valueOf("Spectator")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("PYRE6ndVFf97Tjss",error);
                            }
                        } catch (Exception error) {
                            reportError("EyjonjDPHYbvh97I",error);
                        }
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        if (command.getName().equalsIgnoreCase("wyjebka")) {
            return true;
        }

        // /ignore player NAME toggles NAME in the sender's ignore-list, and only works for online
        // players other than the sender. list shows the names and their count, and check reports
        // whether a name is on the list. Names are stored exactly as typed, while /msg and /replay
        // look for the sender's exact name, so letter case must match.
        if (command.getName().equalsIgnoreCase("ignore")) {
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) == null) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("ignore-msg.usage")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("CHHEgdjv20Vf9POR",error);
                    }
                } else if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null,"player")) {
                    // Ignoring yourself is refused with ignore-msg.self.
                    if (!checkEquals(commandArgs.length > 1 ? commandArgs[1] : null, commandSender.getName())) {
                        if (Bukkit.getOfflinePlayer(commandArgs.length > 1 ? commandArgs[1] : null).isOnline()) {
                            // A name not yet on the list is added; a name already on it is
                            // removed, and both players are told.
                            if (!((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"ignore-list")).contains(commandArgs.length > 1 ? commandArgs[1] : null)) {
                                try {
                                    ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"ignore-list")).add(commandArgs.length > 1 ? commandArgs[1] : null);
                                    try {
                                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("ignore-msg.blocked")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 1 ? commandArgs[1] : null)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                    } catch (Exception error) {
                                        reportError("IbvOLPw47NW95ZGh",error);
                                    }
                                } catch (Exception error) {
                                    reportError("PLaMkvX8l0QCK9AZ",error);
                                }
                            } else {
                                try {
                                    ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"ignore-list")).remove(commandArgs.length > 1 ? commandArgs[1] : null);
                                    try {
                                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("ignore-msg.unblocked")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 1 ? commandArgs[1] : null)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                        try {
                                            // Only removal notifies the other player; adding a
                                            // name sends nothing to the ignored player.
                                            Bukkit.getPlayer(commandArgs.length > 1 ? commandArgs[1] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("ignore-msg.you-are-unblocked")).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                        } catch (Exception error) {
                                            reportError("qJcNTZJjFFufVhDg",error);
                                        }
                                    } catch (Exception error) {
                                        reportError("uXOvFDE8BCYknbUU",error);
                                    }
                                } catch (Exception error) {
                                    reportError("7JcZm7iK1j2hJ6tP",error);
                                }
                            }
                        } else {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("player-is-offline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("pg9UFQnr3IEdlUwF",error);
                            }
                        }
                    } else {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("ignore-msg.self")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("JNE1qQ9au8xHcmg7",error);
                        }
                    }
                } else if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null,"list")) {
                    try {
                        // %ignorelist% is the names joined by comma and space, and
                        // %ignored-players% is their count; two entries give PlayerOne, PlayerTwo
                        // and 2.
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("ignore-msg.list")).replace(String.valueOf("%ignorelist%"),String.valueOf(String.join(", ",(List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "ignore-list")))).replace(String.valueOf("%ignored-players%"),String.valueOf(((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"ignore-list")).size())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("Kl5FJfiuXXOql5aU",error);
                    }
                } else if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null,"check")) {
                    if ((commandArgs.length > 1 ? commandArgs[1] : null) != null) {
                        // check without a name gets the usage line. Otherwise the answer depends
                        // only on the list, not on whether that player is online.
                        if (((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"ignore-list")).contains(commandArgs.length > 1 ? commandArgs[1] : null)) {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("ignore-msg.check-yes")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("5Z8CsNGmS8lzLQap",error);
                            }
                        } else {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("ignore-msg.check-no")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("LIqUVzFjxWUuGbxA",error);
                            }
                        }
                    } else {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/ignore {player/list/check}")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix"))))));
                        } catch (Exception error) {
                            reportError("RN0RSDAldyQ6Y1tL",error);
                        }
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /tpaccept accepts a request from the sender's tpa-list-request: the named one, or the
        // first in the list when no name is given. The requester's name is removed from both
        // lists, the requester gets blindness, nausea and slowness, teleporting is set, and
        // tpa-info records the accepting player's name and the requester's rounded position. A
        // task then counts down once per second and, unless onPlayerMove has cleared teleporting,
        // moves the requester to the sender's location at that moment.
        if (command.getName().equalsIgnoreCase("tpaccept")) {
            Object requester = null;
            Object teleportTime = null;
            try {
                // size() is an int compared with 1.0, so any pending request passes; an empty list
                // gets tpa.tpaccept-error2.
                if (((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-request")).size() >= 1.0) {
                    if ((commandArgs.length > 0 ? commandArgs[0] : null) != null) {
                        // A name that is not in the list gets tpa.tpaccept-error; an offline
                        // requester gets player-is-offline.
                        if (((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-request")).contains(commandArgs.length > 0 ? commandArgs[0] : null)) {
                            if (Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline()) {
                                // The sender's name leaves the requester's tpa-list-sendto, and
                                // the requester leaves the sender's tpa-list-request, so the /tpa
                                // expiry task stops on its next run.
                                try {
                                    ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"tpa-list-sendto")).remove(commandSender.getName());
                                    try {
                                        ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-request")).remove(commandArgs.length > 0 ? commandArgs[0] : null);
                                        try {
                                            // The requester gets tpa.accept-sender and the sender
                                            // gets tpa.accept-reciver, both with %tp-time% taken
                                            // from tpa.teleport-time.
                                            Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.accept-sender")).replace(String.valueOf("%tp-time%"),String.valueOf(getInstance().getConfig().get("tpa.teleport-time"))).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                            try {
                                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.accept-reciver")).replace(String.valueOf("%tp-time%"),String.valueOf(getInstance().getConfig().get("tpa.teleport-time"))).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                                try {
                                                    // The effects last tpa.teleport-time seconds times
                                                    // 20 ticks; 5 seconds gives 100 ticks.
                                                    Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).addPotionEffects(new ArrayList<>(Arrays.asList(new PotionEffect(PotionEffectType.BLINDNESS,(int) (Double.parseDouble(String.valueOf(getInstance().getConfig().get("tpa.teleport-time"))) * 20),5,true,false),new PotionEffect(PotionEffectType.CONFUSION,(int) (Double.parseDouble(String.valueOf(getInstance().getConfig().get("tpa.teleport-time"))) * 20),5,true,false),new PotionEffect(PotionEffectType.SLOW,(int) (Double.parseDouble(String.valueOf(getInstance().getConfig().get("tpa.teleport-time"))) * 20),5,true,false))));
                                                    try {
                                                        PlayerDataManager.getInstance().setData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"teleporting",true);
                                                        // tpa-info is expected to be empty here. Index 0
                                                        // takes the accepting player's name and index 1 the
                                                        // requester's rounded position as Longs, matching
                                                        // the Long list onPlayerMove builds for its
                                                        // comparison.
                                                        try {
                                                            ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"tpa-info")).add(0,commandSender.getName());
                                                            try {
                                                                ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"tpa-info")).add(1,new ArrayList<>(Arrays.asList(Long.valueOf(Math.round(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getLocation().getX())),Long.valueOf(Math.round(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getLocation().getY())),Long.valueOf(Math.round(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).getLocation().getZ())))));
                                                                try {
                                                                    teleportTime = Double.parseDouble(String.valueOf(getInstance().getConfig().get("tpa.teleport-time")));
                                                                    // startTime is a copy the task can capture, because
                                                                    // teleportTime is assigned more than once in this
                                                                    // method and so is not effectively final.
                                                                    Object startTime = teleportTime;
                                                                    // counts down once per second, then teleports unless the player moved
                                                                    new BukkitRunnable() {
                                                                        // Countdown in seconds, starting at
                                                                        // tpa.teleport-time, with one run per second and the
                                                                        // first run immediate. With 3, the runs at 0, 1 and
                                                                        // 2 seconds count down to 0, and the run at 3
                                                                        // seconds teleports. With 2.5, the value goes 1.5,
                                                                        // 0.5, -0.5, so the teleport also happens at 3
                                                                        // seconds.
                                                                        Object timeLeft = startTime;

                                                                        @Override
                                                                        public void run() {
                                                                            try {
                                                                                if (!(((Number) timeLeft).doubleValue() <= 0.0)) {
                                                                                    try {
                                                                                        timeLeft = ((Number) timeLeft).doubleValue() - 1.0;
                                                                                        // teleporting is false when onPlayerMove cancelled
                                                                                        // the request; both players are told and the
                                                                                        // countdown stops.
                                                                                        if (!(Boolean) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"teleporting")) {
                                                                                            try {
                                                                                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.sender-move-reciver")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                                                                                try {
                                                                                                    Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.sender-move-sender")).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                                                                                    try {
                                                                                                        cancel();
                                                                                                    } catch (Exception error) {
                                                                                                        reportError("KLzY5dTZAeFgAHne",error);
                                                                                                    }
                                                                                                } catch (Exception error) {
                                                                                                    reportError("TYP5hIuArXs85urk",error);
                                                                                                }
                                                                                            } catch (Exception error) {
                                                                                                reportError("JwKaUa3GrcOXPtlr",error);
                                                                                            }
                                                                                        }
                                                                                    } catch (Exception error) {
                                                                                        reportError("jXLrl9Vyhh2eCNg5",error);
                                                                                    }
                                                                                } else {
                                                                                    try {
                                                                                        // The destination is the accepting player's location
                                                                                        // when the countdown ends, not where they stood when
                                                                                        // accepting.
                                                                                        Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).teleport((Entity) commandSender);
                                                                                        try {
                                                                                            cancel();
                                                                                            try {
                                                                                                // Both values are reset so the requester can take
                                                                                                // part in a new request and onPlayerMove stops
                                                                                                // checking this one.
                                                                                                PlayerDataManager.getInstance().setData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"teleporting",false);
                                                                                                try {
                                                                                                    PlayerDataManager.getInstance().setData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"tpa-info",new ArrayList<>());
                                                                                                } catch (Exception error) {
                                                                                                    reportError("YkP8QUAzD3Jr0v9D",error);
                                                                                                }
                                                                                            } catch (Exception error) {
                                                                                                reportError("ixSzEfIHACEii0fE",error);
                                                                                            }
                                                                                        } catch (Exception error) {
                                                                                            reportError("cgzMzt59o4yf2KVS",error);
                                                                                        }
                                                                                    } catch (Exception error) {
                                                                                        reportError("hhchXYAHcOlzJHDh",error);
                                                                                    }
                                                                                }
                                                                            } catch (Exception ex) {ex.printStackTrace();}
                                                                        }
                                                                    }.runTaskTimer(getInstance(),0L,20L);
                                                                } catch (Exception error) {
                                                                    reportError("PznY5P3U3Li7tLVI",error);
                                                                }
                                                            } catch (Exception error) {
                                                                reportError("dqmEOKmPiRAqmT28",error);
                                                            }
                                                        } catch (Exception error) {
                                                            reportError("v6k4h2T2DnPFa7Nn",error);
                                                        }
                                                    } catch (Exception error) {
                                                        reportError("lQujlmVXkqxFPWBY",error);
                                                    }
                                                } catch (Exception error) {
                                                    reportError("lUWpVrVQ5RkMO027",error);
                                                }
                                            } catch (Exception error) {
                                                reportError("wi7h9By7JEpDywyp",error);
                                            }
                                        } catch (Exception error) {
                                            reportError("3wYzuvDbEbAgX5xb",error);
                                        }
                                    } catch (Exception error) {
                                        reportError("8GSJGVOXHokKIR0x",error);
                                    }
                                } catch (Exception error) {
                                    reportError("ojfOZ3qrixycXbzJ",error);
                                }
                            } else {
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("player-is-offline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("ULRGGzMbAbnMcOxc",error);
                                }
                            }
                        } else {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.tpaccept-error")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("mIHuLwdOjO3rALak",error);
                            }
                        }
                    } else {
                        try {
                            // With no name, the first entry is taken. /tpa appends to the list, so
                            // this is the oldest request still pending.
                            requester = ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-request")).get(0);
                            try {
                                ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(String.valueOf(requester)),"tpa-list-sendto")).remove(commandSender.getName());
                                try {
                                    ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-request")).remove(requester);
                                    try {
                                        Bukkit.getPlayer(String.valueOf(requester)).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.accept-sender")).replace(String.valueOf("%tp-time%"),String.valueOf(getInstance().getConfig().get("tpa.teleport-time"))).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                        try {
                                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.accept-reciver")).replace(String.valueOf("%tp-time%"),String.valueOf(getInstance().getConfig().get("tpa.teleport-time"))).replace(String.valueOf("%player%"),String.valueOf(requester)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                            try {
                                                // In this branch the effects last a fixed 120 ticks
                                                // (six seconds), while the countdown still uses
                                                // tpa.teleport-time.
                                                Bukkit.getPlayer(String.valueOf(requester)).addPotionEffects(new ArrayList<>(Arrays.asList(new PotionEffect(PotionEffectType.BLINDNESS,120,5,true,false),new PotionEffect(PotionEffectType.CONFUSION,120,5,true,false),new PotionEffect(PotionEffectType.SLOW,120,5,true,false))));
                                                try {
                                                    teleportTime = Double.parseDouble(String.valueOf(getInstance().getConfig().get("tpa.teleport-time")));
                                                    try {
                                                        ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(String.valueOf(requester)),"tpa-info")).add(0,commandSender.getName());
                                                        try {
                                                            ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(String.valueOf(requester)),"tpa-info")).add(1,new ArrayList<>(Arrays.asList(Long.valueOf(Math.round(Bukkit.getPlayer(String.valueOf(requester)).getLocation().getX())),Long.valueOf(Math.round(Bukkit.getPlayer(String.valueOf(requester)).getLocation().getY())),Long.valueOf(Math.round(Bukkit.getPlayer(String.valueOf(requester)).getLocation().getZ())))));
                                                            try {
                                                                PlayerDataManager.getInstance().setData(Bukkit.getPlayer(String.valueOf(requester)),"teleporting",true);
                                                                // startTime and requesterName are copies the task
                                                                // can capture, because teleportTime and requester
                                                                // are not effectively final.
                                                                Object startTime = teleportTime;
                                                                Object requesterName = requester;
                                                                new BukkitRunnable() {
                                                                    Object timeLeft = startTime;

                                                                    @Override
                                                                    public void run() {
                                                                        try {
                                                                            if (!(((Number) timeLeft).doubleValue() <= 0.0)) {
                                                                                try {
                                                                                    timeLeft = ((Number) timeLeft).doubleValue() - 1.0;
                                                                                    if (!(Boolean) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(String.valueOf(requesterName)),"teleporting")) {
                                                                                        try {
                                                                                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.sender-move-reciver")).replace(String.valueOf("%player%"),String.valueOf(requesterName)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                                                                            try {
                                                                                                Bukkit.getPlayer(String.valueOf(requesterName)).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.sender-move-sender")).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                                                                                try {
                                                                                                    cancel();
                                                                                                } catch (Exception error) {
                                                                                                    reportError("xZPiBSpSW6SEcJsV",error);
                                                                                                }
                                                                                            } catch (Exception error) {
                                                                                                reportError("itDf2AZdqTnKFkiQ",error);
                                                                                            }
                                                                                        } catch (Exception error) {
                                                                                            reportError("ExPa6TfhotuC24xe",error);
                                                                                        }
                                                                                    }
                                                                                } catch (Exception error) {
                                                                                    reportError("f2aebfKsk0f0pdHf",error);
                                                                                }
                                                                            } else {
                                                                                try {
                                                                                    // This branch ends the countdown the same way as the
                                                                                    // named branch: the requester goes to the sender's
                                                                                    // current location.
                                                                                    Bukkit.getPlayer(String.valueOf(requesterName)).teleport((Entity) commandSender);
                                                                                    try {
                                                                                        cancel();
                                                                                        try {
                                                                                            PlayerDataManager.getInstance().setData(Bukkit.getPlayer(String.valueOf(requesterName)),"teleporting",false);
                                                                                            try {
                                                                                                PlayerDataManager.getInstance().setData(Bukkit.getPlayer(String.valueOf(requesterName)),"tpa-info",new ArrayList<>());
                                                                                            } catch (Exception error) {
                                                                                                reportError("2qYZBqkUBwQ3fDN0",error);
                                                                                            }
                                                                                        } catch (Exception error) {
                                                                                            reportError("W1u1lWcJZXHEj6te",error);
                                                                                        }
                                                                                    } catch (Exception error) {
                                                                                        reportError("Olv2Mei6KlnNkh4t",error);
                                                                                    }
                                                                                } catch (Exception error) {
                                                                                    reportError("5hUyo4Gy14FtdMD3",error);
                                                                                }
                                                                            }
                                                                        } catch (Exception ex) {ex.printStackTrace();}
                                                                    }
                                                                }.runTaskTimer(getInstance(),0L,20L);
                                                            } catch (Exception error) {
                                                                reportError("8Bn1JAvsVFB9oppx",error);
                                                            }
                                                        } catch (Exception error) {
                                                            reportError("YL8nmHhTHzNzUjx6",error);
                                                        }
                                                    } catch (Exception error) {
                                                        reportError("GqGIv7pWC9C0fbF1",error);
                                                    }
                                                } catch (Exception error) {
                                                    reportError("szUvYskbYeCqrkle",error);
                                                }
                                            } catch (Exception error) {
                                                reportError("GEx5s1Wx9tOe31jJ",error);
                                            }
                                        } catch (Exception error) {
                                            reportError("nhsvdgw5IPEOYrCP",error);
                                        }
                                    } catch (Exception error) {
                                        reportError("kbFGX76m64kMYfgS",error);
                                    }
                                } catch (Exception error) {
                                    reportError("7OJLt7ASVs0FliWZ",error);
                                }
                            } catch (Exception error) {
                                reportError("qsilqq68ORwXRCUp",error);
                            }
                        } catch (Exception error) {
                            reportError("4nZcgmKIzDrxi3U0",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.tpaccept-error2")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("o8wbFHDxQmfSA0Fu",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /tpadeny removes a request the same way /tpaccept does, by name or by taking the first
        // entry. It sends tpa.deny-sender to the requester and tpa.deny-reciver to the sender; no
        // teleport or effects follow. The /tpa expiry task then finds the name gone from the list
        // and stops.
        if (command.getName().equalsIgnoreCase("tpadeny")) {
            Object requester = null;
            try {
                if (((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-request")).size() >= 1.0) {
                    if ((commandArgs.length > 0 ? commandArgs[0] : null) != null) {
                        if (((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-request")).contains(commandArgs.length > 0 ? commandArgs[0] : null)) {
                            if (Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline()) {
                                try {
                                    ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"tpa-list-sendto")).remove(commandSender.getName());
                                    try {
                                        ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-request")).remove(commandArgs.length > 0 ? commandArgs[0] : null);
                                        try {
                                            // The requester gets tpa.deny-sender and the sender
                                            // gets tpa.deny-reciver.
                                            Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.deny-sender")).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                            try {
                                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.deny-reciver")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                            } catch (Exception error) {
                                                reportError("dkJhrtGUvxsBBAj6",error);
                                            }
                                        } catch (Exception error) {
                                            reportError("6x8HwLXZxH4ULyFM",error);
                                        }
                                    } catch (Exception error) {
                                        reportError("szsnrPexmhpXledB",error);
                                    }
                                } catch (Exception error) {
                                    reportError("Czdo32HQEy42wBdR",error);
                                }
                            } else {
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("player-is-offline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("vx32PBGjfYgvjRtC",error);
                                }
                            }
                        } else {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.tpaccept-error")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("TESAo8uMWMH5z6mQ",error);
                            }
                        }
                    } else {
                        try {
                            requester = ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-request")).get(0);
                            try {
                                ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(String.valueOf(requester)),"tpa-list-sendto")).remove(commandSender.getName());
                                try {
                                    ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-request")).remove(requester);
                                    try {
                                        Bukkit.getPlayer(String.valueOf(requester)).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.deny-sender")).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                        try {
                                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.deny-reciver")).replace(String.valueOf("%player%"),String.valueOf(requester)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                        } catch (Exception error) {
                                            reportError("EORNdHsY13uYAcSW",error);
                                        }
                                    } catch (Exception error) {
                                        reportError("006sKjuCdN6x9wIP",error);
                                    }
                                } catch (Exception error) {
                                    reportError("jdkW5Pi6QSXSlgyA",error);
                                }
                            } catch (Exception error) {
                                reportError("V6noUKuOrEXlYKxx",error);
                            }
                        } catch (Exception error) {
                            reportError("Wt92047PtRe5p1U7",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.tpaccept-error2")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("SJzfpc28m5eDKZZN",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /replay sends a message to the player stored in lastmsg.player. /msg writes that key
        // only for the sender, so it points at the last player this sender messaged. Unlike /msg,
        // every argument is part of the text, because no recipient name is given.
        if (command.getName().equalsIgnoreCase("replay")) {
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) != null) {
                    // With no stored recipient, the sender gets messages-msg.replay-error.
                    if (PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "lastmsg.player") != null) {
                        if (Bukkit.getOfflinePlayer(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "lastmsg.player"))).isOnline()) {
                            // The stored recipient's ignore-list must not contain the sender's
                            // name.
                            if (!((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "lastmsg.player"))),"ignore-list")).contains(commandSender.getName())) {
                                try {
                                    // The message is all arguments joined by spaces, with
                                    // placeholders %message%, %reciver% and %sender%.
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("messages-msg.send")).replace(String.valueOf("%message%"),String.valueOf(String.join(" ",createList(commandArgs)))).replace(String.valueOf("%reciver%"),String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "lastmsg.player"))).replace(String.valueOf("%sender%"),String.valueOf(commandSender.getName()))));
                                    try {
                                        Bukkit.getPlayer(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "lastmsg.player"))).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("messages-msg.recive")).replace(String.valueOf("%message%"),String.valueOf(String.join(" ",createList(commandArgs)))).replace(String.valueOf("%reciver%"),String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender, "lastmsg.player"))).replace(String.valueOf("%sender%"),String.valueOf(commandSender.getName()))));
                                    } catch (Exception error) {
                                        reportError("SlaYnRhjYENq3Hwa",error);
                                    }
                                } catch (Exception error) {
                                    reportError("D2ZPbZov899ejm7f",error);
                                }
                            } else {
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("ignore-msg.you-are-blocked")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("DwBAVFHq3nxVzET6",error);
                                }
                            }
                        } else {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("messages-msg.replay-playeroffline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                try {
                                    // An offline stored recipient is cleared, so the next /replay
                                    // gets messages-msg.replay-error until /msg sets a new
                                    // recipient.
                                    PlayerDataManager.getInstance().setData((OfflinePlayer) commandSender,"lastmsg.player",null);
                                } catch (Exception error) {
                                    reportError("UZuItd9xiaYG82Y8",error);
                                }
                            } catch (Exception error) {
                                reportError("AycEW5wJTVgRckkQ",error);
                            }
                        }
                    } else {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("messages-msg.replay-error")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("lGkOl4QFaUyiNWSo",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/r {message}")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix"))))));
                    } catch (Exception error) {
                        reportError("1nPmY7DBEU8Lo0xY",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /thunder, /night, /day and /sun run vanilla weather and time commands as the sender, for
        // operators only; anyone else gets a short refusal.
        if (command.getName().equalsIgnoreCase("thunder")) {
            try {
                if (commandSender.isOp()) {
                    try {
                        Bukkit.dispatchCommand(commandSender,"weather thunder");
                        try {
                            Bukkit.dispatchCommand(commandSender,"time set night");
                        } catch (Exception error) {
                            reportError("szyL2BcddFRBTtAw",error);
                        }
                    } catch (Exception error) {
                        reportError("X5Hifm0I8VI4Y6Eh",error);
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cUnable to use it"));
                    } catch (Exception error) {
                        reportError("ip7ZPVVL5Inb1kfs",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        if (command.getName().equalsIgnoreCase("night")) {
            try {
                if (commandSender.isOp()) {
                    try {
                        Bukkit.dispatchCommand(commandSender,"time set night");
                    } catch (Exception error) {
                        reportError("V6TFkGVmHfa3Va8y",error);
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cUnable to use it"));
                    } catch (Exception error) {
                        reportError("ROHnWPTrd1EocGFA",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        if (command.getName().equalsIgnoreCase("day")) {
            try {
                if (commandSender.isOp()) {
                    try {
                        Bukkit.dispatchCommand(commandSender,"time set day");
                    } catch (Exception error) {
                        reportError("CrXr4gDruDH2NZoK",error);
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cUnable to use it"));
                    } catch (Exception error) {
                        reportError("Ct3lz0mkXxXQ1LB9",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        if (command.getName().equalsIgnoreCase("sun")) {
            try {
                if (commandSender.isOp()) {
                    try {
                        Bukkit.dispatchCommand(commandSender,"weather clear");
                        try {
                            Bukkit.dispatchCommand(commandSender,"time set day");
                        } catch (Exception error) {
                            reportError("UI5hO2PQnUNMIepK",error);
                        }
                    } catch (Exception error) {
                        reportError("Yg6cZPGBjUKxOsnq",error);
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cUnable to use it"));
                    } catch (Exception error) {
                        reportError("LeRFGTlFDNeYdXgW",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /msg needs a recipient and at least one word. It refuses messages to yourself and to
        // offline recipients, and stops when the recipient's ignore-list contains the sender's
        // name. The recipient is stored in the sender's lastmsg.player for /replay.
        if (command.getName().equalsIgnoreCase("msg")) {
            try {
                if (createList(commandArgs).size() >= 2.0) {
                    // Compared exactly, so naming yourself with different letter case is not
                    // caught here.
                    if (!checkEquals(commandSender.getName(), commandArgs.length > 0 ? commandArgs[0] : null)) {
                        if (Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline()) {
                            // The recipient's ignore-list is checked for the sender's exact name.
                            if (!((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"ignore-list")).contains(commandSender.getName())) {
                                try {
                                    // Stored before sending, so /replay targets this recipient
                                    // even if a send below fails.
                                    PlayerDataManager.getInstance().setData((OfflinePlayer) commandSender,"lastmsg.player",commandArgs.length > 0 ? commandArgs[0] : null);
                                    try {
                                        // The text is rebuilt from the joined arguments:
                                        // replaceFirst removes the first space, then the first
                                        // occurrence of the recipient name. So /msg Player1 hi
                                        // there goes Player1 hi there, then Player1hi there, then
                                        // hi there. The name is used as a regular expression.
                                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("messages-msg.send")).replace(String.valueOf("%message%"),String.valueOf(String.join(" ",createList(commandArgs)).replaceFirst(" ","").replaceFirst(commandArgs.length > 0 ? commandArgs[0] : null,""))).replace(String.valueOf("%reciver%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%sender%"),String.valueOf(commandSender.getName()))));
                                        try {
                                            Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("messages-msg.recive")).replace(String.valueOf("%message%"),String.valueOf(String.join(" ",createList(commandArgs)).replaceFirst(" ","").replaceFirst(commandArgs.length > 0 ? commandArgs[0] : null,""))).replace(String.valueOf("%reciver%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%sender%"),String.valueOf(commandSender.getName()))));
                                        } catch (Exception error) {
                                            reportError("NWQYH2ExwOGqZwGV",error);
                                        }
                                    } catch (Exception error) {
                                        reportError("Upe0EYTgcHBkFYcV",error);
                                    }
                                } catch (Exception error) {
                                    reportError("Do8p6EsxKYOSy4IE",error);
                                }
                            } else {
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("ignore-msg.you-are-blocked")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("vgr6ozgGtlTABF9j",error);
                                }
                            }
                        } else {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("player-is-offline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("6PEcmpe3jW0EzDqm",error);
                            }
                        }
                    } else {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("messages-msg.selfmsg")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("OwcXg07Rn2TcEhE3",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/msg {player} {message}")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix"))))));
                    } catch (Exception error) {
                        reportError("xZXP7JkgfVVRK2Xv",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /tpa adds the sender's name to the target's tpa-list-request and the target to the
        // sender's tpa-list-sendto, tells both players, and starts an expiry task. It refuses
        // requests to yourself, a repeat request while one is pending, offline targets, and
        // targets whose list has reached tpa.max-requests.
        if (command.getName().equalsIgnoreCase("tpa")) {
            Object acceptTime = null;
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) != null) {
                    // A request to yourself gets tpa.self-cmd.
                    if (checkEquals(commandArgs.length > 0 ? commandArgs[0] : null, commandSender.getName())) {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.self-cmd")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("F3Cb47s0XEHlNJbR",error);
                        }
                    } else if (!Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline() || !((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"tpa-list-request")).contains(commandSender.getName())) {
                        if (Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline()) {
                            // The list size is compared with tpa.max-requests rounded to a whole
                            // number: with a value of 3, three pending requests block a fourth.
                            if (!((double) ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"tpa-list-request")).size() >= Math.round(Double.parseDouble(String.valueOf(getInstance().getConfig().get("tpa.max-requests")))))) {
                                // Both sides are updated together: the target's request list gains
                                // the sender, and the sender's send list gains the target.
                                try {
                                    ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"tpa-list-request")).add(commandSender.getName());
                                    try {
                                        ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-sendto")).add(commandArgs.length > 0 ? commandArgs[0] : null);
                                        try {
                                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.request-sender")).replace(String.valueOf("%accepttime%"),String.valueOf(getInstance().getConfig().get("tpa.accept-time"))).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                            try {
                                                Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.request-reciver")).replace(String.valueOf("%accepttime%"),String.valueOf(getInstance().getConfig().get("tpa.accept-time"))).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                                try {
                                                    // accept-time is parsed as a double, so fractional
                                                    // seconds are allowed. startTime copies it for the
                                                    // task, because acceptTime is not effectively final.
                                                    acceptTime = Double.parseDouble(String.valueOf(getInstance().getConfig().get("tpa.accept-time")));
                                                    Object startTime = acceptTime;
                                                    // expires the request once the accept time has run out
                                                    new BukkitRunnable() {
                                                        // One run per second, with the first run immediate.
                                                        // With an accept-time of 30, the countdown reaches 0
                                                        // on the run at 29 seconds and the request expires
                                                        // on the run at 30 seconds.
                                                        Object timeLeft = startTime;

                                                        @Override
                                                        public void run() {
                                                            try {
                                                                if (!(((Number) timeLeft).doubleValue() <= 0.0)) {
                                                                    try {
                                                                        timeLeft = ((Number) timeLeft).doubleValue() - 1.0;
                                                                        // cancel() only stops future runs; the rest of this
                                                                        // run still executes, including the list check
                                                                        // below.
                                                                        if (!Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null).isOnline() || !((OfflinePlayer) commandSender).isOnline()) {
                                                                            try {
                                                                                cancel();
                                                                            } catch (Exception error) {
                                                                                reportError("EcojE5s4E0xiZJ9g",error);
                                                                            }
                                                                        }
                                                                        // A name missing from the target's list means the
                                                                        // request was accepted, denied, or cleared when a
                                                                        // player left, so the task stops without sending
                                                                        // timeout messages.
                                                                        if (!((List) PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(commandArgs.length > 0 ? commandArgs[0] : null),"tpa-list-request")).contains(commandSender.getName())) {
                                                                            try {
                                                                                timeLeft = -1.0;
                                                                                try {
                                                                                    cancel();
                                                                                } catch (Exception error) {
                                                                                    reportError("GiAdRFGaVFhnM6fq",error);
                                                                                }
                                                                            } catch (Exception error) {
                                                                                reportError("ZJ1dSNOzxDUdb3cQ",error);
                                                                            }
                                                                        }
                                                                    } catch (Exception error) {
                                                                        reportError("GvzUMNLGbEiK5Qcn",error);
                                                                    }
                                                                } else {
                                                                    // On expiry, the request is removed from both lists
                                                                    // before the timeout messages are sent.
                                                                    try {
                                                                        ((List) PlayerDataManager.getInstance().getData(Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null),"tpa-list-request")).remove(commandSender.getName());
                                                                        try {
                                                                            ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) commandSender,"tpa-list-sendto")).remove(commandArgs.length > 0 ? commandArgs[0] : null);
                                                                            try {
                                                                                timeLeft = -1.0;
                                                                                try {
                                                                                    cancel();
                                                                                    try {
                                                                                        // The target gets tpa.timeout-reciver and the sender
                                                                                        // gets tpa.timeout-sender.
                                                                                        Bukkit.getPlayer(commandArgs.length > 0 ? commandArgs[0] : null).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.timeout-reciver")).replace(String.valueOf("%player%"),String.valueOf(commandSender.getName())).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                                                                        try {
                                                                                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.timeout-sender")).replace(String.valueOf("%player%"),String.valueOf(commandArgs.length > 0 ? commandArgs[0] : null)).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                                                                        } catch (Exception error) {
                                                                                            reportError("flLV8TrL24noPKgm",error);
                                                                                        }
                                                                                    } catch (Exception error) {
                                                                                        reportError("DHi8OshqOD3ifGKX",error);
                                                                                    }
                                                                                } catch (Exception error) {
                                                                                    reportError("imx7qDVjbKtEsLSL",error);
                                                                                }
                                                                            } catch (Exception error) {
                                                                                reportError("iMWvxHOoFZcjxXVE",error);
                                                                            }
                                                                        } catch (Exception error) {
                                                                            reportError("3jAmv6GkooUIBQ0X",error);
                                                                        }
                                                                    } catch (Exception error) {
                                                                        reportError("F1EYis9lBzpgkkex",error);
                                                                    }
                                                                }
                                                            } catch (Exception ex) {ex.printStackTrace();}
                                                        }
                                                    }.runTaskTimer(getInstance(),0L,20L);
                                                } catch (Exception error) {
                                                    reportError("PyVvaBFkZTOFK7Yb",error);
                                                }
                                            } catch (Exception error) {
                                                reportError("v7KB92aMddyhV5zv",error);
                                            }
                                        } catch (Exception error) {
                                            reportError("OHDQqLHAUwxYM4wA",error);
                                        }
                                    } catch (Exception error) {
                                        reportError("NuyDyk0acj6wmIIK",error);
                                    }
                                } catch (Exception error) {
                                    reportError("sJnajZF3dUrwZLBD",error);
                                }
                            } else {
                                try {
                                    commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.request-error")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                                } catch (Exception error) {
                                    reportError("IXU5pQQnIDXwpcvv",error);
                                }
                            }
                        } else {
                            try {
                                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("player-is-offline")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                            } catch (Exception error) {
                                reportError("i9vWAKvbwPsVS2LU",error);
                            }
                        }
                    } else {
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("tpa.already-send")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                        } catch (Exception error) {
                            reportError("omqz1hcsU4EA8GEr",error);
                        }
                    }
                } else {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/tpa {player}")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("EQz7VKybQFzWIwuM",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // /bettersmp with no argument shows an info panel and plays the level-up sound. Only an
        // operator passing rl or reload gets a config reload; any other argument, or any argument
        // from a non-operator, gets the usage line.
        if (command.getName().equalsIgnoreCase("bettersmp")) {
            try {
                if ((commandArgs.length > 0 ? commandArgs[0] : null) == null) {
                    try {
                        // Sent as one array of lines: a header, author, status, the version from
                        // plugin.yml, license and storage notes, the configured prefix, and a
                        // footer.
                        commandSender.sendMessage(new ArrayList<String>(Arrays.asList(ChatColor.translateAlternateColorCodes('&',"&7&l&m-======&r &3&lBetter&b&lSMP &7&l&m======-"),ChatColor.translateAlternateColorCodes('&',"&3Aut&bhor &8• &7Brindlewood"),ChatColor.translateAlternateColorCodes('&',"&3Sta&btus &8• &a&oStable"),ChatColor.translateAlternateColorCodes('&',"&3Ver&bsion &8• &7") + getInstance().getDescription().getVersion(),ChatColor.translateAlternateColorCodes('&',"&3Lice&bnse &8• &7Free (for now 0.1.2 paid version) "),ChatColor.translateAlternateColorCodes('&',"&3Sto&brage &8• &7&oSoon...(0.1.2)"),ChatColor.translateAlternateColorCodes('&',"&3Pre&bfix &8• ") + ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("prefix"))),ChatColor.translateAlternateColorCodes('&',"&7&l&m-=======================-"))).toArray(new String[0]));
                        try {
                            ((Player) commandSender).playSound(((Entity) commandSender).getLocation(),Sound.ENTITY_PLAYER_LEVELUP,100.0F,0.0F);
                        } catch (Exception error) {
                            reportError("LZjcC8KF4ckIoSfY",error);
                        }
                    } catch (Exception error) {
                        reportError("nOQMfFffNkcfukKz",error);
                    }
                } else if (!checkEquals(commandArgs.length > 0 ? commandArgs[0] : null,"rl") && !checkEquals(commandArgs.length > 0 ? commandArgs[0] : null,"reload") || !commandSender.isOp()) {
                    try {
                        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("command-usage")).replace(String.valueOf("%command%"),String.valueOf("/bsmp(bettersmp) rl(reload),cmds(commands)")).replace(String.valueOf("%prefix%"),String.valueOf(getInstance().getConfig().get("prefix")))));
                    } catch (Exception error) {
                        reportError("1ovWYM8s76yscrRR",error);
                    }
                } else {
                    try {
                        // reloadConfig rereads config.yml from disk into the plugin's
                        // configuration; data.yml and player data are left untouched.
                        getInstance().reloadConfig();
                        try {
                            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',ChatColor.translateAlternateColorCodes('&',"&6[&3Better&bSMP&6] &eConfig is probably reloaded &6&l| &eAuthor: and ya i know i need to fix this but now pls use &6/rl confirm")));
                        } catch (Exception error) {
                            reportError("tUeaxw1PpmlzPagh",error);
                        }
                    } catch (Exception error) {
                        reportError("Vm8Eg5KgibEfyLwd",error);
                    }
                }
            } catch (Exception e) {e.printStackTrace();}
            return true;
        }

        // Any command name not matched above also returns true, so Bukkit prints no usage text for
        // it.
        return true;
    }
}

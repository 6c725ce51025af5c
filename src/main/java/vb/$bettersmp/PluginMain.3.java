package vb.$bettersmp;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.permissions.ServerOperator;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Main plugin class, which also listens for its own join and quit events. Vault services are
 * cached in static fields.
 */
public class PluginMain extends JavaPlugin implements Listener {
	
	private static PluginMain instance;
	public static Chat vaultChat = null;
	public static Economy vaultEconomy = null;
	public static Permission vaultPermission = null;

	public static void procedure(final String schemaId, final java.util.List args) throws Exception {
	}
	public static java.lang.Object function(final String schemaId, final java.util.List args) throws Exception {
		return null;
	}
	/**
	 * A List argument is returned itself, not copied. Arrays are read through reflection, so
	 * primitive arrays work too. An Iterator is drained, and any other value becomes a one-element
	 * list. A null argument throws at getClass().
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
	 * Copies a bundled classpath resource to the same relative path under the data folder. This
	 * happens only when no file exists there, so an existing file is never overwritten.
	 */
	public static void createResourceFile(final String path) {
		final Path filePath = PluginMain.getInstance().getDataFolder().toPath().resolve(path);
		if (Files.notExists(filePath)) {
			try (InputStream inputStream = PluginMain.class.getResourceAsStream("/" + path)) {
				// The parent folders must exist before Files.copy can create the file.
				Files.createDirectories(filePath.getParent());
				Files.copy(inputStream, filePath);
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public static PluginMain getInstance() {
		return instance;
	}
	
	/**
	 * The provider is looked up once and then cached. With no Chat provider registered,
	 * getRegistration returns null and this throws NullPointerException.
	 */
	public static Chat getVaultChat() {
		if (vaultChat == null) {
			vaultChat = Bukkit.getServicesManager().getRegistration(Chat.class).getProvider();
		}
		return vaultChat;
	}
	
	/**
	 * Cached after the first lookup. It throws NullPointerException when no Economy provider is
	 * registered.
	 */
	public static Economy getVaultEconomy() {
		if (vaultEconomy == null) {
			vaultEconomy = Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
		}
		return vaultEconomy;
	}
	
	/**
	 * Cached after the first lookup. It throws NullPointerException when no Permission provider is
	 * registered.
	 */
	public static Permission getVaultPermission() {
		if (vaultPermission == null) {
			vaultPermission = Bukkit.getServicesManager().getRegistration(Permission.class).getProvider();
		}
		return vaultPermission;
	}
	
	
	
	

	@EventHandler(priority = EventPriority.NORMAL)
	public void event1(PlayerJoinEvent event) throws Exception {
        try {
        	Object setup$ = null;
			setup$ = false;
			// Only keys that are still null get defaults, and existing values are left unchanged.
			if (PlayerDataManager.getInstance().getData((OfflinePlayer) event.getPlayer(), "teleporting") == null) {
				try {
					PlayerDataManager.getInstance().setData((OfflinePlayer) event.getPlayer(), "teleporting", false);
					try {
						setup$ = true;
					} catch(Exception $e) {
						PluginMain.reportError("3N20Oxv0ygoA0kj3", $e);
					}
				} catch(Exception $e) {
					PluginMain.reportError("vOXD2a4l4K3N1T2A", $e);
				}
			}
			if (PlayerDataManager.getInstance().getData((OfflinePlayer) event.getPlayer(), "hometp") == null) {
				try {
					PlayerDataManager.getInstance().setData((OfflinePlayer) event.getPlayer(), "hometp", "nothing");
					try {
						setup$ = true;
					} catch(Exception $e) {
						PluginMain.reportError("UPmVJlKKc1yUrmJ9", $e);
					}
				} catch(Exception $e) {
					PluginMain.reportError("8aZ2PjyRiwcz1elO", $e);
				}
			}
			// Each of these keys starts as an empty list. The quit handler casts them to List and
			// calls size(), so a missing key there throws and skips the rest of that handler.
			for (Object loopValue : new ArrayList<>(Arrays.asList("ignore-list", "tpa-list-request", "tpa-list-sendto", "tpa-info", "homes-cords", "homes-names"))) {
				final Object listItem$ = loopValue;
				if (PlayerDataManager.getInstance().getData((OfflinePlayer) event.getPlayer(), String.valueOf(listItem$)) == null) {
					try {
						PlayerDataManager.getInstance().setData((OfflinePlayer) event.getPlayer(), String.valueOf(listItem$), new ArrayList<>());
						try {
							setup$ = true;
						} catch(Exception $e) {
							PluginMain.reportError("MZD3gYhOYhZKitxh", $e);
						}
					} catch(Exception $e) {
						PluginMain.reportError("S96mmRRzgoMgaaAW", $e);
					}
				}
			}
			// The runnable needs an effectively final copy because setup$ is reassigned above. The
			// field inside the runnable reads that copy.
			final Object finalSetup$ = setup$;
			// The kick runs 10 ticks later, half a second at the normal 20 ticks per second. It
			// happens only when at least one key was just created, so a player whose data is
			// already set up is never kicked.
			new BukkitRunnable(){
				private Object setup$ = finalSetup$;
				public void run() {
					try {
						if (((boolean)(boolean) setup$)) {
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
				event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("messages-jl.join")).replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName())).replace(String.valueOf("%prefix%"), String.valueOf(PluginMain.getInstance().getConfig().get("prefix")))));
				// Only operators are told about an update.
				if ((PluginMain.hasSpigotUpdate("105137")) && ((boolean)(boolean) ((ServerOperator) event.getPlayer()).isOp())) {
					try {
						event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&6[&3Better&bSMP&6] &ePlugin has new version download update from here: &6&nhttps://www.spigotmc.org/resources/better-smp.105137/")));
					} catch(Exception $e) {
						PluginMain.reportError("zfeVwE2eQXKX27tI", $e);
					}
				}
				if ((PluginMain.checkEquals(PluginMain.getInstance().getConfig().get("tab.enabled"), "true"))) {
					try {
						event.getPlayer().setPlayerListHeaderFooter(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("tab.header"))), ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("tab.footer"))));
						// This inner try keeps the header and footer already set if building the
						// list name fails, for example when no Vault chat provider is registered.
						try {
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

	@EventHandler(priority = EventPriority.NORMAL)
	public void event2(PlayerQuitEvent event) throws Exception {
        try {
        	Object requestList$ = null;
        	Object sendToList$ = null;
			event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("messages-jl.leave")).replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName())).replace(String.valueOf("%prefix%"), String.valueOf(PluginMain.getInstance().getConfig().get("prefix")))));
			// A size of at least 1 means the list is non-empty. A null entry throws here and lands
			// in the outermost catch.
			if (((double)(double) ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) event.getPlayer(), "tpa-list-request")).size()) >= (1)) {
				try {
					// The stored list is replaced by a new empty one before messaging, so the loop
					// below still walks the old entries.
					requestList$ = PlayerDataManager.getInstance().getData((OfflinePlayer) event.getPlayer(), "tpa-list-request");
					try {
						PlayerDataManager.getInstance().setData((OfflinePlayer) event.getPlayer(), "tpa-list-request", new ArrayList<>());
						if ((PluginMain.checkEquals(PluginMain.getInstance().getConfig().get("tpa.left-server-messages"), "true"))) {
							for (Object loopValue : (List) requestList$) {
								final Object requestListMember$ = loopValue;
								try {
									// getPlayer returns null for a name that is not online. The
									// per-member catch keeps one such name from stopping the
									// others.
									Bukkit.getPlayer(String.valueOf(requestListMember$)).sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("tpa.reciver-left-server")).replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName())).replace(String.valueOf("%prefix%"), String.valueOf(PluginMain.getInstance().getConfig().get("prefix")))));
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
			if (((double)(double) ((List) PlayerDataManager.getInstance().getData((OfflinePlayer) event.getPlayer(), "tpa-list-sendto")).size()) >= (1)) {
				try {
					sendToList$ = PlayerDataManager.getInstance().getData((OfflinePlayer) event.getPlayer(), "tpa-list-sendto");
					try {
						PlayerDataManager.getInstance().setData((OfflinePlayer) event.getPlayer(), "tpa-list-sendto", new ArrayList<>());
						// Removes the quitting player's name from each target's request list, so
						// no target keeps a request from a player who left.
						for (Object loopValue : (List) sendToList$) {
							final Object sendListMember$ = loopValue;
							try {
								((List) PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(String.valueOf(sendListMember$)), "tpa-list-request")).remove(event.getPlayer().getName());
							} catch(Exception $e) {
								PluginMain.reportError("UawTNHBL81jPjnie", $e);
							}
						}
						if ((PluginMain.checkEquals(PluginMain.getInstance().getConfig().get("tpa.left-server-messages"), "true"))) {
							for (Object loopValue : (List) sendToList$) {
								final Object sendListMember$ = loopValue;
								try {
									((List) PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(String.valueOf(sendListMember$)), "tpa-list-request")).remove(event.getPlayer().getName());
									try {
										Bukkit.getPlayer(String.valueOf(sendListMember$)).sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(PluginMain.getInstance().getConfig().get("tpa.sender-left-server")).replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName())).replace(String.valueOf("%prefix%"), String.valueOf(PluginMain.getInstance().getConfig().get("prefix")))));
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
}

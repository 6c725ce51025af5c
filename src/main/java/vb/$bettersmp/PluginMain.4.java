package vb.$bettersmp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

// Event listeners that handle chat formatting, tab completion, damage messages,
// creeper explosions and player movement.
// Members used here but declared elsewhere in the class:
//   public static PluginMain getInstance()
//   public static Chat getVaultChat()
//   public static void reportError(String id, Exception error) throws Exception
//   public static boolean checkEquals(Object o1, Object o2)
public class PluginMain extends JavaPlugin implements Listener{
	
	/**
	 * Matches '#' plus six hex digits, each captured on its own, so replaceAll can turn "#a1b2c3"
	 * into "&x&a&1&b&2&c&3". translateAlternateColorCodes then turns that into the legacy hex
	 * colour sequence.
	 */
	public static Pattern HEX_PATTERN = Pattern.compile("#([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])");
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void event3(AsyncPlayerChatEvent event) throws Exception {
		try {
			// The vanilla chat line is cancelled and replaced by a broadcast of the configured
			// style.
			event.setCancelled(true);
			try {
				// %message% is substituted first, so placeholder text the player types is also
				// replaced by the later steps. '&' codes in the message are translated too.
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
				    String.valueOf(getInstance().getConfig().get("custom-chat-style"))
				        .replace(String.valueOf("%message%"), String.valueOf(event.getMessage()))
				        .replace(String.valueOf("%suffix%"), String.valueOf(getVaultChat().getGroupSuffix(event.getPlayer().getWorld(), getVaultChat().getPrimaryGroup(
				        event.getPlayer()))))
				        .replace(String.valueOf("%player%"), String.valueOf(event.getPlayer().getName()))
				        .replace(String.valueOf("%prefix%"), String.valueOf(getVaultChat().getGroupPrefix(String.valueOf(event.getPlayer().getWorld()), getVaultChat().getPrimaryGroup(event.getPlayer()))))));
			} catch (Exception error) {
				reportError("vvyte6qzaoAJ8i9R", error);
			}
		} catch (Exception error) {
			reportError("enFWKh04DwGqLs7Z", error);
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void event4(PlayerCommandSendEvent event) throws Exception {

	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void event5(TabCompleteEvent event) throws Exception {
		// The candidates keep their trailing space. They match the buffer as it looks right after
		// the command word and its space, before any argument is typed.
		for ( Object cmd :  new ArrayList<>(Arrays.asList("/bettersmp ", "/bsmp ")) ) {
			if (checkEquals(event.getBuffer(), cmd) == true) {
				try {
					event.setCompletions(new ArrayList<>(Arrays.asList("rl", "reload", "commands", "cmds")));
				} catch (Exception error) {
					reportError("jp44goHfM7uvnnpX", error);
				}
			}
		}
		if (checkEquals(event.getBuffer(), "/ignore ") == true) {
			try {
				event.setCompletions(new ArrayList<>(Arrays.asList("list", "check", "player")));
			} catch (Exception error) {
				reportError("w2ydH0nz3hefIZOv", error);
			}
		}
		if (checkEquals(event.getBuffer(), "/gm ") == true) {
			try {
				event.setCompletions(new ArrayList<>(Arrays.asList("0", "1", "2", "3")));
			} catch (Exception error) {
				reportError("4bjEzX8zyihsI6lZ", error);
			}
		}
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
					// The sender is cast to OfflinePlayer, so a console tab-complete throws
					// ClassCastException, which is reported. The stored "homes-names" list is
					// passed in as the completion list.
					event.setCompletions((List<String>) PlayerDataManager.getInstance().getData((OfflinePlayer) event.getSender(), "homes-names"));
				} catch (Exception error) {
					reportError("ikSHTjeaaNkeI9Gh", error);
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void event6(EntityDamageByEntityEvent event) throws Exception {
		// Only a player damager receives the action-bar message.
		if (checkEquals(getInstance().getConfig().get("show-hp-when-hit"), "true") && checkEquals(event.getDamager().getType(), EntityType.PLAYER)) {
			// Player targets show their name with underscores turned into spaces. Other entities
			// show their EntityType constant name.
			if (checkEquals(event.getEntity().getType(), EntityType.PLAYER) == true) {
				try {
					((Player) event.getDamager()).spigot().sendMessage(ChatMessageType.ACTION_BAR,
					    TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&',
					    String.valueOf(getInstance().getConfig().get("show-hp-message"))
					        .replace(String.valueOf("%maxhp%"), String.valueOf(Math.round(((Damageable) event.getEntity()).getMaxHealth())))
					        .replace(String.valueOf("%hp%"), String.valueOf(Math.round(((Damageable) event.getEntity()).getHealth())))
					        .replace(String.valueOf("%entity%"), String.valueOf(((CommandSender) event.getEntity()).getName().replace(String.valueOf("_"), String.valueOf(" "))))
					        .replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix")))
					        )));
				} catch (Exception error) {
					reportError("buiEULpWH1y3XQJk", error);
				}
			} else {
				// Health values are rounded, so 7.5 of 20.0 shows as "8" and "20". A target that
				// is not Damageable fails the cast, and the error is reported.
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

	@EventHandler(priority = EventPriority.NORMAL)
	public void event7(EntityExplodeEvent event) throws Exception {
		// The && short-circuits, so the Creeper cast only happens for creepers.
		if (checkEquals(event.getEntityType(), EntityType.CREEPER) && ((Creeper) event.getEntity()).isPowered() == true) {
			try {
				event.getEntity().getWorld().strikeLightning(event.getEntity().getLocation());
			} catch (Exception error) {
				reportError("KCMBbG62CfSQSohy", error);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@EventHandler(priority = EventPriority.NORMAL)
	public void event8(PlayerMoveEvent event) throws Exception {
		// An empty "tpa-info" list means there is no pending request. Index 0 holds the other
		// player's name and index 1 the position the move is compared against.
		if (checkEquals(PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-info"), new ArrayList<>()) == false) {
			// Positions are compared as lists of rounded longs, so x = 10.6 becomes 11. Turning
			// the head without changing block-rounded position does not cancel the teleport.
			if (((Boolean) PlayerDataManager.getInstance().getData(event.getPlayer(), "teleporting")) == true && checkEquals(new ArrayList<>(Arrays.asList(Math.round(event.getPlayer().getLocation().getX()), Math.round(event.getPlayer().getLocation().getY()), Math.round(event.getPlayer().getLocation().getZ()))), ((List<Object>) PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-info")).get((int) 1)) == false) {
				// Each step runs only if the previous one succeeded
				try {
					((List<Object>) PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(String.valueOf(((List<Object>) PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-info")).get((int) 0))), "tpa-list-request")).remove(event.getPlayer().getName());
					try {
						((List<Object>) PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-list-sendto")).remove(((List<Object>) PlayerDataManager.getInstance().getData(event.getPlayer(), "tpa-info")).get((int) 0));
						try {
							PlayerDataManager.getInstance().setData(event.getPlayer(), "teleporting", false);
							try {
								// "tpa-info" is left as it is. Only the cleared "teleporting" flag
								// keeps this block from running again on later moves.
								PlayerDataManager.getInstance().setData(event.getPlayer(), "latesttpa", new ArrayList<>());
								try {
									((LivingEntity) event.getPlayer()).removePotionEffect(PotionEffectType.SLOW);
									try {
										((LivingEntity) event.getPlayer()).removePotionEffect(PotionEffectType.CONFUSION);
										try {
											((LivingEntity) event.getPlayer()).removePotionEffect(PotionEffectType.BLINDNESS);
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
		// "nothing" marks that no home teleport is pending.
		if (checkEquals(PlayerDataManager.getInstance().getData(event.getPlayer(), "hometp"), "nothing") == false) {
			// The rounded position is looked up as "x;y;z" with contains rather than equality. For
			// example, 10.4, 64.0, -3.6 becomes "10;64;-4".
			if (((Boolean) PlayerDataManager.getInstance().getData(event.getPlayer(), "teleporting")) == true && String.valueOf(PlayerDataManager.getInstance().getData(event.getPlayer(), "hometp")).contains(String.valueOf(String.valueOf(Math.round(event.getPlayer().getLocation().getX())) + ";" + String.valueOf(Math.round(event.getPlayer().getLocation().getY())) + ";" + String.valueOf(Math.round(event.getPlayer().getLocation().getZ())))) == false) {
				try {
					// %prefix% is substituted before the hex conversion, so hex colours in the
					// prefix are converted too. The hex step must come before
					// translateAlternateColorCodes because it produces '&' codes.
					event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
					    HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("home.move"))
					        .replace(String.valueOf("%prefix%"), String.valueOf(getInstance().getConfig().get("prefix"))))
					        .replaceAll("&x&$1&$2&$3&$4&$5&$6")));
					try {
						PlayerDataManager.getInstance().setData(event.getPlayer(), "teleporting", false);
						try {
							((LivingEntity) event.getPlayer()).removePotionEffect(PotionEffectType.SLOW);
							try {
								((LivingEntity) event.getPlayer()).removePotionEffect(PotionEffectType.CONFUSION);
								try {
									((LivingEntity) event.getPlayer()).removePotionEffect(PotionEffectType.BLINDNESS);
									try {
										// This reset runs last. If an earlier step throws,
										// "hometp" stays set while "teleporting" is already false.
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

}

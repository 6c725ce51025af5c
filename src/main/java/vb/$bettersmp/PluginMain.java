package vb.$bettersmp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.regex.Pattern;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.permissions.ServerOperator;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Main plugin class. It registers itself and PlayerDataManager as event listeners, loads data.yml
 * into PERSISTENT_VARIABLES on enable and writes it back on disable.
 */
public class PluginMain extends JavaPlugin implements Listener {

    private static PluginMain instance;
    public static Chat vaultChat;
    public static Economy vaultEconomy;
    public static Permission vaultPermission;
    public static YamlConfiguration PERSISTENT_VARIABLES;
    /**
     * Matches '#' followed by six hex digits, each captured in its own group, so "#1a2B3c" gives
     * groups "1", "a", "2", "B", "3", "c".
     */
    public static Pattern HEX_PATTERN = Pattern.compile("#([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])");
    public static Object GLOBAL_d8e69d1378c916a54f67c23c151aa534;

    @Override
    public void onEnable() {
        // Set first, because every later step, including the delayed tasks, reaches the plugin
        // through getInstance().
        instance = this;
        this.getServer().getPluginManager().registerEvents(this, this);
        saveDefaultConfig();
        createResourceFile("Langs/config-pl.yml");
        this.getServer().getPluginManager().registerEvents(PlayerDataManager.getInstance(), this);
        // onDisable saves this configuration back to the same data.yml, so values set here or
        // later persist only through that save.
        PERSISTENT_VARIABLES = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "data.yml"));
        try {
            try {
                getInstance().getLogger().info("Plugin is enable!");
                // Runs 60 ticks (3 seconds at 20 ticks per second) after enable rather than during
                // it.
                new BukkitRunnable() {

                    public void run() {
                        try {
                            try {
                                new Metrics(getInstance(), 16852);
                            } catch (Exception ex) {
                                reportError("NbgKKO8VSrP1IeDe", ex);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }.runTaskLater(getInstance(), 60L);
                // Covers only players already online at enable time, such as after a reload. Each
                // key is defaulted only when it is null, so existing values are kept.
                for (Object _targetPlayers : createList(Bukkit.getOnlinePlayers())) {
                    // ignore-list data set
                    if (PlayerDataManager.getInstance().getData(((OfflinePlayer) _targetPlayers), "ignore-list") == null) {
                        try {
                            PlayerDataManager.getInstance().setData(((OfflinePlayer) _targetPlayers), "ignore-list", new ArrayList<>());
                        } catch (Exception ex) {
                            reportError("8bNC0rGHHT9geZNF", ex);
                        }
                    }

                    // tpa list request data set
                    if (PlayerDataManager.getInstance().getData(((OfflinePlayer) _targetPlayers), "tpa-list-request") == null) {
                        try {
                            PlayerDataManager.getInstance().setData(((OfflinePlayer) _targetPlayers), "tpa-list-request", new ArrayList<>());
                        } catch (Exception ex) {
                            reportError("h1PJ0ij2D539Plxc", ex);
                        }
                    }

                    // tpa list send to data set
                    if (PlayerDataManager.getInstance().getData(((OfflinePlayer) _targetPlayers), "tpa-list-sendto") == null) {
                        try {
                            PlayerDataManager.getInstance().setData(((OfflinePlayer) _targetPlayers), "tpa-list-sendto", new ArrayList<>());
                        } catch (Exception ex) {
                            reportError("dpFNFEJikyKfyLhf", ex);
                        }
                    }

                    // teleporting data set
                    if (PlayerDataManager.getInstance().getData(((OfflinePlayer) _targetPlayers), "teleporting") == null) {
                        try {
                            // Unlike the other keys, which default to empty lists, this one
                            // defaults to false.
                            PlayerDataManager.getInstance().setData(((OfflinePlayer) _targetPlayers), "teleporting", false);
                        } catch (Exception ex) {
                            reportError("ULi9YpafRsobNG5K", ex);
                        }
                    }

                    if (PlayerDataManager.getInstance().getData(((OfflinePlayer) _targetPlayers), "tpa-info") == null) {
                        try {
                            PlayerDataManager.getInstance().setData(((OfflinePlayer) _targetPlayers), "tpa-info", new ArrayList<>());
                        } catch (Exception ex) {
                            reportError("S5MMFGH9F8NeHZL7", ex);
                        }
                    }

                }
                // When an update is found, it is announced in the console and to every online
                // operator; other players are not told.
                if (hasSpigotUpdate("105137")) {
                    try {
                        getInstance().getLogger().warning(ChatColor.translateAlternateColorCodes('&', "Plugin has new version download update from here: &n" + "https://www.spigotmc.org/resources/better-smp.105137/"));
                        for (Object _targetPlayers : createList(Bukkit.getOnlinePlayers())) {
                            if (((ServerOperator) _targetPlayers).isOp()) {
                                try {
                                    ((CommandSender) _targetPlayers).sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&'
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
                // A null config value becomes the text "null" through String.valueOf and shows up
                // literally in the tab list.
                for (Object _targetPlayers : createList(Bukkit.getOnlinePlayers())) {
                    try {
                        ((Player) _targetPlayers).setPlayerListHeaderFooter(
                                ChatColor.translateAlternateColorCodes('&',
                                        String.valueOf(getInstance().getConfig().get("tab.header"))),
                                ChatColor.translateAlternateColorCodes('&',
                                        String.valueOf(getInstance().getConfig().get("tab.footer"))));
                        // Has its own try so that a failure building the name, for example from
                        // the chat lookup, does not undo the header and footer already set.
                        try {
                            ((Player) _targetPlayers).setPlayerListName(ChatColor.translateAlternateColorCodes('&',
                                    String.valueOf(String.valueOf(getInstance().getConfig().get("tab.name")).replace(String.valueOf(
                                            "%suffix%"), String.valueOf(getVaultChat().getGroupSuffix(((Entity) _targetPlayers).getWorld(),
                                            getVaultChat().getPrimaryGroup(((Player) _targetPlayers)))))
                                            .replace(String.valueOf("%player%"),
                                                    String.valueOf(((CommandSender) _targetPlayers).getName())).replace(
                                                    String.valueOf(
                                                            "%prefix%"),
                                                    String.valueOf(getVaultChat().getGroupPrefix(((Entity) _targetPlayers).getWorld().getName(),
                                                            getVaultChat().getPrimaryGroup(((Player) _targetPlayers))))))));
                        } catch (Exception _exception) {
                            reportError("nccXVF3CSo2zb541", _exception);
                        }
                    } catch (Exception ex) {
                        reportError("tQfA9Gy41xNWrqSV", ex);
                    }
                }
                // A missing or different version key both lead to replacing config.yml. Only the
                // reload command differs between the two branches.
                if (!checkEquals(getInstance().getConfig().get("version"), getInstance().getDescription().getVersion())) {
                    if (getInstance().getConfig().get("version") == null) {
                        for (Object _targetPlayers : createList(Bukkit.getOnlinePlayers())) {
                            if (((ServerOperator) _targetPlayers).isOp()) {
                                // Each online operator gets the notice five times, and the console
                                // warning is logged once per message. With no operator online,
                                // nothing is sent or logged.
                                for (int i = 0; i < (int) 5; i++) {
                                    try {
                                        ((CommandSender) _targetPlayers).sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&6[&3Better&bSMP&6] &eIn 3 seconds config is gonna be changed automaticly")));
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
                        // The 60-tick delay matches the "3 seconds" in the notice above.
                        new BukkitRunnable() {

                            public void run() {
                                try {
                                    try {
                                        // REPLACE_EXISTING overwrites any earlier config-old.yml.
                                        // If config.yml is missing, the move throws and the reload
                                        // below is not dispatched.
                                        Files.move(new File(String.valueOf(getInstance().getDataFolder()), "config.yml").toPath(), new File(String.valueOf(getInstance().getDataFolder()), "config-old.yml").toPath(), StandardCopyOption.REPLACE_EXISTING);
                                        try {
                                            // After the reload, saveDefaultConfig in onEnable
                                            // writes a fresh default config.yml, since the old one
                                            // has been moved away.
                                            Bukkit.dispatchCommand(((CommandSender) Bukkit.getConsoleSender()), "reload confirm");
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
                        for (Object _targetPlayers : createList(Bukkit.getOnlinePlayers())) {
                            if (((ServerOperator) _targetPlayers).isOp()) {
                                for (int i = 0; i < (int) 5; i++) {
                                    try {
                                        ((CommandSender) _targetPlayers).sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&6[&3Better&bSMP&6] &eIn 3 seconds config is gonna be changed automaticly")));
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
                                            Bukkit.dispatchCommand(((CommandSender) Bukkit.getConsoleSender()), "rl confirm");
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
                // "configure" is stored only when no spawn-cords value exists, and it reaches disk
                // only through the save in onDisable.
                if (PERSISTENT_VARIABLES.get("spawn-cords") == null) {
                    try {
                        PERSISTENT_VARIABLES.set("spawn-cords", "configure");
                    } catch (Exception e) {
                        reportError("NHu8jK5w41jLR6Hp", e);
                    }
                }
            } catch (Exception ex) {
                reportError("oauCHQjixf9q4zl5", ex);
            }
        } catch (Exception e) {
            // Reached only if reportError itself throws inside the inner catch.
            e.printStackTrace();
        }
    }

    @Override
    public void onDisable() {
        // Player data is saved before data.yml, so a failure while writing data.yml cannot prevent
        // the player data save.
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

}

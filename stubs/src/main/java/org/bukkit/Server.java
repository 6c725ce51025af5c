// Stand-in for the Minecraft server (see README): loads one plug-in, keeps the players, worlds, ops and
// permissions, runs the scheduler on demand and reads the console's lines (see README).
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import net.milkbowl.vault.chat.Chat;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final File root;
    private final Consumer<String> output;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final Map<String, String> playerGroups = new HashMap<>();
    private final Map<String, String[]> groupAffixes = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ServicesManager servicesManager = new ServicesManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private File pluginFile;
    private JavaPlugin plugin;
    private boolean stopped;

    /** A server whose folder is root (the plug-ins' data lies in root/plugins) and whose lines go to output. */
    public Server(File root, Consumer<String> output) throws IOException {
        this.root = root;
        this.output = output;
        Bukkit.setServer(this);
        worlds.put("world", new World("world"));
        worlds.put("world_nether", new World("world_nether"));
        servicesManager.register(Chat.class, new Chat() {
            @Override
            public String getPrimaryGroup(Player player) {
                return playerGroups.getOrDefault(player.getName().toLowerCase(), "default");
            }

            @Override
            public String getGroupPrefix(String world, String group) {
                return groupAffixes.getOrDefault(group, new String[] {"", ""})[0];
            }

            @Override
            public String getGroupSuffix(String world, String group) {
                return groupAffixes.getOrDefault(group, new String[] {"", ""})[1];
            }
        });
        File bStatsConfig = new File(root, "plugins/bStats/config.yml");
        if (!bStatsConfig.exists()) {
            bStatsConfig.getParentFile().mkdirs();
            Files.writeString(bStatsConfig.toPath(), "enabled: false\n", StandardCharsets.UTF_8);
        }
    }

    public static UUID offlineUniqueId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void out(String line) {
        output.accept(ChatColor.stripColor(line));
    }

    public File getRoot() {
        return root;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public boolean isStopped() {
        return stopped;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Returns a fresh copy in join order; Spigot returns an unmodifiable view of the online
     * players.
     */
    public List<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /**
     * Only an exact name matches, ignoring case; Spigot's getPlayer also returns the best online
     * player whose name starts with the given text.
     */
    public Player getPlayer(String name) {
        return name == null ? null : players.get(name.toLowerCase());
    }

    /**
     * Each call for an offline name builds a new object, unlike Spigot, which caches offline
     * players; the UUID is the same offline-mode one Spigot derives from the name.
     */
    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayer(name);
        return player != null ? player : new OfflinePlayer() {
            @Override
            public boolean isOnline() {
                return false;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public UUID getUniqueId() {
                return offlineUniqueId(name);
            }
        };
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    public boolean hasPermission(String name, String permission) {
        return permissions.getOrDefault(name.toLowerCase(), Set.of()).contains(permission);
    }

    /** Loads the plug-in from its jar or classes folder and enables it. */
    public void load(File file) throws Exception {
        pluginFile = file;
        plugin = JavaPluginLoader.load(this, file);
        try {
            JavaPluginLoader.setEnabled(plugin, true);
        } catch (Throwable e) {
            System.err.println("Error occurred while enabling " + plugin.getDescription().getName());
            e.printStackTrace();
            drop(plugin);
        }
    }

    private void drop(JavaPlugin old) {
        scheduler.cancelTasks(old);
        pluginManager.unregisterEvents(old);
    }

    public void disable() {
        if (plugin != null && plugin.isEnabled()) {
            try {
                JavaPluginLoader.setEnabled(plugin, false);
            } catch (Throwable e) {
                System.err.println("Error occurred while disabling " + plugin.getDescription().getName());
                e.printStackTrace();
            }
            drop(plugin);
        }
    }

    public void reload() throws Exception {
        disable();
        load(pluginFile);
    }

    /**
     * Only disables the plug-in and sets a flag, so no quit event fires for online players, unlike
     * Spigot's shutdown, which kicks them first.
     */
    public void stop() {
        disable();
        stopped = true;
    }

    public void tick() {
        scheduler.tick();
        for (Player player : getOnlinePlayers()) {
            player.tickEffects();
        }
    }

    public Player join(String name) {
        if (getPlayer(name) == null) {
            Player player = new Player(name, new Location(worlds.get("world"), 0.5, 64, 0.5));
            players.put(name.toLowerCase(), player);
            String message = pluginManager.callEvent(new PlayerJoinEvent(player, name + " joined the game")).getJoinMessage();
            if (message != null) {
                out("[broadcast] " + message);
            }
        }
        return getPlayer(name);
    }

    public void quit(Player player) {
        if (players.containsValue(player)) {
            player.closeInventory();
            String message = pluginManager.callEvent(new PlayerQuitEvent(player, player.getName() + " left the game")).getQuitMessage();
            if (message != null) {
                out("[broadcast] " + message);
            }
            players.remove(player.getName().toLowerCase());
        }
    }

    /** A player's line: a command when it starts with "/", else chat. */
    public void chat(Player player, String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent event = pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, text));
            if (!event.isCancelled()) {
                dispatchCommand(player, event.getMessage().substring(1));
            }
        } else if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, text)).isCancelled()) {
            // Prints the original text and ignores any format or message a listener set on the
            // event; Spigot builds the line from the event's format and message and sends it to
            // its recipients.
            out("[broadcast] <" + player.getName() + "> " + text);
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        if (plugin != null && plugin.isEnabled()) {
            for (Command command : plugin.getDescription().getCommands()) {
                if (command.matches(words[0])) {
                    try {
                        // The boolean from onCommand is ignored and true is always returned, so a
                        // false result sends no usage message, unlike Spigot.
                        plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
                    } catch (Throwable e) {
                        System.err.println("Unhandled exception executing command '" + commandLine + "'");
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        }
        switch (commandLine.toLowerCase()) {
            case "time set day", "time set night" -> {
                worlds.values().forEach(world -> world.setTime(commandLine.endsWith("day") ? 1000 : 13000));
                out("time set to " + words[2]);
            }
            case "weather clear", "weather thunder" -> {
                worlds.values().forEach(world -> world.setThundering(words[1].equals("thunder")));
                out("weather " + words[1]);
            }
            case "reload confirm", "rl confirm" -> {
                try {
                    reload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case "stop" -> stop();
            default -> {
                sender.sendMessage("Unknown command");
                return false;
            }
        }
        return true;
    }

    private static Location at(String[] words, int index, World world) {
        return new Location(world, Double.parseDouble(words[index]), Double.parseDouble(words[index + 1]), Double.parseDouble(words[index + 2]));
    }

    /** One console line (see README); false once the server has stopped. */
    public boolean console(String line) {
        String[] words = line.split(" ");
        try {
            Player player = words[0].endsWith(":") ? getPlayer(words[0].substring(0, words[0].length() - 1)) : null;
            if (player != null) {
                chat(player, line.substring(words[0].length() + 1));
                return !stopped;
            }
            player = words.length > 1 ? getPlayer(words[1]) : null;
            switch (words[0]) {
                case "join" -> join(words[1]);
                case "quit" -> quit(player);
                case "tab" -> {
                    TabCompleteEvent event = new TabCompleteEvent(player, line.substring(5 + words[1].length()), new ArrayList<>());
                    out("[" + player.getName() + " completions] " + String.join(", ", pluginManager.callEvent(event).getCompletions()));
                }
                case "move" -> {
                    Location from = player.getLocation();
                    player.setLocation(at(words, 2, words.length > 5 ? worlds.get(words[5]) : from.getWorld()));
                    if (pluginManager.callEvent(new PlayerMoveEvent(player)).isCancelled()) {
                        player.setLocation(from);
                    }
                }
                case "hit" -> {
                    Entity target = getPlayer(words[2]);
                    if (target == null) {
                        target = new LivingEntity(EntityType.valueOf(words[2].toUpperCase()), UUID.randomUUID(), player.getLocation());
                    }
                    if (!pluginManager.callEvent(new EntityDamageByEntityEvent(player, target)).isCancelled()) {
                        ((LivingEntity) target).setHealth(((LivingEntity) target).getHealth() - 1);
                    }
                }
                case "creeper" -> pluginManager.callEvent(new EntityExplodeEvent(
                        new Creeper(at(words, 1, worlds.get("world")), words.length > 4 && words[4].equals("powered"))));
                case "click" -> pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
                case "op" -> ops.add(words[1].toLowerCase());
                case "perm" -> permissions.computeIfAbsent(words[1].toLowerCase(), name -> new HashSet<>()).add(words[2]);
                case "group" -> {
                    playerGroups.put(words[1].toLowerCase(), words[2]);
                    groupAffixes.put(words[2], new String[] {words[3], words[4]});
                }
                case "block" -> worlds.get(words.length > 5 ? words[5] : "world").setType(Integer.parseInt(words[1]),
                        Integer.parseInt(words[2]), Integer.parseInt(words[3]), Material.valueOf(words[4]));
                case "wait" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        tick();
                    }
                }
                default -> dispatchCommand(console, line);
            }
        } catch (RuntimeException e) {
            out("Cannot run \"" + line + "\": " + e);
        }
        return !stopped;
    }
}

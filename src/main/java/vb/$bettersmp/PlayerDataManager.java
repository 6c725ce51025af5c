/*
 * Stores per-player values in two UUID-keyed maps: parsed YAML documents, and a side map for
 * values YAML cannot hold. Reads check the side map first. Writes route each value to exactly one
 * of the two maps. Only documents already loaded are ever written back.
 */
package vb.$bettersmp;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Each player's data, kept in a YAML file in the data folder named by the player's UUID. A file is
 * read on first use and written when its player quits and by saveAllData. Keys are YAML paths, and
 * getData returns the stored object itself. A value that is not YAML data (an Inventory, say) is
 * kept in memory only.
 */
public class PlayerDataManager implements Listener {

    private static PlayerDataManager instance;
    /**
     * Holds an entry only for players whose file has been read, so a player who is never looked up
     * is never saved.
     */
    private final Map<UUID, YamlConfiguration> data = new HashMap<>();
    /**
     * Never written to disk, so these values are gone once the process ends.
     */
    private final Map<UUID, Map<String, Object>> memoryOnly = new HashMap<>();

    public static PlayerDataManager getInstance() {
        if (instance == null) {
            instance = new PlayerDataManager();
        }
        return instance;
    }

    private File getFile(UUID id) {
        return new File(PluginMain.getInstance().getDataFolder(), id + ".yml");
    }

    private YamlConfiguration getConfig(OfflinePlayer player) {
        return data.computeIfAbsent(player.getUniqueId(), id -> YamlConfiguration.loadConfiguration(getFile(id)));
    }

    public Object getData(OfflinePlayer player, String key) {
        // An empty immutable map covers players with no memory-only values, so a read adds no
        // entry here.
        Map<String, Object> memory = memoryOnly.getOrDefault(player.getUniqueId(), Map.of());
        return memory.containsKey(key) ? memory.get(key) : getConfig(player).get(key);
    }

    public void setData(OfflinePlayer player, String key, Object value) {
        // Null counts as YAML data, so setting null clears the key in both maps. For example,
        // storing an Inventory under "inv" sets the YAML "inv" to null and keeps the object in
        // memory, so the two maps never both hold a key.
        boolean yamlData = value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof List || value instanceof Map;
        getConfig(player).set(key, yamlData ? value : null);
        Map<String, Object> memory = memoryOnly.computeIfAbsent(player.getUniqueId(), id -> new HashMap<>());
        if (yamlData) {
            memory.remove(key);
        } else {
            memory.put(key, value);
        }
    }

    private void save(UUID id) {
        try {
            // Both callers pass only ids already in data. An IOException is printed, and inside
            // saveAllData the remaining players are still saved.
            data.get(id).save(getFile(id));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveAllData() {
        data.keySet().forEach(this::save);
    }

    // MONITOR runs after PluginMain's own quit handler, so what it changes is saved too.
    @EventHandler(priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent event) {
        if (data.containsKey(event.getPlayer().getUniqueId())) {
            save(event.getPlayer().getUniqueId());
        }
    }
}

/*
 * Starts the test server in a temporary folder, loads the built plug-in and enables it, then lets
 * tests feed console lines and read back every line the server printed. Every https URL this JVM
 * opens returns updateAnswer, so the plug-in's update check sees whatever version a test sets.
 * data reads the plug-in's own PlayerDataManager by reflection.
 */
package vb.$bettersmp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * A run of the stand-in server with the plug-in loaded from its classes folder and plugin.yml, driven
 * by console lines. Every https request (the update check) is answered here, never by the network.
 */
class Session {

    /** What the update check answers: the version on the server, by default the plug-in's own. */
    static String updateAnswer = "1.0";

    static {
        // URL accepts a handler factory only once per JVM and throws an Error on a second call, so
        // this sits in a static block that runs once however many Sessions are made. Returning
        // null for other protocols leaves them to the default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() {
                        // updateAnswer is read at each request, so a change affects every later
                        // connection, not only new Sessions.
                        return new ByteArrayInputStream(updateAnswer.getBytes(StandardCharsets.UTF_8));
                    }
                };
            }
        });
    }

    final List<String> output = new ArrayList<>();
    final Server server;
    final File dataFolder;

    Session(Path root) throws Exception {
        server = new Server(root.toFile(), output::add);
        server.load(new File("target/classes"));
        dataFolder = root.resolve("plugins/BetterSMP").toFile();
    }

    /** Runs console lines and returns what they printed. */
    List<String> run(String... lines) {
        // Remembering the size skips lines printed earlier; the copy stays fixed while output
        // keeps growing.
        int start = output.size();
        for (String line : lines) {
            server.console(line);
        }
        return new ArrayList<>(output.subList(start, output.size()));
    }

    /** Players who have joined once already (the first join sets up their data and kicks them). */
    void joined(String... names) {
        for (String name : names) {
            // wait 10 runs ten scheduler ticks between the two joins.
            run("join " + name, "wait 10", "join " + name);
        }
    }

    /** Fails unless every line is in the output. */
    static void has(List<String> out, String... lines) {
        for (String line : lines) {
            assertTrue(out.contains(line), () -> line + " not in " + out);
        }
    }

    Player player(String name) {
        return server.getPlayer(name);
    }

    /** What PlayerDataManager holds for the player under the key. */
    Object data(String name, String key) throws Exception {
        // The class is looked up through the plug-in's class loader so the call reaches the
        // PlayerDataManager the running plug-in uses; getInstance is static, hence the null
        // target.
        Class<?> manager = server.getPlugin().getClass().getClassLoader().loadClass("vb.$bettersmp.PlayerDataManager");
        Object instance = manager.getMethod("getInstance").invoke(null);
        return manager.getMethod("getData", org.bukkit.OfflinePlayer.class, String.class)
                .invoke(instance, server.getOfflinePlayer(name), key);
    }
}

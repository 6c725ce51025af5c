/*
 * Checks the plug-in's enable, reload, disable and stop end to end: each test builds a Session in
 * a fresh temporary folder and asserts on printed lines and on files in the data folder. Timing
 * rests on the test server's clock, where "wait n" runs n scheduler ticks, so a change seen after
 * "wait 1" that follows "wait 59" happened on the 60th tick. The update test changes the static
 * Session.updateAnswer and restores it in finally so later tests see the default version again.
 */
package vb.$bettersmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartStopTest {

    static final String NOTICE = "[Steve] [BetterSMP] In 3 seconds config is gonna be changed automaticly";
    static final String UPDATE = "[BetterSMP] Plugin has new version download update from here: "
            + "https://www.spigotmc.org/resources/better-smp.105137/";

    @TempDir
    Path root;

    @Test
    void enableWritesTheConfigsSetsUpOnlinePlayersAndStartsMetrics() throws Exception {
        Session session = new Session(root);
        List<String> log = session.output;
        assertTrue(log.contains("[INFO] [BetterSMP] Plugin is enable!"), log::toString);
        assertTrue(log.contains("[INFO] [BetterSMP] Config.yml is good"), log::toString);
        assertTrue(new File(session.dataFolder, "config.yml").isFile());
        assertTrue(new File(session.dataFolder, "Langs/config-pl.yml").isFile());
        Path bStats = root.resolve("plugins/bStats/config.yml");
        // The metrics config, seeded by the server without serverUuid, gains it between tick 59
        // and tick 60.
        session.run("wait 59");
        assertFalse(Files.readString(bStats).contains("serverUuid"));
        session.run("wait 1");
        assertTrue(Files.readString(bStats).contains("serverUuid"));
        // Alex joins while the plug-in is off, so only the enable can set up his data and tab list.
        session.server.disable();
        List<String> lines = session.run("join Alex", "reload confirm");
        assertTrue(lines.contains("[Alex tab header] BetterSMP"), lines::toString);
        assertTrue(lines.contains("[Alex tab name] Alex"), lines::toString);
        // Values the enable stores for a player who was already online: not teleporting and an
        // empty request list.
        assertEquals(false, session.data("Alex", "teleporting"));
        assertEquals(List.of(), session.data("Alex", "tpa-list-request"));
        session.run("stop");
        // stop disables the plug-in, which writes data.yml; no spawn was set, so the spawn entry
        // keeps the text configure.
        assertTrue(Files.readString(session.dataFolder.toPath().resolve("data.yml")).contains("spawn-cords: configure"));
    }

    @Test
    void aConfigOfAnotherOrNoVersionIsMovedAsideAndTheServerReloads() throws Exception {
        Session session = new Session(root);
        session.run("op Steve");
        session.joined("Steve", "Alex");
        Path config = session.dataFolder.toPath().resolve("config.yml");
        Path old = session.dataFolder.toPath().resolve("config-old.yml");
        // Two cases: a config with another version, and one with no version line at all.
        for (String written : new String[] {"version: '0.9'\nlang: ang\n", "lang: ang\n"}) {
            Files.writeString(config, written);
            List<String> lines = session.run("reload confirm", "wait 59");
            // Steve, the op, gets the notice five times within 59 ticks, and Alex gets no private
            // line.
            assertEquals(5, Collections.frequency(lines, NOTICE), lines::toString);
            assertTrue(lines.stream().noneMatch(line -> line.startsWith("[Alex] ")), lines::toString);
            assertFalse(lines.contains("[INFO] [BetterSMP] Config.yml is good"));
            // Until the 60th tick the file stays as written; after it, that text sits in
            // config-old.yml and a fresh 1.0 config replaces it.
            assertEquals(written, Files.readString(config));
            lines = session.run("wait 1");
            assertEquals(written, Files.readString(old));
            assertTrue(Files.readString(config).contains("version: '1.0'"));
            assertTrue(lines.contains("[INFO] [BetterSMP] Config.yml is good"), lines::toString);
        }
    }

    @Test
    void anUpdateIsAnnouncedToTheConsoleAndOps() throws Exception {
        // Set before the Session is built so the check made during enable already sees a newer
        // version.
        Session.updateAnswer = "2.0";
        try {
            Session session = new Session(root);
            assertTrue(session.output.contains("[WARNING] " + UPDATE), session.output::toString);
            session.run("op Steve");
            session.joined("Alex");
            List<String> lines = session.run("join Steve", "reload confirm");
            // Steve, an op, gets the update line twice over his join and the reload; Alex never
            // gets one.
            assertEquals(2, Collections.frequency(lines, "[Steve] " + UPDATE), lines::toString);
            assertTrue(lines.contains("[WARNING] " + UPDATE), lines::toString);
            assertTrue(session.output.stream().noneMatch(line -> line.startsWith("[Alex] ")));
        } finally {
            Session.updateAnswer = "1.0";
        }
    }

    @Test
    void disableSavesTheDataThatARestartFindsAgain() throws Exception {
        Session session = new Session(root);
        session.joined("Steve");
        // The move sets where /setspawn records the spawn; stop then disables the plug-in, which
        // saves.
        List<String> lines = session.run("move Steve 10 70 -5", "Steve: /sethome base", "Steve: /setspawn", "stop");
        assertTrue(lines.contains("[INFO] [BetterSMP] Plugin is disable!"), lines::toString);
        assertTrue(Files.readString(playerFile(session)).contains("base"));
        // A second Session on the same root reads the saved files, so the home and the spawn at
        // 10, 70, -5 survive the restart.
        lines = new Session(root).run("join Steve", "Steve: /home", "Steve: /spawn");
        assertTrue(lines.contains("[Steve] [BetterSMP] Your homes: base"), lines::toString);
        assertTrue(lines.contains("[Steve] teleported to world 10.0 70.0 -5.0"), lines::toString);
    }

    @Test
    void playerDataIsSavedWhenThePlayerQuits() throws Exception {
        Session session = new Session(root);
        session.joined("Steve");
        session.run("Steve: /sethome base");
        // Before the quit the home is only in memory; the quit writes the player file.
        assertFalse(Files.readString(playerFile(session)).contains("base"));
        session.run("quit Steve");
        assertTrue(Files.readString(playerFile(session)).contains("base"));
        List<String> lines = new Session(root).run("join Steve", "Steve: /home");
        assertTrue(lines.contains("[Steve] [BetterSMP] Your homes: base"), lines::toString);
    }

    private static Path playerFile(Session session) {
        // The player file is named after the offline-mode UUID the test server derives from the
        // name.
        return session.dataFolder.toPath().resolve(Server.offlineUniqueId("Steve") + ".yml");
    }
}

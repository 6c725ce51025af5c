/*
 * Checks homes and spawn: setting, deleting and listing named homes, the delayed teleport to a
 * home, the homes menu, and the stored server spawn. Each case runs through a Session with only
 * Steve online unless it adds Alex. Stored data is read back with session.data and compared with
 * the lists the plugin keeps.
 */
package vb.$bettersmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vb.$bettersmp.Session.has;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HomesAndSpawnTest {

    /**
     * A new directory per test keeps each session's data files apart.
     */
    @TempDir
    Path root;

    /**
     * Brings only Steve online, on a new session over this test's directory.
     */
    private Session steve() throws Exception {
        Session session = new Session(root);
        session.joined("Steve");
        return session;
    }

    @Test
    void sethomeStoresTheHomeWithItsCoordinates() throws Exception {
        Session session = steve();
        has(session.run("move Steve 10 64 -3", "Steve: /sethome base"), "[Steve] [BetterSMP] Home set!");
        assertEquals(List.of("base"), session.data("Steve", "homes-names"));
        // Coordinates are kept as x;y;z;world in a list parallel to homes-names, so index 0 of
        // each list belongs to the same home.
        assertEquals(List.of("10.0;64.0;-3.0;world"), session.data("Steve", "homes-cords"));
    }

    @Test
    void sethomeRefusesATakenNameANameOverTheLimitAndForbiddenCharacters() throws Exception {
        Session session = steve();
        // Each forbidden character is tried after a valid letter, so one bad character refuses the
        // whole name.
        for (char c : "!@#$%^&*()+=`~[{}\\|?><,.".toCharArray()) {
            has(session.run("Steve: /sethome a" + c), "[Steve] [BetterSMP] Allowed chars: a-Z, 1-9, -,_");
        }
        // Hyphen and underscore are allowed, so a, b, c-1 and d_2 make four homes.
        session.run("Steve: /sethome a", "Steve: /sethome b", "Steve: /sethome c-1", "Steve: /sethome d_2");
        has(session.run("Steve: /sethome a"), "[Steve] [BetterSMP] You already have a home with that name!");
        // Home e makes five, the limit, so f is refused and neither list grows past five entries.
        session.run("Steve: /sethome e");
        has(session.run("Steve: /sethome f"), "[Steve] [BetterSMP] You can have at most 5 homes!");
        assertEquals(List.of("a", "b", "c-1", "d_2", "e"), session.data("Steve", "homes-names"));
        assertEquals(5, ((List<?>) session.data("Steve", "homes-cords")).size());
    }

    @Test
    void delhomeRemovesTheHomeAndItsCoordinates() throws Exception {
        Session session = steve();
        session.run("Steve: /sethome base", "move Steve 7 64 7", "Steve: /sethome farm");
        // Deleting base removes its name and its coordinates at the same index, leaving only
        // farm's pair.
        has(session.run("Steve: /delhome base", "wait 10"), "[Steve] [BetterSMP] Home base deleted");
        assertEquals(List.of("farm"), session.data("Steve", "homes-names"));
        assertEquals(List.of("7.0;64.0;7.0;world"), session.data("Steve", "homes-cords"));
    }

    @Test
    void homeTeleportsAfterTheDelayWithBlindnessNauseaAndSlowness() throws Exception {
        Session session = steve();
        String there = "[Steve] teleported to world 10.0 70.0 -3.0";
        session.run("move Steve 10 70 -3", "Steve: /sethome base", "move Steve 0 64 0");
        // The effects last 60 ticks and the teleport comes at their end: nothing has happened at
        // tick 59, and the jump and its message come at tick 60.
        List<String> out = session.run("Steve: /home base", "wait 59");
        has(out, "[Steve] effect BLINDNESS for 60 ticks", "[Steve] effect CONFUSION for 60 ticks",
                "[Steve] effect SLOW for 60 ticks");
        assertFalse(out.contains(there), out::toString);
        assertTrue(session.player("Steve").hasPotionEffect(PotionEffectType.CONFUSION));
        has(session.run("wait 1"), there, "[Steve] [BetterSMP] Teleported to home base");
    }

    @Test
    void homeWithoutOrWithAnUnknownNameListsTheHomes() throws Exception {
        Session session = steve();
        String none = "[Steve] [BetterSMP] You have no homes! Set one with /sethome {home name}";
        has(session.run("Steve: /home"), none);
        has(session.run("Steve: /home base"), none);
        session.run("Steve: /sethome base", "Steve: /sethome farm");
        has(session.run("Steve: /home"), "[Steve] [BetterSMP] Your homes: base, farm");
        has(session.run("Steve: /home mine"), "[Steve] [BetterSMP] No home with that name! Your homes: base, farm");
        // A failed /home leaves hometp at "nothing", so no teleport is pending.
        assertEquals("nothing", session.data("Steve", "hometp"));
    }

    @Test
    void homesOpensAMenuWithTheBlockUnderEachHomeOrAHeadFromThreeHomes() throws Exception {
        Session session = steve();
        // Home a stands on a stone block one below it. Home b at y 80 has nothing under it, so it
        // is shown with a player head.
        session.run("block 5 69 5 STONE", "move Steve 5 70 5", "Steve: /sethome a",
                "move Steve 0 80 0", "Steve: /sethome b");
        List<String> out = session.run("Steve: /homes");
        // Two homes are not enough, because the menu needs at least three.
        has(out, "[Steve] [BetterSMP] You need to have more than 2 homes to use this");
        assertFalse(out.contains("[Steve menu] Your homes"), out::toString);
        session.run("move Steve 0.5 64 0.5", "Steve: /sethome c");
        // Slots follow the order the homes were set. Home c at 0.5 64 0.5 is listed at x 1 z 1, so
        // menu coordinates round 0.5 upwards.
        has(session.run("Steve: /homes"), "[Steve menu] Your homes",
                "[Steve menu] 0: STONE a [x: 5 y: 70 z: 5 World: world]",
                "[Steve menu] 1: PLAYER_HEAD b [x: 0 y: 80 z: 0 World: world, No block under this home!]",
                "[Steve menu] 2: GRASS_BLOCK c [x: 1 y: 64 z: 1 World: world]");
    }

    @Test
    void tabnGivesTheLinkOnlyWhenTabIsEnabled() throws Exception {
        Session session = steve();
        String link = "[Steve] [BetterSMP] Here is link for plugin: https://github.com/NEZNAMY/TAB/releases";
        // The link reply appears while the enabled flag in config.yml is true.
        has(session.run("Steve: /tabn"), link);
        // The server is stopped before config.yml is edited, and a new Session over the same
        // directory reads the edited file when it starts.
        session.server.stop();
        Path config = new File(session.dataFolder, "config.yml").toPath();
        Files.writeString(config, Files.readString(config).replace("enabled: 'true'", "enabled: 'false'"));
        List<String> out = new Session(root).run("join Steve", "Steve: /tabn");
        assertFalse(out.contains(link), out::toString);
    }

    @Test
    void setspawnStoresTheGivenCoordinates() throws Exception {
        Session session = steve();
        // Given x:y:z, the reply lists the numbers in brackets, and /spawn then goes there in the
        // main world.
        has(session.run("Steve: /setspawn 10:70:-5", "Steve: /spawn"), "[Steve] [BetterSMP] Spawn set to [10, 70, -5]",
                "[Steve] teleported to world 10.0 70.0 -5.0");
    }

    @Test
    void setspawnRefusesOtherWorldsAndBadCoordinates() throws Exception {
        Session session = steve();
        // Two parts give the usage line, and parts that are not numbers are refused.
        has(session.run("Steve: /setspawn 1:2"), "[Steve] [BetterSMP] Usage: /setspawn {0:0:0} number are sorted in x y z");
        has(session.run("Steve: /setspawn a:b:c"), "[Steve] [BetterSMP] Only numbers! -_-");
        // In the nether both forms, with and without coordinates, are refused, which is why
        // exactly two refusal lines are expected.
        List<String> out = session.run("move Steve 0 64 0 world_nether", "Steve: /setspawn", "Steve: /setspawn 1:2:3");
        assertEquals(2, out.stream().filter(line -> line.startsWith("[Steve] [BetterSMP] Sorry you can use it in here only in main world")).count(), out::toString);
        // None of the refused attempts stored a spawn.
        has(session.run("Steve: /spawn"), "[Steve] [BetterSMP] Spawn is not setup! use /setspawn");
    }

    @Test
    void spawnSaysNotSetupThenTeleportsToTheStoredSpawn() throws Exception {
        Session session = steve();
        has(session.run("Steve: /spawn"), "[Steve] [BetterSMP] Spawn is not setup! use /setspawn");
        // Without arguments the spawn is Steve's own position, and the reply lists it without
        // brackets.
        has(session.run("move Steve 3 65 4", "Steve: /setspawn", "move Steve 0 64 0", "Steve: /spawn"),
                "[Steve] [BetterSMP] Spawn set to 3, 65, 4", "[Steve] teleported to world 3.0 65.0 4.0",
                "[Steve] [BetterSMP] Teleported to spawn");
        // Naming a player who is not online is reported.
        has(session.run("Steve: /spawn Nobody"), "[Steve] [BetterSMP] This player is offline!");
    }

    @Test
    void spawnNamesAPlayerAndSendsThemToTheStoredSpawn() throws Exception {
        Session session = steve();
        session.joined("Alex");
        // Steve is made op first. /spawn with a name moves only Alex, and Steve gets a notice
        // instead of a teleport.
        List<String> out = session.run("op Steve", "Steve: /setspawn 10:70:-5", "Steve: /spawn Alex");
        has(out, "[Steve] [BetterSMP] Teleporting Alex to spawn", "[Alex] teleported to world 10.0 70.0 -5.0",
                "[Alex] [BetterSMP] Teleported to spawn");
        assertFalse(out.stream().anyMatch(line -> line.startsWith("[Steve] teleported")), out::toString);
        Location at = session.player("Alex").getLocation();
        assertEquals(List.of("world", 10.0, 70.0, -5.0), List.of(at.getWorld().getName(), at.getX(), at.getY(), at.getZ()));
    }
}

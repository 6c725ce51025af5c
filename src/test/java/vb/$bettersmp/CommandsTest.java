/*
 * Drives the plugin's chat commands through a Session and checks both the tagged output lines and
 * the resulting player, world and data state. A step such as "Steve: /heal" is typed by that
 * player, while steps such as op, perm, hit and move change the server directly. Output lines
 * start with a tag such as "[Steve]", "[broadcast]" or "[Alex sound]". Most cases cover a
 * command's own use, its use on another player gated by a permission, and the refusals for missing
 * rights, offline targets and missing arguments.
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

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {

    /**
     * The default prefix as it appears in output, trailing space included, so expected lines are
     * written as P plus the message.
     */
    static final String P = "[BetterSMP] ";
    static final String OFFLINE = P + "This player is offline!";
    static final String DENIED = P + "Access denied!";

    /**
     * JUnit gives each test a new directory, so no session sees another test's files.
     */
    @TempDir
    Path root;

    /**
     * Every case starts here, so the named players are online before its first step.
     */
    private Session start(String... players) throws Exception {
        Session session = new Session(root);
        session.joined(players);
        return session;
    }

    @Test
    void speedAndWorldPromiseAnUpdate() throws Exception {
        has(start("Steve").run("Steve: /speed", "Steve: /world"), "[Steve] maybe next update...", "[Steve] next update...");
    }

    @Test
    void flightTogglesForOneselfAndForAnotherWithPermission() throws Exception {
        Session s = start("Steve", "Alex");
        // Toggling from the ground both allows flight and starts flying, as the next assertion
        // checks.
        has(s.run("Steve: /flight"), "[Steve] flying true", "[Steve] " + P + "Flight enabled");
        assertTrue(s.player("Steve").isFlying() && s.player("Steve").getAllowFlight());
        has(s.run("Steve: /flight"), "[Steve] " + P + "Flight disabled");
        assertFalse(s.player("Steve").isFlying() || s.player("Steve").getAllowFlight());
        // landed with flight still allowed: the toggle turns it off
        s.run("Steve: /flight");
        s.player("Steve").setFlying(false);
        has(s.run("Steve: /flight"), "[Steve] " + P + "Flight disabled");
        assertFalse(s.player("Steve").getAllowFlight());
        // The permission alone lets Steve toggle Alex's flight. Both players get a message, and
        // Steve's names the target.
        has(s.run("perm Steve bettersmp.flightsomeone", "Steve: /flight Alex"),
                "[Alex] " + P + "Flight enabled", "[Steve] " + P + "Flight enabled (player: Alex)");
        assertTrue(s.player("Alex").isFlying() && s.player("Alex").getAllowFlight());
    }

    @Test
    void adminChatReachesOpsHoldingThePermission() throws Exception {
        Session s = start("Steve", "Notch", "Alex");
        // Only op Notch receives the message. Alex, who holds the permission without op, and
        // Steve, the sender, get nothing.
        List<String> out = s.run("op Notch", "perm Alex bettersmp.adminchat", "Steve: /adminchat hi all");
        has(out, "[Notch] [AdminChat] Steve: hi all");
        assertFalse(out.stream().anyMatch(l -> l.startsWith("[Alex]") || l.startsWith("[Steve]")), out::toString);
        has(s.run("Steve: /adminchat"), "[Steve] " + P + "Usage: /adminchat {message}");
    }

    @Test
    void healHealsOneselfOrAnotherWithPermission() throws Exception {
        Session s = start("Steve", "Alex");
        // "hit A B" makes A hit B, and each hit here drops the target from 20 to 19, so both heals
        // have something to restore.
        s.run("hit Alex Steve", "hit Steve Alex");
        has(s.run("Steve: /heal"), "[Steve] health 20.0", "[Steve] " + P + "You have been healed!");
        assertEquals(20.0, s.player("Steve").getHealth());
        has(s.run("perm Steve bettersmp.healsomeone", "Steve: /heal Alex"),
                "[Alex] " + P + "You have been healed by Steve", "[Steve] " + P + "You healed Alex");
        assertEquals(20.0, s.player("Alex").getHealth());
    }

    @Test
    void broadcastSendsAChatLineOrATitleWithASound() throws Exception {
        Session s = start("Steve", "Alex");
        // /bc is an alias of /broadcast. A chat broadcast plays the orb sound for every player,
        // and a title plays the dragon fireball sound.
        has(s.run("Steve: /bc chat hello world"), "[broadcast] " + P + "hello world",
                "[Steve sound] ENTITY_EXPERIENCE_ORB_PICKUP", "[Alex sound] ENTITY_EXPERIENCE_ORB_PICKUP");
        has(s.run("Steve: /broadcast title Big news"), "[Alex title]  Big news / BetterSMP",
                "[Steve title]  Big news / BetterSMP", "[Alex sound] ENTITY_DRAGON_FIREBALL_EXPLODE");
        // With no mode, or an unknown one such as shout, the sender gets a usage line; the second
        // usage line names the mode that was typed.
        has(s.run("Steve: /bc"), "[Steve] " + P + "Usage: /broadcast {chat, title}");
        has(s.run("Steve: /broadcast shout hi"), "[Steve] " + P + "Usage: /broadcast shout {message}");
    }

    @Test
    void playerInfoShowsThePlayersDetails() throws Exception {
        Session s = start("Steve", "Alex");
        // Alex switches to creative first, so the game-mode line has a non-default value to show.
        List<String> out = s.run("perm Steve bettersmp.plugins", "Alex: /gm 1", "Steve: /playerinfo Alex");
        has(out, "[Steve] Alex:", "[Steve] p.getAddress().getHostName(); 127.0.0.1",
                "[Steve] p.getUniqueId(); " + Server.offlineUniqueId("Alex"), "[Steve] p.getHealth(); 20.0",
                "[Steve] p.getGameMode(); CREATIVE", "[Steve] p.getWalkSpeed(): 0.2", "[Steve] p.getAllowFlight(): false");
    }

    @Test
    void tpAllNeedsThreePlayersAndBringsEveryoneToTheSender() throws Exception {
        Session s = start("Steve", "Alex");
        // With two players online /tpall is refused. Steve's move here sets where the others land
        // once Notch joins.
        has(s.run("move Steve 10 70 -5", "Steve: /tpall"), "[Steve] " + P + "There must be at least 3 players online to use this!");
        s.joined("Notch");
        has(s.run("Steve: /tpall"), "[Alex] teleported to world 10.0 70.0 -5.0",
                "[Notch] teleported to world 10.0 70.0 -5.0", "[broadcast] " + P + "Steve teleported everyone to themselves!");
        assertEquals(10.0, s.player("Notch").getLocation().getX());
    }

    @Test
    void tpHereBringsThePlayerToTheSender() throws Exception {
        Session s = start("Steve", "Alex");
        // Steve stands in the nether, so Alex must change world and not just position.
        has(s.run("move Steve 3 65 4 world_nether", "Steve: /tphere Alex"), "[Alex] teleported to world_nether 3.0 65.0 4.0",
                "[Steve] " + P + "Teleported Alex to you (Steve)", "[Alex] " + P + "Alex, you have been teleported to Steve");
        assertEquals("world_nether", s.player("Alex").getWorld().getName());
    }

    @Test
    void gmSetsTheGameModeOfOneselfOrAnother() throws Exception {
        Session s = start("Steve", "Alex");
        has(s.run("Steve: /gm 1"), "[Steve] " + P + "Your game mode is now Creative");
        assertEquals(GameMode.CREATIVE, s.player("Steve").getGameMode());
        has(s.run("Steve: /gm 3 Alex"), "[Alex] " + P + "Your game mode is now Spectator",
                "[Steve] " + P + "Game mode of Alex set to Spectator");
        assertEquals(GameMode.SPECTATOR, s.player("Alex").getGameMode());
        // Modes 2 and 0 map to adventure and survival, and Alex, with no op, can still set his own
        // mode.
        s.run("Steve: /gm 2", "Alex: /gm 0");
        assertEquals(GameMode.ADVENTURE, s.player("Steve").getGameMode());
        assertEquals(GameMode.SURVIVAL, s.player("Alex").getGameMode());
    }

    @Test
    void ignoreTogglesListsAndChecksIgnoredPlayers() throws Exception {
        Session s = start("Steve", "Alex");
        has(s.run("Alex: /ignore player Steve"), "[Alex] " + P + "You are now ignoring Steve");
        // Ignored players are stored under ignore-list as a list of names.
        assertEquals(List.of("Steve"), s.data("Alex", "ignore-list"));
        has(s.run("Alex: /ignore list", "Alex: /ignore check Steve"), "[Alex] " + P + "Ignored players (1): Steve",
                "[Alex] " + P + "You are ignoring this player");
        // A second /ignore player on the same name undoes it and tells the player who was ignored.
        has(s.run("Alex: /ignore player Steve", "Alex: /ignore check Steve"), "[Alex] " + P + "You no longer ignore Steve",
                "[Steve] " + P + "Alex no longer ignores you", "[Alex] " + P + "You are not ignoring this player");
        assertEquals(List.of(), s.data("Alex", "ignore-list"));
    }

    @Test
    void weatherAndTimeCommandsRunTheServersCommandsForOps() throws Exception {
        Session s = start("Notch");
        World world = s.server.getWorld("world");
        s.run("op Notch");
        // The output includes the server command lines each command runs. Thunder also sets night,
        // which the world shows as time 13000, while sun sets time 1000.
        has(s.run("Notch: /thunder"), "weather thunder", "time set to night");
        assertTrue(world.isThundering());
        assertEquals(13000, world.getTime());
        has(s.run("Notch: /sun"), "weather clear", "time set to day");
        assertFalse(world.isThundering());
        assertEquals(1000, world.getTime());
        has(s.run("Notch: /night"), "time set to night");
        has(s.run("Notch: /day"), "time set to day");
    }

    @Test
    void betterSmpShowsItsCardAndReloadsTheConfigForOps() throws Exception {
        Session s = start("Notch");
        has(s.run("Notch: /bettersmp"), "[Notch] -====== BetterSMP ======-", "[Notch] Version • 1.0",
                "[Notch] Prefix • [BetterSMP]", "[Notch sound] ENTITY_PLAYER_LEVELUP");
        // Editing config.yml changes nothing by itself: the reload reply below still carries the
        // old prefix, and only later lines show [Server].
        setPrefix(s, "[Server]");
        s.run("op Notch");
        has(s.run("Notch: /bsmp reload"), "[Notch] " + P + "Config is probably reloaded | Author: and ya i know i need to fix this but now pls use /rl confirm");
        has(s.run("Notch: /bsmp"), "[Notch] Prefix • [Server]");
        has(s.run("Notch: /bsmp help"), "[Notch] [Server] Usage: /bsmp(bettersmp) rl(reload),cmds(commands)");
    }

    /**
     * Swaps the quoted default prefix text in config.yml; if that text is absent, the file is
     * written back unchanged.
     */
    private static void setPrefix(Session s, String prefix) throws Exception {
        Path config = new File(s.dataFolder, "config.yml").toPath();
        Files.writeString(config, Files.readString(config).replace("'&6[&3Better&bSMP&6]'", "'" + prefix + "'"));
    }

    @Test
    void othersAndServerControlAreRefusedWithoutPermissionOrOp() throws Exception {
        Session s = start("Steve", "Alex");
        // Steve holds two unrelated permissions and no op, so every request below must be refused.
        // The hit leaves Alex at 19 health for the heal check.
        s.run("hit Steve Alex", "perm Steve bettersmp.adminchat", "perm Steve bettersmp.plugins");
        has(s.run("Steve: /flight Alex", "Steve: /heal Alex"), "[Steve] " + DENIED);
        assertFalse(s.player("Alex").getAllowFlight());
        assertEquals(19.0, s.player("Alex").getHealth());
        List<String> out = s.run("Steve: /day", "Steve: /thunder");
        // Server commands are refused with a line that has no prefix, and neither the time nor the
        // weather changes.
        has(out, "[Steve] Unable to use it");
        assertFalse(out.contains("time set to day") || s.server.getWorld("world").isThundering(), out::toString);
        // Without op, reload falls through to the usage line, so the edited prefix is never loaded
        // and /bettersmp still shows the default.
        setPrefix(s, "[Server]");
        has(s.run("Steve: /bsmp rl", "Steve: /bettersmp"), "[Steve] " + P + "Usage: /bsmp(bettersmp) rl(reload),cmds(commands)",
                "[Steve] Prefix • [BetterSMP]");
    }

    @Test
    void offlineTargetsAreReported() throws Exception {
        Session s = start("Steve");
        s.run("op Steve");
        // Steve is op, so each refusal comes from the missing player and not from rights.
        for (String command : List.of("/flight Nobody", "/heal Nobody", "/playerinfo Nobody", "/tphere Nobody", "/ignore player Nobody")) {
            has(s.run("Steve: " + command), "[Steve] " + OFFLINE);
        }
        // The failed /ignore adds nothing to Steve's own list.
        assertEquals(List.of(), s.data("Steve", "ignore-list"));
    }

    @Test
    void selfTargetsAndMissingArgumentsGetAHint() throws Exception {
        Session s = start("Steve");
        s.run("op Steve");
        // Naming oneself gives a hint instead of acting, and flight stays off afterwards.
        has(s.run("Steve: /flight Steve", "Steve: /heal Steve", "Steve: /ignore player Steve"),
                "[Steve] " + P + "To toggle your own flight just use /flight", "[Steve] " + P + "To heal yourself just use /heal",
                "[Steve] " + P + "You cannot ignore yourself!");
        assertFalse(s.player("Steve").getAllowFlight());
        // Each command that is missing its player name or mode gives its own usage line.
        has(s.run("Steve: /tphere", "Steve: /playerinfo", "Steve: /ignore", "Steve: /ignore check"),
                "[Steve] " + P + "Usage: /tphere {player}", "[Steve] " + P + "Usage: /playerinfo {player}",
                "[Steve] " + P + "Usage: /ignore player {player}, /ignore list or /ignore check {player}",
                "[Steve] " + P + "Usage: /ignore {player/list/check}");
    }
}

/*
 * Covers the plugin's listeners: first join and its kick, quitting with open requests, chat
 * styling, tab completion, health shown on hits, creeper lightning, command blocking and lookup,
 * the home menu click, and teleports cancelled by movement. Config flags are turned off by
 * rewriting config.yml and reloading with /bsmp rl. The effect of each flag is read from the
 * output lines and the data store.
 */
package vb.$bettersmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayersTest {

    /**
     * A new directory per test keeps each session's data files apart.
     */
    @TempDir
    Path root;

    @Test
    void joinSetsUpDataKicksOnceAndFillsTheTabList() throws Exception {
        Session session = new Session(root);
        // Steve is given a group prefix and suffix before he joins. On a first join he is greeted,
        // shown the tab list and given default data, with no kick within the first 9 ticks.
        List<String> out = session.run("group Steve admin &c[A] &7!", "join Steve", "wait 9");
        assertTrue(out.contains("[broadcast] [BetterSMP] Steve joined the server"), out::toString);
        assertTrue(out.contains("[Steve tab header] BetterSMP"), out::toString);
        assertTrue(out.contains("[Steve tab footer] Have fun!"), out::toString);
        // The tab name joins prefix, name and suffix with the colour codes removed.
        assertTrue(out.contains("[Steve tab name] [A]Steve!"), out::toString);
        assertFalse(out.toString().contains("kicked"), out::toString);
        // Defaults written on first join: not teleporting, no pending home teleport, and no homes.
        assertEquals(false, session.data("Steve", "teleporting"));
        assertEquals("nothing", session.data("Steve", "hometp"));
        assertEquals(List.of(), session.data("Steve", "homes-names"));
        // At tick 10 the first-join kick fires, and Steve is no longer online.
        out = session.run("wait 1");
        assertTrue(out.contains("[Steve kicked] [BetterSMP] Data Setup Succes! Now you can rejoin [BetterSMP] "), out::toString);
        assertNull(session.player("Steve"));
        // The second join finds the data already set up, so there is no kick even after 20 ticks.
        out = session.run("join Steve", "wait 20");
        assertTrue(out.contains("[broadcast] [BetterSMP] Steve joined the server"), out::toString);
        assertFalse(out.toString().contains("kicked"), out::toString);
        assertNotNull(session.player("Steve"));
    }

    @Test
    void quitDropsPendingTpaRequestsAndTellsTheOthers() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Alex", "Bob");
        // Steve has a request out to Alex and one in from Bob, so his quit touches both sides.
        session.run("Steve: /tpa Alex", "Bob: /tpa Steve");
        List<String> out = session.run("quit Steve");
        assertTrue(out.contains("[broadcast] [BetterSMP] Steve left the server"), out::toString);
        assertTrue(out.contains("[Alex] [BetterSMP] Steve left the server, their teleport request was cancelled"), out::toString);
        // Alex is told of "their" request and Bob of "your" request, and all three lists are empty
        // afterwards.
        assertTrue(out.contains("[Bob] [BetterSMP] Steve left the server, your teleport request was cancelled"), out::toString);
        assertEquals(List.of(), session.data("Alex", "tpa-list-request"));
        assertEquals(List.of(), session.data("Steve", "tpa-list-request"));
        assertEquals(List.of(), session.data("Steve", "tpa-list-sendto"));
        // Bob's request to Steve ended when Steve left; it does not expire on his return
        assertFalse(session.run("wait 1240", "join Steve", "wait 40").toString().contains("expired"));
    }

    @Test
    void chatIsReplacedByTheCustomStyleWithVaultPrefixAndSuffix() throws Exception {
        Session session = new Session(root);
        session.joined("Steve");
        List<String> out = session.run("group Steve admin &c[A] &7!", "Steve: hello");
        // The whole output is one broadcast line, so the default chat line is replaced rather than
        // added to.
        assertEquals(List.of("[broadcast] [A]Steve!: hello"), out);
    }

    @Test
    void tabCompletionOffersArgumentsAndThePlayersHomes() throws Exception {
        Session session = new Session(root);
        session.joined("Steve");
        // Each alias pair is asked once per name, giving two matching lines per pair. Home and
        // delhome offer Steve's own homes.
        List<String> out = session.run("Steve: /sethome a", "Steve: /sethome b", "tab Steve /bettersmp ", "tab Steve /bsmp ",
                "tab Steve /ignore ", "tab Steve /gm ", "tab Steve /bc ", "tab Steve /broadcast ", "tab Steve /home ",
                "tab Steve /delhome ", "tab Steve /gm 1");
        assertEquals(2, out.stream().filter("[Steve completions] rl, reload, commands, cmds"::equals).count(), out::toString);
        assertEquals(2, out.stream().filter("[Steve completions] chat, title"::equals).count(), out::toString);
        assertEquals(2, out.stream().filter("[Steve completions] a, b"::equals).count(), out::toString);
        assertTrue(out.contains("[Steve completions] list, check, player"), out::toString);
        // The first argument of gm offers the mode numbers 0 to 3.
        assertTrue(out.contains("[Steve completions] 0, 1, 2, 3"), out::toString);
        // Past the first argument of gm nothing is offered.
        assertEquals("[Steve completions] ", out.get(out.size() - 1));
    }

    @Test
    void hittingAPlayerOrAZombieShowsItsHealth() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Alex");
        // Alex is a player target and zombie a mob; for a mob, the action bar names its type.
        List<String> out = session.run("hit Steve Alex", "hit Steve zombie");
        assertTrue(out.contains("[Steve actionbar] [BetterSMP] Alex - 20/20 HP"), out::toString);
        assertTrue(out.contains("[Steve actionbar] [BetterSMP] ZOMBIE - 20/20 HP"), out::toString);
    }

    @Test
    void onlyAPoweredCreeperStrikesLightning() throws Exception {
        Session session = new Session(root);
        // Only the powered creeper gives a line, at its own coordinates.
        assertEquals(List.of("lightning in world 10.0 64.0 -5.0"), session.run("creeper 10 64 -5 powered"));
        assertEquals(List.of(), session.run("creeper 10 64 -5"));
    }

    @Test
    void blockedCommandsAreCancelledUnlessPermittedOrOp() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Bob", "Alex");
        session.run("perm Bob bettersmp.plugins", "op Alex");
        String blocked = "[Steve] [BetterSMP] You cannot use this command!";
        // A namespaced name, /pl, /?, /bukkit and /ver each give one blocked line and never reach
        // the server's Unknown command reply.
        List<String> out = session.run("Steve: /a:b", "Steve: /pl", "Steve: /?", "Steve: /bukkit", "Steve: /ver");
        assertEquals(5, out.stream().filter(blocked::equals).count(), out::toString);
        assertFalse(out.contains("[Steve] Unknown command"), out::toString);
        // one message for a name with several fragments
        assertEquals(1, session.run("Steve: /bukkit:ver").stream().filter(blocked::equals).count());
        // Bob's permission lets /pl through to the server, which does not know the command.
        out = session.run("Bob: /pl");
        assertTrue(out.contains("[Bob] Unknown command") && !out.toString().contains("cannot use"), out::toString);
        // An op likewise passes and gets nothing else.
        assertEquals(List.of("[Alex] Unknown command"), session.run("Alex: /pl"));
        // blocked-all-plugin-cmds other than 'true' blocks nobody
        turnOff(session, "blocked-all-plugin-cmds");
        assertTrue(session.run("Steve: /pl").contains("[Steve] Unknown command"));
    }

    @Test
    void aNonOpsCommandsAreShownToOpsAndLookupHolders() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Alex", "Bob", "Carl");
        session.run("op Alex", "perm Bob bettersmp.cmdlookup");
        // Steve's command is shown only to op Alex and to permission holder Bob, not to Carl or to
        // Steve himself.
        List<String> out = session.run("Steve: /day");
        assertTrue(out.contains("[Alex] Player Steve send cmd: /day"), out::toString);
        assertTrue(out.contains("[Bob] Player Steve send cmd: /day"), out::toString);
        assertFalse(out.toString().contains("[Carl] Player"), out::toString);
        assertFalse(out.toString().contains("[Steve] Player"), out::toString);
        // An op's own commands are not reported.
        assertFalse(session.run("Alex: /day").toString().contains("send cmd"));
        // the flag written as a YAML boolean
        Path config = session.dataFolder.toPath().resolve("config.yml");
        Files.writeString(config, Files.readString(config).replace("commands-lookup: 'true'", "commands-lookup: true"));
        // After the reload, the flag written as a plain boolean true also switches lookup on.
        session.run("bsmp rl");
        assertTrue(session.run("Steve: /day").contains("[Alex] Player Steve send cmd: /day"));
    }

    @Test
    void clickingAHomeInTheMenuTeleportsAfterTheDelay() throws Exception {
        Session session = new Session(root);
        session.joined("Steve");
        // Home a is set where Steve starts, at 0.5 64 0.5 as the later check shows, and b and c at
        // 30 and 50. Steve ends at 70, so each teleport is a visible move.
        session.run("Steve: /sethome a", "move Steve 30 64 30", "Steve: /sethome b", "move Steve 50 64 50",
                "Steve: /sethome c", "move Steve 70 64 70");
        // Slot 1 is home b, and the click starts the same 60-tick delay as /home.
        List<String> out = session.run("Steve: /homes", "click Steve 1", "wait 59");
        assertTrue(out.contains("[Steve menu] Your homes"), out::toString);
        assertTrue(out.contains("[Steve] effect BLINDNESS for 60 ticks"), out::toString);
        assertFalse(out.toString().contains("teleported"), out::toString);
        out = session.run("wait 1");
        assertTrue(out.contains("[Steve] teleported to world 30.0 64.0 30.0"), out::toString);
        assertTrue(out.contains("[Steve] [BetterSMP] Teleported to home b"), out::toString);
        assertEquals(30.0, session.player("Steve").getLocation().getX());
        // Home c is already pending, so clicking slot 0 is refused and home a is never reached.
        out = session.run("Steve: /home c", "Steve: /homes", "click Steve 0", "wait 60");
        assertTrue(out.contains("[Steve] [BetterSMP] You are already teleporting!"), out::toString);
        assertFalse(out.contains("[Steve] teleported to world 0.5 64.0 0.5"), out::toString);
    }

    @Test
    void movingCancelsAPendingHomeOrTpaTeleport() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Alex");
        // Moving from 30 to 33 during the delay cancels it and removes the effects.
        List<String> out = session.run("Steve: /sethome a", "move Steve 30 64 30", "Steve: /home a", "move Steve 33 64 33", "wait 80");
        assertTrue(out.contains("[Steve] [BetterSMP] You moved! Teleport cancelled"), out::toString);
        assertTrue(out.contains("[Steve] effect BLINDNESS removed"), out::toString);
        assertFalse(out.toString().contains("teleported"), out::toString);
        assertFalse(session.player("Steve").hasPotionEffect(PotionEffectType.SLOW));
        // Moving at tick 20 of the accept countdown cancels it. Steve stays at 40 and loses the
        // effects.
        out = session.run("Steve: /tpa Alex", "Alex: /tpaccept", "wait 20", "move Steve 40 64 40", "wait 140");
        assertTrue(out.contains("[Steve] [BetterSMP] You moved! Teleport to Alex cancelled"), out::toString);
        assertTrue(out.contains("[Alex] [BetterSMP] Steve moved, teleport cancelled"), out::toString);
        assertTrue(out.contains("[Steve] effect CONFUSION removed"), out::toString);
        assertFalse(out.toString().contains("teleported"), out::toString);
        assertEquals(40.0, session.player("Steve").getLocation().getX());
        assertFalse(session.player("Steve").hasPotionEffect(PotionEffectType.BLINDNESS));
    }

    @Test
    void aMoveWithinTheSameRoundedBlockKeepsThePendingTeleport() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Alex");
        // 30.4 and 29.6 round to 30, and 0.6 and 0.7 round to 1, as does home a's 0.5. Neither
        // move leaves the block, so both teleports go ahead.
        List<String> out = session.run("Steve: /sethome a", "move Steve 30 64 30", "Steve: /home a", "move Steve 30.4 64 29.6",
                "wait 60", "move Alex 20 64 20", "Steve: /tpa Alex", "Alex: /tpaccept", "move Steve 0.6 64 0.7", "wait 120");
        assertFalse(out.toString().contains("moved"), out::toString);
        assertTrue(out.contains("[Steve] teleported to world 0.5 64.0 0.5"), out::toString);
        assertTrue(out.contains("[Steve] teleported to world 20.0 64.0 20.0"), out::toString);
    }

    @Test
    void flagsOtherThanTrueTurnOffTabHpLookupAndLeftServerMessages() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Alex");
        session.run("op Alex", "Steve: /tpa Alex");
        // With these flags off, a join shows no tab list, a hit shows no health, and the op sees
        // no commands. A quit sends no cancellation notices, though the request is still dropped.
        turnOff(session, "enabled", "show-hp-when-hit", "commands-lookup", "left-server-messages");
        List<String> out = session.run("join Bob", "hit Steve Alex", "Steve: /day", "quit Steve");
        assertFalse(out.toString().contains("tab"), out::toString);
        assertFalse(out.toString().contains("actionbar"), out::toString);
        assertFalse(out.toString().contains("send cmd"), out::toString);
        assertFalse(out.toString().contains("teleport request was cancelled"), out::toString);
        assertEquals(List.of(), session.data("Alex", "tpa-list-request"));
    }

    /**
     * Rewrites each key's quoted 'true' to 'false' and reloads. A key not written that way is left
     * as it is.
     */
    private static void turnOff(Session session, String... keys) throws Exception {
        Path config = session.dataFolder.toPath().resolve("config.yml");
        for (String key : keys) {
            Files.writeString(config, Files.readString(config).replace(key + ": 'true'", key + ": 'false'"));
        }
        session.run("bsmp rl");
    }
}

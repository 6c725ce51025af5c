/*
 * Checks private messages, replies and teleport requests through a Session: who receives each
 * line, when delayed steps fire counted in ticks, and the per-player lists left in the data store.
 * A request is kept as a name in tpa-list-request on the target and in tpa-list-sendto on the
 * sender. An accepted request runs a countdown that moving cancels.
 */
package vb.$bettersmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vb.$bettersmp.Session.has;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MessagesAndTpaTest {

    static final String P = "[BetterSMP] ";

    /**
     * A new directory per test keeps each session's data files apart.
     */
    @TempDir
    Path root;

    /**
     * True if any line reports a teleport of that player, to any place.
     */
    private static boolean teleported(List<String> out, String name) {
        return out.stream().anyMatch(line -> line.startsWith("[" + name + "] teleported to"));
    }

    /** Steve and Alex have joined, Alex stands at 10.5 64 20.5 and Steve has asked to come to him. */
    private Session requested() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Alex");
        session.run("move Alex 10.5 64 20.5", "Steve: /tpa Alex");
        return session;
    }

    @Test
    void msgAndReplyReachTheReceiverUnlessIgnored() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Alex");
        // Before any /msg there is nobody to reply to.
        has(session.run("Steve: /r hi"), "[Steve] " + P + "You have not messaged anyone yet!");
        has(session.run("Steve: /msg Alex hi there"), "[Steve] [Steve -> Alex] hi there", "[Alex] [Steve -> Alex] hi there");
        session.run("Alex: /ignore player Steve");
        List<String> out = session.run("Steve: /msg Alex hi", "Steve: /r hi");
        // Once Alex ignores Steve, both /msg and /r give Steve only the refusal, and nothing at
        // all reaches Alex.
        assertEquals(List.of("[Steve] " + P + "This player is ignoring you!", "[Steve] " + P + "This player is ignoring you!"), out);
    }

    @Test
    void replyKeepsTheSpacesOfItsMessage() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Alex");
        session.run("Steve: /msg Alex hi");
        // Everything after /r is the message, spaces kept.
        has(session.run("Steve: /r see you"), "[Steve] [Steve -> Alex] see you", "[Alex] [Steve -> Alex] see you");
    }

    @Test
    void tpaRequestExpiresAfterTheAcceptTime() throws Exception {
        Session session = new Session(root);
        session.joined("Steve", "Alex");
        has(session.run("Steve: /tpa Alex"), "[Steve] " + P + "Teleport request sent to Alex. It expires in 60 seconds",
                "[Alex] " + P + "Steve wants to teleport to you. Use /tpaccept or /tpadeny. It expires in 60 seconds");
        // 60 seconds is 1200 ticks: nothing has happened by tick 1180, and both sides are told of
        // the expiry by tick 1210.
        assertEquals(List.of(), session.run("wait 1180"));
        has(session.run("wait 30"), "[Steve] " + P + "Your teleport request to Alex expired",
                "[Alex] " + P + "The teleport request from Steve expired");
        // The expired request is gone from Alex's pending list.
        has(session.run("Alex: /tpaccept"), "[Alex] " + P + "You have no pending teleport requests!");
    }

    @Test
    void tpaRefusesItselfRepeatsAndRequestsPastTheMaximum() throws Exception {
        Session session = new Session(root);
        // Five players let three requests fill Zed's list so that a fourth can be refused.
        session.joined("Steve", "Alex", "Bob", "Eve", "Zed");
        has(session.run("Steve: /tpa Steve"), "[Steve] " + P + "You cannot send a request to yourself!");
        has(session.run("Steve: /tpa Nobody"), "[Steve] " + P + "This player is offline!");
        session.run("Steve: /tpa Zed");
        has(session.run("Steve: /tpa Zed"), "[Steve] " + P + "You have already sent a request to this player!");
        session.run("Alex: /tpa Zed", "Bob: /tpa Zed");
        List<String> out = session.run("Eve: /tpa Zed");
        assertEquals(List.of("[Eve] " + P + "This player has too many pending requests, try again later!"), out);
        // Only the first three requesters are kept, in the order they asked.
        assertEquals(List.of("Steve", "Alex", "Bob"), session.data("Zed", "tpa-list-request"));
    }

    @Test
    void tpacceptCountsDownThenBringsTheRequesterToTheAccepter() throws Exception {
        Session session = requested();
        // Bob never asked, so naming him is refused and Steve's request stays pending.
        has(session.run("Alex: /tpaccept Bob"), "[Alex] " + P + "You have no request from this player!");
        session.run("Alex: /tpaccept Steve");
        // The countdown is 5 seconds, or 100 ticks: there is no teleport by tick 90, it is done by
        // tick 110, and the flag and both lists are cleared.
        assertFalse(teleported(session.run("wait 90"), "Steve"));
        has(session.run("wait 20"), "[Steve] teleported to world 10.5 64.0 20.5");
        assertEquals(false, session.data("Steve", "teleporting"));
        assertEquals(List.of(), session.data("Alex", "tpa-list-request"));
        assertEquals(List.of(), session.data("Steve", "tpa-list-sendto"));
    }

    @Test
    void tpacceptCountdownIsCancelledByMoving() throws Exception {
        Session session = requested();
        // Moving at tick 30 cancels at once: the blindness is already removed before any further
        // wait.
        session.run("Alex: /tpaccept Steve", "wait 30", "move Steve 3.5 64 3.5");
        assertFalse(session.player("Steve").hasPotionEffect(PotionEffectType.BLINDNESS));
        List<String> out = session.run("wait 200");
        // Both sides are told, and no teleport follows.
        has(out, "[Steve] " + P + "You moved! Teleport to Alex cancelled", "[Alex] " + P + "Steve moved, teleport cancelled");
        assertFalse(teleported(out, "Steve"));
        // the accepter has left before the move
        out = session.run("Steve: /tpa Alex", "Alex: /tpaccept", "quit Alex", "move Steve 5.5 64 5.5", "wait 200");
        has(out, "[Steve] " + P + "You moved! Teleport to Alex cancelled");
        assertFalse(teleported(out, "Steve"));
    }

    @Test
    void tpacceptShowsTheTeleportTimeNotNull() throws Exception {
        // Both sides see the delay as 5 seconds.
        has(requested().run("Alex: /tpaccept Steve"),
                "[Steve] " + P + "Alex accepted your request. Do not move, teleporting in 5 seconds",
                "[Alex] " + P + "You accepted the request from Steve. Teleporting them in 5 seconds");
    }

    @Test
    void tpacceptEffectsLastUntilTheTeleport() throws Exception {
        Session session = requested();
        // The effects last 100 ticks, the same as the countdown, so all three are still active at
        // tick 95.
        has(session.run("Alex: /tpaccept Steve"), "[Steve] effect BLINDNESS for 100 ticks",
                "[Steve] effect CONFUSION for 100 ticks", "[Steve] effect SLOW for 100 ticks");
        session.run("wait 95");
        for (PotionEffectType type : List.of(PotionEffectType.BLINDNESS, PotionEffectType.CONFUSION, PotionEffectType.SLOW)) {
            assertTrue(session.player("Steve").hasPotionEffect(type), type::toString);
        }
    }

    // also covers /tpaccept without a name: the pending request is accepted after the countdown
    @Test
    void tpacceptWithoutNameEndsItsCountdownCleanly() throws Exception {
        Session session = requested();
        has(session.run("Alex: /tpaccept"), "[Steve] " + P + "Alex accepted your request. Do not move, teleporting in 5 seconds");
        assertFalse(teleported(session.run("wait 90"), "Steve"));
        has(session.run("wait 20"), "[Steve] teleported to world 10.5 64.0 20.5");
        // The finished countdown leaves tpa-info empty and teleporting false.
        assertEquals(List.of(), session.data("Steve", "tpa-info"));
        assertEquals(false, session.data("Steve", "teleporting"));
    }

    @Test
    void tpadenyRefusesTheNamedOrPendingRequest() throws Exception {
        Session session = requested();
        // Naming someone who did not ask is refused, and Steve's request stays pending.
        has(session.run("Alex: /tpadeny Bob"), "[Alex] " + P + "You have no request from this player!");
        has(session.run("Alex: /tpadeny Steve"), "[Steve] " + P + "Alex denied your teleport request",
                "[Alex] " + P + "You denied the request from Steve");
        // After the denial nothing is pending. A new request is then denied without naming Steve.
        has(session.run("Alex: /tpadeny"), "[Alex] " + P + "You have no pending teleport requests!");
        session.run("Steve: /tpa Alex");
        has(session.run("Alex: /tpadeny"), "[Alex] " + P + "You denied the request from Steve");
        assertEquals(List.of(), session.data("Alex", "tpa-list-request"));
        // No denied request teleports Steve later.
        assertFalse(teleported(session.run("wait 200"), "Steve"));
    }
}

/*
 * Each test starts a fresh StandInServer over a JUnit temporary folder and feeds it console lines
 * through run(). It then checks the lines each call returns, with colour codes already stripped. A
 * message reads "who <- text", a sound "who hears SOUND", and an opened menu lists its filled
 * slots. Checks made with assertEquals also prove nothing else was shown, while assertShows only
 * proves the listed lines appeared. Because the server's output buffer is drained on every run(),
 * each check sees only what that one line caused.
 */
package me.alnoren.dragonswelcome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in as the stand-in server loads it from plugin.yml, through console lines. */
class DragonsWelcomeTest {

    /**
     * Expected text after colour stripping. The plug-in's blue, red and gray codes are gone,
     * leaving plain prefix and message.
     */
    private static final String DENIED = "W-WB> ERROR: You do not have sufficient permissions to run this command";
    private static final String NOT_ONLINE = "W-WB> That player is not currently online at the moment";

    /**
     * JUnit supplies a new empty directory per test, so each test begins without a config.yml
     * unless it writes one first.
     */
    @TempDir
    File folder;

    /**
     * The constructor also makes the new server the one Bukkit's static methods reach. Starting a
     * second server in a test replaces the first for all later calls.
     */
    private StandInServer start(boolean vault) throws Exception {
        return new StandInServer(folder, getClass().getClassLoader(), vault);
    }

    /**
     * Passes if every expected line occurs somewhere in the output, in any order and among any
     * other lines.
     */
    private static void assertShows(List<String> output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line), () -> "missing \"" + line + "\" in " + output);
        }
    }

    /**
     * The plug-in's data folder is plugins/<name from plugin.yml> under the temporary folder, and
     * its config lives there.
     */
    private Path config() {
        return folder.toPath().resolve("plugins/DragonsWelcome/config.yml");
    }

    @Test
    void enablingWritesTheDefaultConfigAndRegistersListenersAndCommands() throws Exception {
        StandInServer server = start(false);
        // Enabling with no config file writes the defaults, whose &7 colour code is still in the
        // file untranslated.
        assertTrue(Files.readString(config()).contains("JoinMessage: '&7{Player} has joined the server'"));
        assertShows(server.run("join Alex"), "console <- Join> Alex has joined the server");
        assertShows(server.run("/welcome version"), "console <- W-WB> W-WB-Leave is currently in version 1.0");
    }

    @Test
    void anExistingConfigIsKeptAndItsServerNameAndSoundSettingApply() throws Exception {
        String custom = "JoinMessage: 'hi {Player}'\nQuitMessage: 'bye {Player}'\nServerName: '&6Dragons'\nPlaySound: false\n";
        Files.createDirectories(config().getParent());
        Files.writeString(config(), custom);
        StandInServer server = start(false);
        // The file written before start must survive enabling byte for byte, proving defaults
        // don't overwrite an existing config.
        assertEquals(custom, Files.readString(config()));
        List<String> joined = server.run("join Alex");
        // With ServerName set, the configured join text is prefixed by "Dragons" and the welcome
        // line names the server.
        assertShows(joined, "Alex <- Dragons hi Alex", "Alex <- Welcome, Alex, to Dragons");
        // PlaySound: false must suppress the join sound.
        assertFalse(joined.contains("Alex hears ENTITY_EXPERIENCE_ORB_PICKUP"));
        server.run("join Bob");
        assertShows(server.run("quit Bob"), "Alex <- Dragons> bye Bob");
    }

    @Test
    void joinAnnouncesFirstAndLaterJoinsAndPlaysTheSoundForEveryone() throws Exception {
        StandInServer server = start(false);
        assertShows(server.run("join Alex"), "Alex <- Join> Alex has joined the server",
                "Alex <- Welcome, Alex, to the server", "Alex hears ENTITY_EXPERIENCE_ORB_PICKUP");
        List<String> joined = server.run("join Bob");
        assertShows(joined, "Alex hears ENTITY_EXPERIENCE_ORB_PICKUP", "Bob hears ENTITY_EXPERIENCE_ORB_PICKUP");
        // The default "joined the game" message must be replaced, so it never reaches the console.
        assertFalse(joined.contains("console <- Bob joined the game"));
        server.run("quit Bob");
        // Bob's second join counts as a returning player, so the welcome-back line shows instead
        // of the first-join text.
        assertShows(server.run("join Bob"), "Alex <- [Server] Welcome back, Bob");
    }

    @Test
    void quitBroadcastsTheQuitMessage() throws Exception {
        StandInServer server = start(false);
        server.run("join Alex");
        server.run("join Bob");
        assertShows(server.run("quit Bob"), "Alex <- Quit> Bob has left the server");
    }

    @Test
    void hideLoginsTogglesWhatJoinsShowAndTheAdminMenuReflectsIt() throws Exception {
        StandInServer server = start(false);
        server.run("join Alex op");
        server.run("join Bob");
        // Alex joins as op and so holds the needed permission; Bob does not.
        assertShows(server.run("Alex /hidelogins"), "Alex <- W-WB> Logins have now been hidden");
        assertShows(server.run("Alex /welcome"), "  slot 7: LIME_WOOL \"HideLogins: TRUE\"");
        // With logins hidden, Carl's join must produce only the three sounds: no join message and
        // no welcome text.
        assertEquals(List.of("Alex hears ENTITY_EXPERIENCE_ORB_PICKUP", "Bob hears ENTITY_EXPERIENCE_ORB_PICKUP",
                "Carl hears ENTITY_EXPERIENCE_ORB_PICKUP"), server.run("join Carl"));
        // Bob's refusal is checked between the two toggles, so the hidden state must stay on for
        // Alex's next call to flip it back.
        assertShows(server.run("Bob /hidelogins"), "Bob <- " + DENIED);
        assertShows(server.run("Alex /hidelogins"), "Alex <- W-WB> Logins are no longer hidden");
        assertShows(server.run("Alex /welcome"), "  slot 7: RED_WOOL \"HideLogins: FALSE\"");
    }

    @Test
    void welcomeOpensTheAdminMenuOnlyForAdminPlayers() throws Exception {
        StandInServer server = start(false);
        server.run("join Alex op");
        server.run("join Bob");
        assertShows(server.run("Alex /welcome"), "Alex opens menu \"Admin Interface\"", "  slot 1: BARRIER \"Ban Player\"",
                "  slot 3: FEATHER \"Kick Player\"", "  slot 5: SKELETON_SKULL \"Player Info\"");
        assertEquals(List.of("Bob <- " + DENIED), server.run("Bob /welcome"));
        // The console, unlike a player, gets a player-only refusal even though it holds every
        // permission.
        assertEquals(List.of("console <- This is a player-only command"), server.run("/welcome"));
    }

    @Test
    void welcomeSubcommands() throws Exception {
        StandInServer server = start(false);
        server.run("join Alex op");
        server.run("join Bob");
        assertShows(server.run("Bob /welcome help"), "Bob <- /hardmute <player>- Mute another player");
        assertShows(server.run("/welcome nonsense"), "console <- W-WB> Invalid argument: nonsense");
        // Two arguments fall outside the handled forms, so only the usage line is shown.
        assertEquals(List.of("Alex <- /welcome [help|reload|version]"), server.run("Alex /welcome a b"));
        assertEquals(List.of("Bob <- " + DENIED), server.run("Bob /welcome reload"));

        // Editing config.yml on disk changes nothing until reload. Bob's next join still shows the
        // old text, proving the config is read once at enable.
        Files.writeString(config(), Files.readString(config()).replace("has joined the server", "is here"));
        // Bob quits before each rejoin so he is not joined twice under one name.
        server.run("quit Bob");
        assertShows(server.run("join Bob"), "Alex <- Join> Bob has joined the server");
        server.run("quit Bob");
        assertShows(server.run("Alex /welcome reload"), "Alex <- W-WB> Configuration reloaded");
        assertShows(server.run("join Bob"), "Alex <- Join> Bob is here");
    }

    @Test
    void playerInfoShowsKillsDeathsAndStatus() throws Exception {
        StandInServer server = start(false);
        server.run("join Alex op");
        server.run("join Bobby");
        server.run("stat Bobby DEATHS 3");
        // "bob" reaches Bobby through prefix matching in getPlayer. Without Vault the three icons
        // sit in slots 2, 4 and 6, and Deaths shows the 3 set by the stat line.
        assertShows(server.run("Alex /playerinfo bob"), "Alex opens menu \"Bobby\"", "  slot 2: DIAMOND_SWORD \"Kills: 0\"",
                "  slot 4: SKELETON_SKULL \"Deaths: 3\"", "  slot 6: QUARTZ \"Status: Online\"");
        // With no name, the menu opens for the sender.
        assertShows(server.run("Alex /playerinfo"), "Alex opens menu \"Alex\"");
        assertEquals(List.of("Alex <- " + NOT_ONLINE), server.run("Alex /playerinfo Zed"));
        assertEquals(List.of("Bobby <- " + DENIED), server.run("Bobby /playerinfo"));
        assertEquals(List.of("Bobby <- " + DENIED), server.run("Bobby /playerinfo Alex"));
        // This line has no "console <- " prefix, so the message is not sent through the console's
        // sendMessage.
        assertEquals(List.of("[DragonsWelcome] This is a player only command"), server.run("/playerinfo Alex"));
    }

    @Test
    void playerInfoShowsTheBalanceWithVault() throws Exception {
        StandInServer server = start(true);
        server.run("join Alex op");
        server.run("money Alex 12.5");
        // With Vault present, the four icons fill slots 1, 3, 5 and 7, and the balance comes from
        // the money line's 12.5.
        assertShows(server.run("Alex /playerinfo"), "  slot 1: DIAMOND_SWORD \"Kills: 0\"", "  slot 3: SKELETON_SKULL \"Deaths: 0\"",
                "  slot 5: GOLD_INGOT \"Balance: 12.5\"", "  slot 7: QUARTZ \"Status: Online\"");
        // An uncancelled click would print a "takes" line, so empty output shows the click on the
        // balance icon was cancelled.
        assertEquals(List.of(), server.run("click Alex 5"));
    }

    @Test
    void adminMenuClicksAreCancelled() throws Exception {
        StandInServer server = start(false);
        server.run("join Alex op");
        server.run("Alex /welcome");
        // Slot 1 (Ban) and slot 0 (empty) must both give no output and leave the menu open.
        assertEquals(List.of(), server.run("click Alex 1"));
        assertEquals(List.of(), server.run("click Alex 0"));
        // Slots 3 and 7 both answer "Coming Soon" and close the menu, so it is reopened before the
        // next click.
        assertEquals(List.of("Alex <- This is Coming Soon", "Alex closes menu \"Admin Interface\""), server.run("click Alex 3"));
        server.run("Alex /welcome");
        assertEquals(List.of("Alex <- This is Coming Soon", "Alex closes menu \"Admin Interface\""), server.run("click Alex 7"));
        server.run("Alex /welcome");
        List<String> clicked = server.run("click Alex 5");
        // Clicking Player Info closes the admin menu and then opens Alex's info menu. That new
        // menu must not be closed by the same click.
        assertEquals(List.of("Alex closes menu \"Admin Interface\"", "Alex opens menu \"Alex\""), clicked.subList(0, 2));
        assertFalse(clicked.contains("Alex closes menu \"Alex\""));
    }

    @Test
    void infoMenuIconsCannotBeTaken() throws Exception {
        StandInServer server = start(false);
        server.run("join Alex op");
        server.run("Alex /playerinfo");
        for (int slot : new int[] {2, 4, 6}) {
            // Each info icon click must be cancelled; an empty list means no "takes" line was
            // printed.
            assertEquals(List.of(), server.run("click Alex " + slot));
        }
    }

    @Test
    void hardKickKicksAnOnlinePlayer() throws Exception {
        StandInServer server = start(false);
        server.run("join Alex op");
        server.run("join Bob");
        assertEquals(List.of("Bob <- " + DENIED), server.run("Bob /hardkick Alex"));
        assertEquals(List.of("Alex <- /hardkick <player>"), server.run("Alex /hardkick"));
        assertEquals(List.of("Alex <- " + NOT_ONLINE), server.run("Alex /hardkick Zed"));
        // The kick runs the quit handling, so Alex sees the quit message as well as the
        // confirmation.
        assertShows(server.run("Alex /hardkick Bob"), "Bob is kicked: You have been kicked from the server",
                "Alex <- Quit> Bob has left the server", "Alex <- W-WB> Bob has been kicked");
        // After the kick Bob is no longer online, so a second kick gets the not-online reply.
        assertEquals(List.of("Alex <- " + NOT_ONLINE), server.run("Alex /hardkick Bob"));
    }

    @Test
    void hardMuteHidesChatFromAllButHoldersUntilUnmutedOrRestarted() throws Exception {
        StandInServer server = start(false);
        server.run("join Alex op");
        server.run("join Bob");
        server.run("join Carl");
        assertEquals(List.of("Alex <- W-WB> Bob has been muted"), server.run("Alex /hardmute Bob"));
        // Muted chat goes only to the console and to Alex with a "(Muted)" prefix, so Carl,
        // lacking the permission Alex holds, sees nothing.
        assertEquals(List.of("console <- (Muted) Bob: hello", "Alex <- (Muted) Bob: hello"), server.run("Bob hello"));
        assertShows(server.run("Alex /playerinfo Bob"), "  slot 6: QUARTZ \"Status: Muted\"");
        assertEquals(List.of("Alex <- W-WB> Bob is no longer muted"), server.run("Alex /hardmute Bob"));
        // Once unmuted, Bob's chat reaches Carl again in the normal form.
        assertShows(server.run("Bob hello"), "Carl <- <Bob> hello");

        server.run("Alex /hardmute Bob");
        // Bob is muted again and the server restarted. His chat then shows normally, proving the
        // mute is not saved across a restart.
        server.stop();
        server = start(false);
        server.run("join Bob");
        assertShows(server.run("Bob hi"), "Bob <- <Bob> hi");
    }

    @Test
    void hardMuteErrors() throws Exception {
        StandInServer server = start(false);
        server.run("join Alex op");
        server.run("join Bob");
        assertEquals(List.of("Bob <- " + DENIED), server.run("Bob /hardmute Alex"));
        assertEquals(List.of("Alex <- " + NOT_ONLINE), server.run("Alex /hardmute Zed"));
        assertEquals(List.of("Alex <- /hardmute <player>"), server.run("Alex /hardmute"));
    }
}

/*
 * Drives the mod's commands through the stubbed server. Each test gets a new server on its own
 * temporary world folder, joins players at permission level 0 or 2, and runs command lines. It
 * then checks both the changed game state and the exact lines written to standard output.
 * startServer swaps System.out for a buffer before the server is built, and restoreConsole puts
 * the real stream back. assertPrinted therefore sees only what the current test caused since the
 * last check or reset.
 */
package com.drariria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the mod as the host joins it: DrariRia constructed once, as the loader does, a server started
 * on a new world for each test, and command lines typed by players and the console. TPA requests and
 * back locations are kept in static maps, so every test uses player names of its own.
 */
class DrariRiaTest {
    static {
        // A static block runs once, when the class is initialized, so this happens before any test
        // instance exists and before any startServer builds a server.
        new DrariRia();
    }

    /**
     * JUnit injects a new directory for each test and removes it afterwards, so saved homes and
     * warps only carry over inside one test, as in the restart test.
     */
    @TempDir
    Path world;
    MinecraftServer server;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final PrintStream console = System.out;

    @BeforeEach
    void startServer() {
        // The swap happens before the server is constructed, so anything printed from then on
        // lands in the buffer; autoflush pushes each println through at once.
        System.setOut(new PrintStream(out, true));
        server = new MinecraftServer(world);
        server.start();
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    /**
     * Permission level 2 reaches the operator commands and level 0 only the player ones. Removing
     * a player from this list later makes that player count as offline for a pending request.
     */
    ServerPlayer join(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(server, name);
        player.permissionLevel = permissionLevel;
        server.getPlayerList().getPlayers().add(player);
        return player;
    }

    // A null player is the server console.
    int run(ServerPlayer player, String command) {
        // Failures never throw here: performPrefixedCommand catches the syntax exception, sends
        // its message to the source and returns 0.
        return server.getCommands().performPrefixedCommand(
            player == null ? server.createCommandSourceStack() : player.createCommandSourceStack(), command);
    }

    // Everything printed since the last check, in order: messages, log lines, teleports.
    void assertPrinted(String... lines) {
        // String.lines drops the final newline, so two println calls give exactly two entries and
        // a call with no arguments asserts that nothing was printed.
        assertEquals(List.of(lines), out.toString().lines().toList());
        // Clearing the buffer makes each check cover only the output since the previous one.
        out.reset();
    }

    void assertAt(ServerPlayer player, ResourceKey<Level> dimension, int x, int y, int z) {
        assertEquals(dimension, player.level().dimension());
        // Block positions round down, so a player teleported to z -20.5 stands in block -21.
        assertEquals(new BlockPos(x, y, z), player.blockPosition());
    }

    @Test
    void gmWithAnotherTargetTellsBothAndOnYourselfOnlyYou() {
        ServerPlayer op = join("GmOp", 2);
        ServerPlayer target = join("GmTarget", 0);
        // Only the named target's mode changes; the caller stays in survival.
        assertEquals(1, run(op, "/gm creative GmTarget"));
        assertEquals(GameType.CREATIVE, target.gameMode);
        assertEquals(GameType.SURVIVAL, op.gameMode);
        // The caller's own message comes first, then its copy in the server log from sendSuccess
        // with admin broadcast, then the notice to the target.
        assertPrinted("[GmOp] Spielmodus von GmTarget wurde auf gameMode.creative gesetzt.",
            "[Server] [GmOp: Spielmodus von GmTarget wurde auf gameMode.creative gesetzt.]",
            "[GmTarget] Dein Spielmodus wurde auf gameMode.creative gesetzt.");

        // Without a slash and without a target the caller's own mode changes, and only two lines
        // follow because no other player is told.
        run(op, "gm a");
        assertEquals(GameType.ADVENTURE, op.gameMode);
        assertPrinted("[GmOp] Dein Spielmodus wurde auf gameMode.adventure gesetzt.",
            "[Server] [GmOp: Dein Spielmodus wurde auf gameMode.adventure gesetzt.]");
    }

    @Test
    void shortcutsSetTheirModes() {
        ServerPlayer op = join("ShortOp", 2);
        ServerPlayer target = join("ShortTarget", 0);
        run(op, "gmc");
        assertEquals(GameType.CREATIVE, op.gameMode);
        run(op, "gmsp");
        assertEquals(GameType.SPECTATOR, op.gameMode);
        run(op, "gms");
        assertEquals(GameType.SURVIVAL, op.gameMode);
        // A shortcut followed by a name changes only the named player.
        run(op, "gma ShortTarget");
        assertEquals(GameType.ADVENTURE, target.gameMode);
        assertEquals(GameType.SURVIVAL, op.gameMode);
    }

    @Test
    void modeWordsIgnoreCaseAndAnyOtherWordMeansSurvival() {
        ServerPlayer op = join("ModeOp", 2);
        // Mode words are matched without regard to case, so SP selects spectator.
        run(op, "gm SP");
        assertEquals(GameType.SPECTATOR, op.gameMode);
        run(op, "gm Creative");
        assertEquals(GameType.CREATIVE, op.gameMode);
        // An unknown word does not fail: kreativ matches none of the modes and gives survival.
        run(op, "gm kreativ");
        assertEquals(GameType.SURVIVAL, op.gameMode);
    }

    @Test
    void levelZeroPlayersReachOnlyThePlayerCommandsAndTheConsoleNoPlayerCommand() {
        ServerPlayer player = join("Plain", 0);
        join("PlainOther", 0);
        // The dispatcher skips nodes whose requirement fails, so at level 0 an operator command
        // line ends on no node. It is then reported as unknown, with result 0.
        assertEquals(0, run(player, "gmc"));
        assertEquals(0, run(player, "setwarp mine"));
        // ec with a name is refused while bare ec succeeds below, so the requirement sits on the
        // target argument and not on the literal.
        assertEquals(0, run(player, "ec PlainOther"));
        assertEquals(GameType.SURVIVAL, player.gameMode);
        assertPrinted("[Plain] Unknown or incomplete command: gmc",
            "[Plain] Unknown or incomplete command: setwarp mine",
            "[Plain] Unknown or incomplete command: ec PlainOther");

        assertEquals(1, run(player, "ec"));
        assertSame(player.getEnderChestInventory(), player.containerMenu.container);
        // home and warp are open to level 0; they fail here only because nothing of that name
        // exists.
        run(player, "home");
        run(player, "warp mine");
        assertPrinted("Plain opens container.enderchest of Plain",
            "[Plain] Home 'home' existiert nicht. Setze eins mit /sethome home",
            "[Plain] Warp 'mine' existiert nicht.");

        // The console has no player, so getPlayerOrException throws, and the failure goes to the
        // server output tagged [Server].
        assertEquals(0, run(null, "heal"));
        assertPrinted("[Server] A player is required to run this command here");
    }

    @Test
    void enderChestOfAnotherPlayerOpensForTheCaller() {
        ServerPlayer op = join("EcOp", 2);
        ServerPlayer target = join("EcTarget", 0);
        assertEquals(1, run(op, "ec EcTarget"));
        // The caller's menu shows the target's chest, while the target's own menu stays untouched.
        assertSame(target.getEnderChestInventory(), op.containerMenu.container);
        assertNull(target.containerMenu);
        assertPrinted("EcOp opens container.enderchest of EcTarget");
    }

    @Test
    void healRestoresHealthFoodFireAndEffectsAndFeedOnlyFood() {
        ServerPlayer op = join("Medic", 2);
        ServerPlayer hurt = join("Hurt", 0);
        // Every need is lowered first so each reset by heal is visible: health 3, food 2,
        // saturation 0, 100 fire ticks and one effect.
        hurt.setHealth(3);
        hurt.getFoodData().setFoodLevel(2);
        hurt.getFoodData().setSaturation(0);
        hurt.remainingFireTicks = 100;
        hurt.activeEffects.add("poison");
        run(op, "heal Hurt");
        assertEquals(20.0f, hurt.getHealth());
        assertEquals(20, hurt.getFoodData().getFoodLevel());
        assertEquals(20.0f, hurt.getFoodData().getSaturationLevel());
        assertEquals(0, hurt.remainingFireTicks);
        assertTrue(hurt.activeEffects.isEmpty());
        assertPrinted("[Medic] Hurt wurde geheilt.", "[Server] [Medic: Hurt wurde geheilt.]");

        // Health is left at 5 so the check below proves that feed restores only food and
        // saturation.
        op.setHealth(5);
        op.getFoodData().setFoodLevel(1);
        run(op, "feed");
        assertEquals(20, op.getFoodData().getFoodLevel());
        assertEquals(20.0f, op.getFoodData().getSaturationLevel());
        assertEquals(5.0f, op.getHealth());
        assertPrinted("[Medic] Medic ist nun satt.", "[Server] [Medic: Medic ist nun satt.]");
    }

    @Test
    void flyAndGodToggleAndFlyOffAlsoStopsFlying() {
        ServerPlayer op = join("Pilot", 2);
        run(op, "fly");
        assertTrue(op.getAbilities().mayfly);
        // Flying is switched on by hand so the next /fly can be seen to end the flight as well as
        // take the ability away.
        op.getAbilities().flying = true;
        run(op, "fly");
        assertFalse(op.getAbilities().mayfly);
        assertFalse(op.getAbilities().flying);
        run(op, "god");
        assertTrue(op.getAbilities().invulnerable);
        run(op, "god");
        assertFalse(op.getAbilities().invulnerable);
        assertPrinted("[Pilot] Flugmodus fuer Pilot: AN", "[Server] [Pilot: Flugmodus fuer Pilot: AN]",
            "[Pilot] Flugmodus fuer Pilot: AUS", "[Server] [Pilot: Flugmodus fuer Pilot: AUS]",
            "[Pilot] Godmode fuer Pilot: AN", "[Server] [Pilot: Godmode fuer Pilot: AN]",
            "[Pilot] Godmode fuer Pilot: AUS", "[Server] [Pilot: Godmode fuer Pilot: AUS]");
    }

    @Test
    void repairMendsTheHeldItemAndRefusesWhatCannotBeMended() {
        ServerPlayer smith = join("Smith", 2);
        assertEquals(0, run(smith, "repair"));
        smith.getInventory().add(new ItemStack(1, 0));
        // With this stack added the command still fails, with the same message as with nothing
        // held.
        assertEquals(0, run(smith, "repair"));
        assertPrinted("[Smith] Du haeltst kein reparierbares Item in der Hand.",
            "[Smith] Du haeltst kein reparierbares Item in der Hand.");

        ServerPlayer holder = join("Holder", 2);
        ItemStack sword = new ItemStack(1, 250);
        // A damage value is set so the repair has something to undo, and it must come back as 0.
        sword.setDamageValue(40);
        holder.getInventory().add(sword);
        assertEquals(1, run(holder, "repair"));
        assertEquals(0, sword.getDamageValue());
    }

    @Test
    void repairAllCountsOnlyDamagedItems() {
        ServerPlayer smith = join("AllSmith", 2);
        ItemStack pick = new ItemStack(1, 100);
        pick.setDamageValue(10);
        ItemStack boots = new ItemStack(1, 100);
        boots.setDamageValue(99);
        smith.getInventory().add(new ItemStack(1, 100));
        smith.getInventory().add(pick);
        smith.getInventory().add(new ItemStack(5, 0));
        smith.getInventory().add(boots);
        // Four stacks are added but only the two with damage set are counted, giving 2.
        run(smith, "repairall");
        assertEquals(0, pick.getDamageValue());
        assertEquals(0, boots.getDamageValue());
        assertPrinted("[AllSmith] 2 Item(s) repariert.", "[Server] [AllSmith: 2 Item(s) repariert.]");
    }

    @Test
    void homesAreSetVisitedListedAndDeletedPerPlayerAndName() {
        ServerPlayer homer = join("Homer", 0);
        ServerPlayer stranger = join("Stranger", 0);
        // Homes are stored by block: 100.7 and -20.2 round down to 100 and -21, and the teleport
        // lands on the block centre, 100.5 and -20.5.
        homer.moveTo(server.getLevel(Level.NETHER), 100.7, 70, -20.2);
        run(homer, "sethome Base");
        homer.moveToSpawn();
        // Home names ignore case, so Base is found as BASE, while the reply repeats the name as it
        // was typed.
        assertEquals(1, run(homer, "home BASE"));
        assertAt(homer, Level.NETHER, 100, 70, -21);
        assertPrinted("[Homer] Home 'Base' gesetzt.", "Homer -> minecraft:the_nether 100.5 70.0 -20.5",
            "[Homer] Zu Home 'BASE' teleportiert.");

        // Without a name the home is called home.
        run(homer, "sethome");
        // Homes are kept per player, so Stranger sees none of Homer's.
        assertEquals(0, run(stranger, "home"));
        assertEquals(0, run(stranger, "homes"));
        assertEquals(0, run(homer, "delhome nowhere"));
        // The list shows names in lower case, so the home set as Base appears as base.
        assertEquals(1, run(homer, "homes"));
        assertPrinted("[Homer] Home 'home' gesetzt.",
            "[Stranger] Home 'home' existiert nicht. Setze eins mit /sethome home",
            "[Stranger] Du hast noch keine Homes gesetzt.",
            "[Homer] Home 'nowhere' existiert nicht.",
            "[Homer] Deine Homes: base, home");

        assertEquals(1, run(homer, "delhome Base"));
        // Bare delhome deletes the home named home.
        assertEquals(1, run(homer, "delhome"));
        assertEquals(0, run(homer, "home base"));
        assertEquals(0, run(homer, "homes"));
        assertPrinted("[Homer] Home 'Base' geloescht.", "[Homer] Home 'home' geloescht.",
            "[Homer] Home 'base' existiert nicht. Setze eins mit /sethome base",
            "[Homer] Du hast noch keine Homes gesetzt.");
    }

    @Test
    void warpsAreSetByOperatorsAndUsedByAll() {
        ServerPlayer op = join("Warden", 2);
        ServerPlayer walker = join("Walker", 0);
        op.moveTo(server.getLevel(Level.END), 5, 60, 5);
        run(op, "setwarp Arena");
        // Warps are shared: one set by an operator in the End serves a level-0 player, and the
        // name matches regardless of case.
        assertEquals(1, run(walker, "warp arena"));
        assertAt(walker, Level.END, 5, 60, 5);
        assertEquals(1, run(walker, "warps"));
        assertPrinted("[Warden] Warp 'Arena' gesetzt.", "[Server] [Warden: Warp 'Arena' gesetzt.]",
            "Walker -> minecraft:the_end 5.5 60.0 5.5", "[Walker] Zu Warp 'arena' teleportiert.",
            "[Walker] Verfuegbare Warps: arena");

        // Deleting ARENA removes arena, so a second delete fails with 0.
        assertEquals(1, run(op, "delwarp ARENA"));
        assertEquals(0, run(op, "delwarp arena"));
        assertEquals(0, run(walker, "warp arena"));
        assertEquals(0, run(walker, "warps"));
        // The failed warp leaves Walker where the last one put him.
        assertAt(walker, Level.END, 5, 60, 5);
        assertPrinted("[Warden] Warp 'ARENA' geloescht.", "[Server] [Warden: Warp 'ARENA' geloescht.]",
            "[Warden] Warp 'arena' existiert nicht.", "[Walker] Warp 'arena' existiert nicht.",
            "[Walker] Es sind noch keine Warps gesetzt.");
    }

    @Test
    void setspawnMovesTheWorldSpawnAndSpawnLeadsThere() {
        ServerPlayer op = join("Founder", 2);
        // setspawn stores the block the player stands in: 30.2, 80, -7.9 becomes 30, 80, -8, and
        // /spawn then lands at 30.5, 80.0, -7.5.
        op.moveTo(server.overworld(), 30.2, 80, -7.9);
        run(op, "setspawn");
        assertEquals(new BlockPos(30, 80, -8), server.overworld().getSharedSpawnPos());
        run(op, "spawn");
        assertAt(op, Level.OVERWORLD, 30, 80, -8);
        assertPrinted("[Founder] Weltspawn gesetzt.", "[Server] [Founder: Weltspawn gesetzt.]",
            "Founder -> minecraft:overworld 30.5 80.0 -7.5", "[Founder] Zum Spawn teleportiert.");
    }

    @Test
    void tpaMovesTheRequesterAndTpahereTheAcceptingPlayer() {
        ServerPlayer asker = join("Asker", 0);
        ServerPlayer target = join("Asked", 0);
        target.moveTo(server.getLevel(Level.NETHER), 10, 70, 10);
        // tpa moves the requester, not the target: once Asked accepts, Asker ends up on Asked's
        // block in the Nether.
        assertEquals(1, run(asker, "tpa Asked"));
        assertEquals(1, run(target, "tpaccept"));
        assertAt(asker, Level.NETHER, 10, 70, 10);
        // The target hears of the request before the requester gets its confirmation, and the
        // teleport line comes before either acceptance message.
        assertPrinted("[Asked] Asker moechte zu dir teleportieren. [Akzeptieren] [Ablehnen]",
            "[Asker] Teleport-Anfrage an Asked gesendet.", "Asker -> minecraft:the_nether 10.5 70.0 10.5",
            "[Asker] Asked hat die Teleport-Anfrage akzeptiert.", "[Asked] Anfrage akzeptiert.");

        // Asked is sent back to spawn so that the tpahere move to the Nether is visible.
        target.moveToSpawn();
        run(asker, "tpahere Asked");
        run(target, "tpaccept");
        assertAt(target, Level.NETHER, 10, 70, 10);
        // The accepted request is used up, so a second accept fails with 0.
        assertEquals(0, run(target, "tpaccept"));
        // The buffer was not reset in this part, so these checks use contains and endsWith instead
        // of assertPrinted.
        assertTrue(out.toString().contains("[Asked] Asker moechte dich zu sich teleportieren."));
        assertTrue(out.toString().endsWith("[Asked] Es liegt keine Teleport-Anfrage vor.\n"));
    }

    @Test
    void tpaRequestsAreRefusedReplacedDeniedAndUsedUp() {
        ServerPlayer first = join("First", 0);
        ServerPlayer second = join("Second", 0);
        ServerPlayer target = join("Sought", 0);
        // A request to oneself is refused, and it leaves no request pending.
        assertEquals(0, run(target, "tpa Sought"));
        assertEquals(0, run(target, "tpaccept"));
        assertPrinted("[Sought] Du kannst dich nicht selbst teleportieren.", "[Sought] Es liegt keine Teleport-Anfrage vor.");

        // Both players ask Sought. The denial reaches only Second, and the accept after it finds
        // nothing, so the later request has replaced First's.
        run(first, "tpahere Sought");
        run(second, "tpa Sought");
        // This drops the request messages so the assertion below covers only the deny and the
        // accept.
        out.reset();
        run(target, "tpadeny");
        assertEquals(0, run(target, "tpaccept"));
        // Neither player moved; both still stand at 0, 64, 0, where the players in these tests
        // start.
        assertAt(second, Level.OVERWORLD, 0, 64, 0);
        assertAt(target, Level.OVERWORLD, 0, 64, 0);
        assertPrinted("[Second] Sought hat die Teleport-Anfrage abgelehnt.", "[Sought] Anfrage abgelehnt.",
            "[Sought] Es liegt keine Teleport-Anfrage vor.");

        run(first, "tpahere Sought");
        // Removing First from the player list takes that player offline while the request is still
        // pending.
        server.getPlayerList().getPlayers().remove(first);
        out.reset();
        // Accepting fails when the requester has left, and the request is dropped as well, as the
        // second accept shows.
        assertEquals(0, run(target, "tpaccept"));
        assertEquals(0, run(target, "tpaccept"));
        assertAt(target, Level.OVERWORLD, 0, 64, 0);
        assertPrinted("[Sought] Der anfragende Spieler ist nicht mehr online.", "[Sought] Es liegt keine Teleport-Anfrage vor.");
    }

    @Test
    void aTpaRequestIsGoneOnThe1200thTick() {
        ServerPlayer asker = join("Patient", 0);
        ServerPlayer early = join("Early", 0);
        ServerPlayer late = join("Late", 0);
        // One player can hold requests to two targets at once, and both start on the same tick.
        run(asker, "tpa Early");
        run(asker, "tpa Late");
        // After 1199 ticks a request is still live; the one extra tick below, the 1200th, makes
        // the other request expire.
        for (int i = 0; i < 1199; i++) server.tick();
        assertEquals(1, run(early, "tpaccept"));
        server.tick();
        assertEquals(0, run(late, "tpaccept"));
    }

    @Test
    void backLeadsToThePlaceOfDeath() {
        ServerPlayer fallen = join("Fallen", 0);
        fallen.moveTo(server.getLevel(Level.NETHER), 40, 50, 40);
        // Dying moves Fallen to 0, 64, 0 in the overworld, and back then leads to the Nether spot
        // where the death happened.
        fallen.die();
        assertAt(fallen, Level.OVERWORLD, 0, 64, 0);
        assertEquals(1, run(fallen, "back"));
        assertAt(fallen, Level.NETHER, 40, 50, 40);
        // Neither moveTo nor die prints anything; only the back teleport and its message appear.
        assertPrinted("Fallen -> minecraft:the_nether 40.5 50.0 40.5", "[Fallen] Zur letzten Position teleportiert.");
    }

    @Test
    void backNeedsARecordAndUndoesTheLastTeleport() {
        ServerPlayer player = join("Newcomer", 0);
        assertEquals(0, run(player, "back"));
        assertPrinted("[Newcomer] Es gibt keine vorherige Position.");
        // The home is set at the starting position, 0, 64, 0 in the overworld.
        run(player, "sethome");
        player.moveTo(server.getLevel(Level.END), 7, 60, 7);
        // Every teleport records where it began. home stores the End spot for back, and the back
        // teleport stores its own start, so a second back returns home.
        run(player, "home");
        run(player, "back");
        assertAt(player, Level.END, 7, 60, 7);
        run(player, "back");
        assertAt(player, Level.OVERWORLD, 0, 64, 0);
    }

    @Test
    void tabCompletesHomesWarpsAndModes() {
        ServerPlayer op = join("Typist", 2);
        ServerPlayer plain = join("PlainTypist", 0);
        run(op, "sethome base");
        run(op, "setwarp arena");
        var dispatcher = server.getCommands().getDispatcher();
        // Home suggestions come from the caller's own homes, and delhome b still offers base.
        assertEquals(List.of("base"), dispatcher.complete("home ", op.createCommandSourceStack()));
        assertEquals(List.of("base"), dispatcher.complete("delhome b", op.createCommandSourceStack()));
        // A player without homes gets an empty list.
        assertEquals(List.of(), dispatcher.complete("home ", plain.createCommandSourceStack()));
        // Warp names are suggested to every player, level 0 included.
        assertEquals(List.of("arena"), dispatcher.complete("warp ", plain.createCommandSourceStack()));
        // Modes come in this order: the long names first, then the short forms.
        assertEquals(List.of("survival", "creative", "adventure", "spectator", "s", "c", "a", "sp"),
            dispatcher.complete("gm ", op.createCommandSourceStack()));
        // A level-0 player cannot reach the gm node, so no suggestions come back at all.
        assertEquals(List.of(), dispatcher.complete("gm ", plain.createCommandSourceStack()));
    }

    @Test
    void homesAndWarpsSurviveARestart() {
        ServerPlayer keeper = join("Keeper", 2);
        run(keeper, "sethome Base");
        run(keeper, "setwarp Gate");
        // A second server is opened on the same world folder, and the lists below must come back
        // from it.
        server.stop();

        server = new MinecraftServer(world);
        server.start();
        keeper = join("Keeper", 2);
        // This drops whatever was printed during the restart and join, so only the two list
        // replies are compared.
        out.reset();
        run(keeper, "homes");
        run(keeper, "warps");
        assertPrinted("[Keeper] Deine Homes: base", "[Keeper] Verfuegbare Warps: gate");
    }
}

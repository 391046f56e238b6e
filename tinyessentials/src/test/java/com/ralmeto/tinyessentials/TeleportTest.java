/*
 * Tests teleport commands on players moved to set spots. Warps are saved to Warps.txt and read
 * back on a restart. Spawn and warp are delayed by 60 server ticks, and moving during that delay
 * cancels them. Random teleport stays within range and has a cooldown.
 */
package com.ralmeto.tinyessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralmeto.tinyessentials.commands.teleport.WarpCmd;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TeleportTest extends PluginTest {

    private static void moveTo(Player player, double x, double y, double z) {
        // Every spot gets yaw 90 and pitch 10, so saved warps can be checked for facing as well as
        // position.
        player.teleport(new Location(player.getWorld(), x, y, z, 90, 10));
    }

    /** Steve stands at a spot, saves it as the warp home and walks back to the spawn. */
    private Player steveWithWarpHome() {
        // Warps.home is the node for using the warp named home.
        Player steve = join("Steve", "Warp", "Warps.home", "Warp.Create", "Warp.Delete");
        moveTo(steve, 100, 70, -20);
        run(steve, "setwarp home");
        steve.teleport(steve.getWorld().getSpawnLocation());
        return steve;
    }

    @Test
    void tpMovesTheSenderToAPlayerOrOnePlayerToAnother() {
        Player steve = join("Steve", "ForceTP");
        Player alex = join("Alex");
        Player carol = join("Carol");
        moveTo(alex, 50, 70, 50);
        assertEquals(text("forceTP_you_message").replace("<to_player>", "Alex"), run(steve, "tp Alex"));
        assertEquals(alex.getLocation(), steve.getLocation());
        moveTo(steve, 7, 65, 7);
        assertEquals(text("forceTP_others_message").replace("<player_one>", "Carol").replace("<player_two>", "Steve"),
                run(steve, "tp Carol Steve"));
        assertEquals(steve.getLocation(), carol.getLocation());
    }

    @Test
    void setwarpSavesTheSendersLocationInWarpsTxtWhichANewStartReadsBack() throws Exception {
        Player steve = steveWithWarpHome();
        assertEquals(text("warp_create").replace("<warp>", "home"), last(steve));
        // A warp line reads name/world/x/y/z/pitch/yaw/, so pitch 10 comes before yaw 90.
        assertTrue(Files.readString(Path.of("Warps.txt")).startsWith("home/world/100.0/70.0/-20.0/10.0/90.0/"));
        assertEquals("/setwarp <name>", run(steve, "setwarp"));
        // A second warp in the nether checks that each warp keeps its own world.
        steve.teleport(new Location(server.getWorld("world_nether"), 8, 40, 8));
        run(steve, "setwarp hell");

        server.shutdown();
        start();
        // The lookup by "HOME" finds home, so warp names are matched without regard to case.
        Location home = WarpCmd.returnWarp("HOME").getLocation();
        assertEquals(new Location(server.getWorld("world"), 100, 70, -20, 90, 10), home);
        assertEquals(server.getWorld("world_nether"), WarpCmd.returnWarp("hell").getLocation().getWorld());
    }

    @Test
    void warpListsTheWarpsAndTeleportsAfterTheDelay() {
        Player steve = steveWithWarpHome();
        assertEquals("\u00A77-home", run(steve, "warp"));
        // The three-second wait is 60 ticks: after 59 the player is still at spawn, and the 60th
        // tick teleports.
        assertEquals(text("warp_tp_message_wait").replace("<time>", "3"), run(steve, "warp home"));
        ticks(59);
        assertEquals(steve.getWorld().getSpawnLocation(), steve.getLocation());
        ticks(1);
        assertEquals(text("warp_tp_message").replace("<warp>", "home"), last(steve));
        assertEquals(new Location(steve.getWorld(), 100, 70, -20, 90, 10), steve.getLocation());
    }

    @Test
    void warpRefusesANameWithoutItsNodeOrAWarpThatDoesNotExist() {
        Player steve = steveWithWarpHome();
        // Without the node, a warp that does not exist gets the same refusal as one the player may
        // not use.
        assertTrue(run(steve, "warp nowhere").contains("You don't have permissions or the warp does not exist!"));
        steve.addPermission("TinyEssentials.Warps.nowhere");
        assertEquals(text("warp_not_exist"), run(steve, "warp nowhere"));
        ticks(60);
        // Neither refused warp moves the player, even after the full delay.
        assertEquals(steve.getWorld().getSpawnLocation(), steve.getLocation());
    }

    @Test
    void delwarpDeletesAnExistingWarpOnly() throws Exception {
        Player steve = steveWithWarpHome();
        // A second warp shows that delwarp removes only the named one.
        run(steve, "setwarp mine");
        assertEquals(text("warp_delete").replace("<warp>", "home"), run(steve, "delwarp home"));
        assertNull(WarpCmd.returnWarp("home"));
        assertFalse(Files.readString(Path.of("Warps.txt")).contains("home"));
        assertEquals("mine", WarpCmd.returnWarp("mine").getName());
        // Deleting home a second time gives the error.
        assertEquals(text("warp_delete_error"), run(steve, "delwarp home"));
    }

    @Test
    void spawnTeleportsToTheWorldSpawnAfterTheDelay() {
        Player steve = join("Steve", "Spawn");
        moveTo(steve, 30, 65, 30);
        assertEquals(text("spawn_teleport_time_message"), run(steve, "spawn"));
        ticks(60);
        assertEquals(text("spawn_teleport"), last(steve));
        assertEquals(steve.getWorld().getSpawnLocation(), steve.getLocation());
    }

    @Test
    void aMoveDuringTheDelayCancelsSpawnAndWarp() {
        Player steve = steveWithWarpHome();
        steve.addPermission("TinyEssentials.Spawn");
        moveTo(steve, 30, 65, 30);
        run(steve, "spawn");
        // Moving a single block during the delay is enough to cancel.
        moveTo(steve, 31, 65, 30);
        ticks(60);
        assertEquals(text("spawn_teleport_moved"), last(steve));
        run(steve, "warp home");
        moveTo(steve, 32, 65, 30);
        ticks(60);
        assertEquals(text("warp_tp_moved"), last(steve));
        // X is still 32, so the cancelled warp never moved the player.
        assertEquals(32, steve.getLocation().getX());
    }

    @Test
    void setspawnMakesTheSendersLocationTheWorldSpawn() {
        Player steve = join("Steve", "SetSpawn");
        moveTo(steve, -40, 80, 12);
        assertEquals(text("spawn_set"), run(steve, "setspawn"));
        assertEquals(steve.getLocation(), steve.getWorld().getSpawnLocation());
    }

    @Test
    void randomtpLandsOnTheSurfaceWithinTheRange() {
        Player steve = join("Steve", "RandomTP");
        assertEquals(text("RTP_message"), run(steve, "randomtp"));
        Location to = steve.getLocation();
        // The landing spot lies within 1000 blocks of the origin on x and z.
        assertTrue(Math.abs(to.getX()) <= 1000 && Math.abs(to.getZ()) <= 1000);
        // The player lands one block above the highest block in that column.
        assertEquals(steve.getWorld().getHighestBlockAt(to.getBlockX(), to.getBlockZ()).getY() + 1, to.getY());
    }

    @Test
    void randomtpWaitsOutTheCooldownUnlessThePlayerIsExempt() {
        Player steve = join("Steve", "RandomTP");
        run(steve, "randomtp");
        Location first = steve.getLocation();
        String waiting = run(steve, "randomtp");
        // Either 60 or 59 seconds is accepted, because a second may pass between the two commands.
        assertTrue(waiting.equals(text("RTP_waiting_message").replace("<cooldown>", "60"))
                || waiting.equals(text("RTP_waiting_message").replace("<cooldown>", "59")), waiting);
        assertEquals(first, steve.getLocation());

        Player alex = join("Alex", "RandomTP", "RTPNoCooldown");
        run(alex, "randomtp");
        alex.getMessages().clear();
        run(alex, "randomtp");
        // With RTPNoCooldown the second call only teleports again and sends no waiting message.
        assertEquals(List.of(text("RTP_message")), alex.getMessages());
    }
}

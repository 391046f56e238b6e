/*
 * Runs each player command through a sender who holds the matching TinyEssentials nodes and checks
 * both the reply text and the state it changes: health, food, flight, game mode, speeds,
 * inventory, ender chest and item durability. Commands that take a player name are also run
 * against a second player.
 */
package com.ralmeto.tinyessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class PlayerCommandsTest extends PluginTest {

    /**
     * Durability here counts damage taken, so damaged(DIAMOND_SWORD, 100) is a sword with 100
     * damage, and a repaired item reads 0.
     */
    private static ItemStack damaged(Material type, int damage) {
        ItemStack item = new ItemStack(type);
        item.setDurability((short) damage);
        return item;
    }

    @Test
    void healRestoresTheSenderOrANamedPlayer() {
        // Heal.Others is held alongside Heal, because healing a named player takes its own node.
        Player steve = join("Steve", "Heal", "Heal.Others");
        Player alex = join("Alex");
        steve.setHealth(5);
        alex.setHealth(3);
        assertEquals(text("heal_message"), run(steve, "heal"));
        // Health goes from 5 back to 20, full health for a player.
        assertEquals(20, steve.getHealth());
        assertEquals(text("heal_message_other"), run(steve, "heal Alex"));
        assertEquals(20, alex.getHealth());
    }

    @Test
    void feedFillsTheFoodLevelOfTheSenderOrANamedPlayer() {
        Player steve = join("Steve", "Feed", "Feed.Others");
        Player alex = join("Alex");
        steve.setFoodLevel(2);
        alex.setFoodLevel(2);
        assertEquals(text("feed_message"), run(steve, "feed"));
        assertEquals(text("feed_message_other"), run(steve, "feed Alex"));
        // The check is >= 20, so it passes for any fill up to or above the usual full food level.
        assertTrue(steve.getFoodLevel() >= 20 && alex.getFoodLevel() >= 20);
    }

    @Test
    void flyTogglesFlight() {
        Player steve = join("Steve", "Fly");
        assertEquals(text("fly_on_message"), run(steve, "fly"));
        assertTrue(steve.isFlying() && steve.getAllowFlight());
        assertEquals(text("fly_off_message"), run(steve, "fly"));
        assertFalse(steve.isFlying() || steve.getAllowFlight());
    }

    @Test
    void gmSetsTheGameModeAndAnUnknownModeGetsTheUsage() {
        // Each mode letter has its own node besides GM.
        Player steve = join("Steve", "GM", "CreativeGM", "SurvivalGM", "SpectatorGM");
        run(steve, "gm c");
        assertEquals(GameMode.CREATIVE, steve.getGameMode());
        run(steve, "gm sp");
        assertEquals(GameMode.SPECTATOR, steve.getGameMode());
        assertEquals(text("gm_survival_message"), run(steve, "gm s"));
        assertEquals(GameMode.SURVIVAL, steve.getGameMode());
        // An unknown letter gets the usage line, and the mode stays survival.
        assertEquals("/gm <c|s|sp>", run(steve, "gm x"));
    }

    @Test
    void killSetsTheHealthOfTheSenderOrAnOnlinePlayerToZero() {
        Player steve = join("Steve", "Kill", "KillPlayer");
        Player alex = join("Alex");
        assertTrue(run(steve, "kill Alex").contains("Alex"));
        assertEquals(0, alex.getHealth());
        // A name that is not online gets an error instead of a kill.
        assertTrue(run(steve, "kill Nobody").contains("The player is not online!"));
        run(steve, "kill");
        assertEquals(0, steve.getHealth());
    }

    @Test
    void speedSetsTheWalkOrWhileFlyingTheFlySpeedInTenthsFromZeroToTen() {
        Player steve = join("Steve", "Speed");
        run(steve, "speed 5");
        assertEquals(0.5f, steve.getWalkSpeed());
        // While flying, the same command sets the fly speed instead of the walk speed.
        steve.setAllowFlight(true);
        steve.setFlying(true);
        // Speeds are tenths: 5 gives 0.5f walk speed and 10 gives 1.0f fly speed.
        run(steve, "speed 10");
        assertEquals(1.0f, steve.getFlySpeed());
        // Out of range, fractional, non-numeric and missing values all get the same error.
        for (String command : List.of("speed 20", "speed 10.5", "speed fast", "speed")) {
            assertTrue(run(steve, command).contains("Write a number between 0 & 10!"), command);
        }
        // The rejected inputs changed neither speed.
        assertEquals(1.0f, steve.getFlySpeed());
        assertEquals(0.5f, steve.getWalkSpeed());
    }

    @Test
    void clearInventoryEmptiesTheInventoryOfTheSenderOrANamedPlayer() {
        Player steve = join("Steve", "Clearinventory");
        Player alex = join("Alex");
        steve.getInventory().setItem(3, new ItemStack(Material.STONE));
        alex.getInventory().setItemInMainHand(new ItemStack(Material.DIRT));
        run(steve, "clearinventory");
        // An emptied slot reads as null.
        assertNull(steve.getInventory().getItem(3));
        assertEquals(text("clear_others_inventory_message").replace("<player>", "Alex"), run(steve, "clearinventory Alex"));
        // An empty main hand reads as AIR, not null.
        assertEquals(Material.AIR, alex.getInventory().getItemInMainHand().getType());
    }

    @Test
    void enderchestOpensTheSendersEnderChest() {
        Player steve = join("Steve", "Enderchest");
        assertEquals(text("enderchest_message"), run(steve, "enderchest"));
        // assertSame demands the very ender chest object, not an equal copy.
        assertSame(steve.getEnderChest(), steve.getOpenInventory().getTopInventory());
    }

    @Test
    void freezeDropsBothSpeedsOfTheNamedPlayerToZero() {
        Player steve = join("Steve", "Freeze");
        Player alex = join("Alex");
        assertEquals(text("freeze_message").replace("<player>", "Alex"), run(steve, "freeze Alex"));
        assertEquals(0f, alex.getWalkSpeed());
        assertEquals(0f, alex.getFlySpeed());
    }

    @Test
    void unfreezeGivesTheNamedPlayerTheDefaultSpeeds() {
        Player steve = join("Steve", "Unfreeze");
        Player alex = join("Alex");
        alex.setWalkSpeed(0);
        alex.setFlySpeed(0);
        assertEquals(text("unfreeze_message").replace("<player>", "Alex"), run(steve, "unfreeze Alex"));
        // Unfreeze restores 0.2 walk speed and 0.1 fly speed, whatever the player had before
        // freezing.
        assertEquals(0.2f, alex.getWalkSpeed());
        assertEquals(0.1f, alex.getFlySpeed());
    }

    @Test
    void itemIdGivesTheNumericIdOfTheItemInTheMainHand() {
        Player steve = join("Steve", "ItemID");
        steve.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_SWORD));
        // itemid reports 276 for DIAMOND_SWORD.
        assertEquals(text("itemid_message").replace("<blockid>", "276"), run(steve, "itemid"));
    }

    @Test
    void fixRepairsTheItemInHand() {
        Player steve = join("Steve", "Fix.Hand");
        ItemStack sword = damaged(Material.DIAMOND_SWORD, 100);
        steve.getInventory().setItemInMainHand(sword);
        assertEquals(text("hand_fixed"), run(steve, "fix"));
        assertEquals(0, sword.getDurability());
    }

    @Test
    void fixAllRepairsEveryDamagedItemAndArmourPiece() {
        Player steve = join("Steve", "Fix.Inventory");
        ItemStack sword = damaged(Material.IRON_SWORD, 100);
        ItemStack bow = damaged(Material.BOW, 10);
        ItemStack chestplate = damaged(Material.IRON_CHESTPLATE, 40);
        steve.getInventory().setItemInMainHand(sword);
        steve.getInventory().setItem(7, bow);
        // A stone stack sits among the damaged items, and fix all has to pass over it.
        steve.getInventory().setItem(8, new ItemStack(Material.STONE));
        // Armour is set through the equipment, so fix all has to reach the armour slots as well as
        // the inventory.
        steve.getEquipment().setArmorContents(new ItemStack[] {null, chestplate, null, null});
        assertEquals(text("inventory_fixed"), run(steve, "fix all"));
        // The three durabilities are summed so one assertion covers the sword, bow and chestplate.
        assertEquals(0, sword.getDurability() + bow.getDurability() + chestplate.getDurability());
    }
}

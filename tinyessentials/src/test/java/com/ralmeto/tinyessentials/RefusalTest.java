/*
 * Sends each command down its refusal paths: a player without nodes, the console sender, and an
 * operator giving bad or missing arguments. The checks look for the error or usage text.
 */
package com.ralmeto.tinyessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** The error paths that every job rests on: a missing node, a console sender, wrong arguments. */
class RefusalTest extends PluginTest {

    @Test
    void aPlayerWithoutTheNodeIsRefused() {
        Player nobody = join("Nobody");
        // Bare forms and argument forms such as "gm c" and "kill Nobody" are both listed, so the
        // node check is tried on each path.
        for (String command : List.of("enderchest", "gm", "gm c", "kill", "kill Nobody", "fly", "msg Nobody hi", "r hi", "speed 5",
                "clearinventory", "weather rain", "pweather rain", "time day", "ptime day", "heal", "heal Nobody", "feed",
                "tp Nobody", "broadcast hi", "rules", "shutdown", "shutdown now", "setwarp home", "delwarp home",
                "tereload", "randomtp", "spawn", "setspawn", "itemid", "fix", "fix all")) {
            // Messages are cleared before each command, so contains looks only at that command's
            // replies.
            nobody.getMessages().clear();
            server.dispatchCommand(nobody, command);
            assertTrue(nobody.getMessages().contains(NO_PERMISSION), command);
        }
        // Health is still 20, so the refused kill commands did nothing.
        assertEquals(20, nobody.getHealth());
    }

    @Test
    void theConsoleIsToldThatOnlyPlayersMayUseTheCommands() {
        ConsoleCommandSender console = server.getConsoleSender();
        // This list adds warp, freeze and unfreeze, which the player list lacks.
        for (String command : List.of("enderchest", "gm c", "kill", "fly", "msg Steve hi", "r hi", "speed 5",
                "clearinventory", "weather rain", "pweather rain", "time day", "ptime day", "heal", "feed", "tp Steve",
                "rules", "warp", "setwarp home", "delwarp home", "tereload", "randomtp", "freeze Steve",
                "unfreeze Steve", "spawn", "setspawn", "itemid", "broadcast hi", "shutdown", "fix")) {
            server.dispatchCommand(console, command);
            // Console messages pile up across commands, so only the last one is compared.
            assertEquals(ONLY_PLAYERS, console.getMessages().get(console.getMessages().size() - 1), command);
        }
    }

    @Test
    void aWrongOrMissingArgumentGetsTheUsageOrAnError() {
        Player op = join("Op");
        // As an operator the player passes the node checks, so the argument handling is reached.
        op.setOp(true);
        assertEquals("/time <day|night>", run(op, "time dusk"));
        assertEquals("/ptime <day|night|reset>", run(op, "ptime dusk"));
        assertEquals("/weather <clear|rain>", run(op, "weather snow"));
        assertEquals("/pweather <clear|rain|reset>", run(op, "pweather snow"));
        // Three names are more than tp takes, so the usage line comes back.
        assertEquals("/tp <player> [player]", run(op, "tp a b c"));
        assertTrue(run(op, "tp Nobody").contains("The player is not online!"));
        // If either name is offline, the plural error is given.
        assertTrue(run(op, "tp Nobody Op").contains("One of the players are not online!"));
        for (String command : List.of("clearinventory Nobody", "heal Nobody", "feed Nobody", "freeze Nobody",
                "unfreeze Nobody")) {
            assertTrue(run(op, command).contains("The player is not online!"), command);
        }
        assertTrue(run(op, "msg Op").contains("Send a message like this"));
        assertTrue(run(op, "msg Nobody hi").contains("The player is not online!"));
        assertTrue(run(op, "r").contains("Reply to a message like this"));
        // Nobody has messaged Op yet, so r has no one to answer.
        assertTrue(run(op, "r hi").contains("The player is not online!"), "nobody messaged Op yet");
        assertEquals("/spawn", run(op, "spawn here"));
        // "spawn here" sends two messages: spawn_teleport_error and then the usage, so the error
        // is second to last.
        assertEquals(text("spawn_teleport_error"), op.getMessages().get(op.getMessages().size() - 2));
        assertEquals(text("freeze_select_message"), run(op, "freeze"));
        assertEquals(text("broadcast_specify_message"), run(op, "broadcast"));
    }
}

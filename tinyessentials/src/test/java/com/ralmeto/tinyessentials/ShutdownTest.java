/*
 * Checks that shutdown counts down without blocking the command and then stops the server, and
 * that shutdown now stops it at once.
 */
package com.ralmeto.tinyessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ShutdownTest extends PluginTest {

    @Test
    void shutdownCountsDownToEveryPlayerThenStopsTheServer() throws InterruptedException {
        Player steve = join("Steve", "Shutdown");
        Player alex = join("Alex");
        alex.getMessages().clear();
        run(steve, "shutdown");
        // The command returns after sending only the first message, while the server keeps
        // running.
        assertEquals(List.of(text("shutdown_message")), alex.getMessages(), "the countdown does not hold the server up");
        assertTrue(server.isRunning());
        // Polls every 50 ms, at most 300 times (15 seconds), until the server stops.
        for (int i = 0; i < 300 && server.isRunning(); i++) {
            Thread.sleep(50);
        }
        assertEquals(List.of(text("shutdown_message"), text("shutdown_message_3"), text("shutdown_message_2"),
                text("shutdown_message_1"), text("shutdown_message_0")), alex.getMessages());
        assertFalse(server.isRunning());
    }

    @Test
    void shutdownNowStopsAfterOneMessage() {
        Player steve = join("Steve", "Shutdown.Now");
        assertEquals(text("shutdown_message_now"), run(steve, "shutdown now"));
        assertFalse(server.isRunning());
        // Once the server has stopped, commands are no longer known.
        assertEquals("Unknown command.", run(steve, "shutdown now"));
    }
}

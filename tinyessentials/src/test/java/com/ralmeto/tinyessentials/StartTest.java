/*
 * Checks that the first start writes config.yml, and that a restart merges the user's file with
 * the defaults.
 */
package com.ralmeto.tinyessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    @Test
    void firstStartWritesTheConfigAndALaterStartCarriesTheUsersValuesOver() throws Exception {
        Path config = folder.toPath().resolve("plugins/TinyEssentials/config.yml");
        assertTrue(Files.exists(config));
        String bundled = Files.readString(config);
        // Edits heal_message, deletes the feed_message line and appends a key the defaults lack,
        // so the merge has one case of each kind to handle.
        Files.writeString(config, bundled.replaceAll("(?m)^heal_message:.*$", "heal_message: '&bPatched up'")
                .replaceAll("(?m)^feed_message:.*\n", "") + "old_key: gone\n");

        server.shutdown();
        start();

        String merged = Files.readString(config);
        assertTrue(merged.contains("heal_message: '&bPatched up'"));
        assertTrue(merged.matches("(?s).*\nfeed_message: .*"), "a key the user lacks comes from the default");
        assertFalse(merged.contains("old_key"), "a key the default lacks is dropped");
        // The temp.yml used during the merge is gone once the merge is done.
        assertFalse(Files.exists(config.resolveSibling("temp.yml")));
        Player steve = join("Steve", "Heal");
        // Utils.chat turns the user's &b into the § colour code.
        assertEquals("\u00A7bPatched up", run(steve, "heal"));
    }
}

/*
 * Replaces the death message shown for a dying player with the config's death_message text, with
 * <player> filled in by the dead player's display name.
 */
package com.ralmeto.tinyessentials.listeners;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Gives a dying player the death message from the config.
 */
public class PlayerDeathListener implements Listener {

    private Main plugin;

    public PlayerDeathListener(Main plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        // The name goes in before Utils.chat runs, so any &-codes in a display name are translated
        // too; death_message must be present, because replace is called on its value directly.
        e.setDeathMessage(Utils.chat(plugin.getConfig().getString("death_message").replace("<player>", e.getEntity().getDisplayName())));
    }
}

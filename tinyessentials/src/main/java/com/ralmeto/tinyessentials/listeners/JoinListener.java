/*
 * Replaces the broadcast join message with the config's join_message text, with <player> filled in
 * by the joiner's display name.
 */
package com.ralmeto.tinyessentials.listeners;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Gives a joining player the join message from the config.
 */
public class JoinListener implements Listener {

    private Main plugin;

    public JoinListener(Main plugin) {
        this.plugin = plugin;
        // The constructor registers the listener itself, so creating one instance is the only
        // wiring needed.
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        e.setJoinMessage(Utils.chat(plugin.getConfig().getString("join_message").replace("<player>", e.getPlayer().getDisplayName())));
    }
}

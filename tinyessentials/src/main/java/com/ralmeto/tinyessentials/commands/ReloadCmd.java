/*
 * Registers itself as the executor of tereload when constructed. When a player holding
 * TinyEssentials.Reload runs it, it rebuilds the plugin's cached configuration from config.yml in
 * the data folder and then answers with reload_message from that fresh configuration.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /tereload reads config.yml again, so edits to it take effect without a restart.
 */
public class ReloadCmd implements CommandExecutor {

    private Main plugin;

    public ReloadCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("tereload").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        // Only a Player passes this check; the console or any other sender gets the players-only
        // message.
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        if (!p.hasPermission("TinyEssentials.Reload")) {
            Messages.noPermission(p);
            return true;
        }

        // Reloading comes before the reply, so an edited reload_message shows on this very call.
        plugin.reloadConfig();
        p.sendMessage(Utils.chat(plugin.getConfig().getString("reload_message")));
        // Every path returns true, so Bukkit never prints the usage text for this command.
        return true;
    }
}

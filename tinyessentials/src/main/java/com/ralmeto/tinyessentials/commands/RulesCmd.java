/*
 * Binds itself to rules when constructed. For a player holding TinyEssentials.Rules, it reads the
 * string list rules from the plugin configuration and sends each entry, in list order, as its own
 * chat line after Utils.chat turns its colour codes into colours.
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
 * Sends the sender each line of the config list rules.
 */
public class RulesCmd implements CommandExecutor {

    private Main plugin;

    public RulesCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("rules").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        if (!p.hasPermission("TinyEssentials.Rules")) {
            Messages.noPermission(p);
            return true;
        }

        // getConfig returns the cached configuration, so edited rules appear only after /tereload
        // or a restart. An empty or absent list sends nothing and still counts as handled.
        for (String rule : plugin.getConfig().getStringList("rules")) {
            p.sendMessage(Utils.chat(rule));
        }
        // Returning true in all cases means extra arguments are ignored and no usage text is
        // shown.
        return true;
    }
}

/*
 * Handles /freeze: a player with TinyEssentials.Freeze names an online player, whose walk and fly
 * speeds are set to 0 so they cannot move by walking or flying, and the sender gets the configured
 * freeze_message. UnfreezeCmd undoes this by restoring the speeds.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FreezeCmd implements CommandExecutor {

    private Main plugin;

    public FreezeCmd(Main plugin) {
        this.plugin = plugin;

        plugin.getCommand("freeze").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        // With the permission and no argument, the sender only sees freeze_select_message. Every
        // other case returns false so Bukkit shows the command's usage text, including a sender
        // without the permission or one giving more than one argument.
        if (p.hasPermission("TinyEssentials.Freeze") && strings.length == 0) {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("freeze_select_message")));
            return true;
        } else if (p.hasPermission("TinyEssentials.Freeze") && strings.length == 1) {
            Player toPlayer = Bukkit.getPlayer(strings[0]);
            if (toPlayer == null) {
                p.sendMessage(ChatColor.RED + "The player is not online!");
                return true;
            }
            toPlayer.setWalkSpeed(0);
            toPlayer.setFlySpeed(0);
            p.sendMessage(Utils.chat(plugin.getConfig().getString("freeze_message").replace("<player>", toPlayer.getDisplayName())));
            return true;
        }

        return false;
    }
}

/*
 * Handles /unfreeze, the counterpart to FreezeCmd: a player with TinyEssentials.Unfreeze names an
 * online player whose walk and fly speeds are reset. The sender gets unfreeze_message with
 * <player> replaced by the target's display name.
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

public class UnfreezeCmd implements CommandExecutor {

    private Main plugin;

    public UnfreezeCmd(Main plugin) {
        this.plugin = plugin;

        plugin.getCommand("unfreeze").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        // No argument only prompts with unfreeze_select_message; a missing permission or extra
        // arguments return false, leaving Bukkit to show usage.
        if (p.hasPermission("TinyEssentials.Unfreeze") && strings.length == 0) {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("unfreeze_select_message")));
            return true;
        } else if (p.hasPermission("TinyEssentials.Unfreeze") && strings.length == 1) {
            Player toPlayer = Bukkit.getPlayer(strings[0]);
            if (toPlayer == null) {
                p.sendMessage(ChatColor.RED + "The player is not online!");
                return true;
            }
            // 0.2 and 0.1 are Bukkit's default walk and fly speeds, so this also drops any custom
            // speed the target had before being frozen.
            toPlayer.setWalkSpeed(0.2f);
            toPlayer.setFlySpeed(0.1f);
            p.sendMessage(Utils.chat(plugin.getConfig().getString("unfreeze_message").replace("<player>", toPlayer.getDisplayName())));
            return true;
        }

        return false;
    }
}

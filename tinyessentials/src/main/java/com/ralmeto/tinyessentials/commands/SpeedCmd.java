package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets fly speed while flying and walk speed otherwise, from a 0 to 10 argument.
 */
public class SpeedCmd implements CommandExecutor{
    private Main plugin;
    public SpeedCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("speed").setExecutor(this);
    }
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] strings) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }
        Player p = (Player) commandSender;
        try {
            // Only a flying player with an argument reaches the fly branch. Everyone else with the
            // permission and a number gets walk speed.
            if (p.isFlying() && strings.length!=0 && p.hasPermission("TinyEssentials.Speed")) {
                // At most 10, so that the value divided by 10 stays within the speed setters' range.
                if (Float.parseFloat(strings[0]) >= 0 && Float.parseFloat(strings[0]) <= 10) {
                    p.sendMessage(Utils.chat(plugin.getConfig().getString("speed_fly_message").replace("<speed>",strings[0])));
                    // Bukkit speeds use a smaller scale, so the input is divided by 10. For example, 5
                    // becomes 0.5 and 10 becomes 1.0.
                    p.setFlySpeed(Float.parseFloat(strings[0]) / 10);
                } else {
                    p.sendMessage(ChatColor.RED + "Failed! Write a number between 0 & 10!");
                }
                return true;
            } else if (!p.hasPermission("TinyEssentials.Speed")) {
                Messages.noPermission(p);
                // Unlike the other branches, this returns false, so Bukkit also shows the usage text.
                return false;
            } else if (strings.length == 0) {
                p.sendMessage(ChatColor.RED + "Failed! Write a number between 0 & 10!");
                return true;
            } else {
                if (Float.parseFloat(strings[0]) >= 0 && Float.parseFloat(strings[0]) <= 10) {
                    p.sendMessage(Utils.chat(plugin.getConfig().getString("speed_walking_message").replace("<speed>",strings[0])));
                    p.setWalkSpeed(Float.parseFloat(strings[0]) / 10);
                } else {
                    p.sendMessage(ChatColor.RED + "Failed! Write a number between 0 & 10!");
                }
                return true;
            }
        } catch (NumberFormatException e) {
            // Text that is not a number gets the same answer as a number out of range.
            p.sendMessage(ChatColor.RED + "Failed! Write a number between 0 & 10!");
            return true;
        }
    }


}

/*
 * Handles the time command, which sets the clock of the whole world the player stands in, so every
 * player there sees it. The flow matches the ptime command: non-players are rejected, an empty
 * argument list shows the choose message to base-permission holders, and day or night each need
 * their own permission.
 */
package com.ralmeto.tinyessentials.commands.time;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerTimeCmd implements CommandExecutor {

    private Main plugin;

    public ServerTimeCmd(Main plugin) {
        this.plugin = plugin;

        plugin.getCommand("time").setExecutor(this);
    }

    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        if (p.hasPermission("TinyEssentials.Time") && args.length == 0) {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("time_choose_message")));
            return true;
        }
        if (args.length == 0) {
            Messages.noPermission(p);
            return true;
        }
        if (args[0].equals("day") && p.hasPermission("TinyEssentials.Time.Day")) {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("time_day_message")));
            // 1000 ticks is early day, and the change is world-wide, unlike the per-player time of
            // ptime.
            p.getWorld().setTime(1000L);
            return true;
        }
        if (args[0].equals("night") && p.hasPermission("TinyEssentials.Time.Night")) {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("time_night_message")));
            p.getWorld().setTime(16000L);
            return true;
        }
        // Returns false, giving Bukkit's usage text, only when both subcommand permissions are
        // held; otherwise unknown or unpermitted arguments get the no-permission message.
        if (p.hasPermission("TinyEssentials.Time.Day") && p.hasPermission("TinyEssentials.Time.Night")) {
            return false;
        } else {
            Messages.noPermission(p);
        }
        return true;
    }
}

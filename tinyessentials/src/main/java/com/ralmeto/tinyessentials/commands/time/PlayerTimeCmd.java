/*
 * Handles the ptime command, setting a time of day seen only by the calling player. The
 * constructor registers itself as executor; onCommand rejects non-players, then tries day, night
 * and reset, each needing its own permission, and the first match sends its configured message and
 * applies the change.
 */
package com.ralmeto.tinyessentials.commands.time;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerTimeCmd implements CommandExecutor {

    private Main plugin;

    public PlayerTimeCmd(Main plugin) {
        this.plugin = plugin;

        plugin.getCommand("ptime").setExecutor(this);
    }

    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        // No argument: holders of the base permission get the choose message, anyone else the
        // no-permission reply.
        if (p.hasPermission("TinyEssentials.Ptime") && args.length == 0) {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("ptime_choose_message")));
            return true;
        }
        if (args.length == 0) {
            Messages.noPermission(p);
            return true;
        }
        if (args[0].equals("day") && p.hasPermission("TinyEssentials.Ptime.Day")) {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("ptime_day_message")));
            // With relative set to false, the time is the player's own and not an offset on the
            // world's.
            p.setPlayerTime(1000, false);
            return true;
        }
        if (args[0].equals("night") && p.hasPermission("TinyEssentials.Ptime.Night")) {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("ptime_night_message")));
            // 16000 ticks lies in the night part of the 24000-tick day.
            p.setPlayerTime(16000, false);
            return true;
        }
        if (args[0].equals("reset") && p.hasPermission("TinyEssentials.Ptime.Reset")) {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("ptime_reset_message")));
            p.resetPlayerTime();
            return true;
        }
        // Unknown arguments and missing subcommand permissions land here. Returning false makes
        // Bukkit print the usage text, but only for holders of all three permissions, so others
        // see no-permission even after a typo.
        if (p.hasPermission("TinyEssentials.Ptime.Day") && p.hasPermission("TinyEssentials.Ptime.Night") && p.hasPermission("TinyEssentials.Ptime.Reset")) {
            return false;
        } else {
            Messages.noPermission(p);
        }
        return true;
    }
}

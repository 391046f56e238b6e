/*
 * Handles the shutdown command for players. With no arguments it broadcasts a configured message,
 * and a background task then broadcasts a countdown from shutdown_message_3 to shutdown_message_0
 * with pauses between them before it stops the server. With the argument now it broadcasts one
 * message, pauses once and stops the server. Console senders are refused, and any other argument
 * or a missing permission gets the no-permission reply.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.reuse.Wait;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ShutDown implements CommandExecutor{
    private Main plugin;
    public ShutDown(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("shutdown").setExecutor(this);
    }
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] strings) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }
        Player p = (Player)commandSender;
        // The countdown needs TinyEssentials.Shutdown and no arguments. A player who has that
        // permission but types /shutdown now falls through to the next branch, which checks
        // TinyEssentials.Shutdown.Now instead, so the first permission alone does not allow an
        // immediate stop.
        if (p.hasPermission("TinyEssentials.Shutdown") && strings.length==0) {
            Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("shutdown_message")));
            // The countdown waits on a thread of its own, so the server runs on until it stops.
            new BukkitRunnable() {
                @Override
                public void run() {
                    // The pauses passed to Wait.waiting add up to 10000 in this task: 6000 before
                    // the first countdown line, then 1000 after each of the four countdown lines,
                    // the last of which comes just before shutdown.
                    Wait.waiting(6000);
                    Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("shutdown_message_3")));
                    Wait.waiting(1000);
                    Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("shutdown_message_2")));
                    Wait.waiting(1000);
                    Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("shutdown_message_1")));
                    Wait.waiting(1000);
                    Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("shutdown_message_0")));
                    Wait.waiting(1000);
                    p.getServer().shutdown();
                }
            }.runTaskAsynchronously(plugin);
        }
        else if (p.hasPermission("TinyEssentials.Shutdown.Now") && strings.length > 0 && strings[0].toUpperCase().equals("NOW")) {
            Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("shutdown_message_now")));
            Wait.waiting(1000);
            p.getServer().shutdown();
        }
        else{
            Messages.noPermission(p);
        }
        return true;
    }
}

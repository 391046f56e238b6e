/*
 * Shared red chat replies the command executors send to console senders and to players lacking a
 * permission.
 */
package com.ralmeto.tinyessentials.reuse;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messages {

    //Only Players can execute this command error message
    public static void onlyPlayers(CommandSender commandSender){
        commandSender.sendMessage(ChatColor.RED + "Only players can excecute this command!");
    }

    /**
     * Takes a Player, since only players reach the permission checks.
     */
    public static void noPermission(Player p){
        p.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
    }
}

/*
 * Sets health to zero for /kill: on the sender when no arguments are given, or otherwise on the
 * online player named first. Killing oneself needs TinyEssentials.Kill and killing another needs
 * TinyEssentials.KillPlayer. Players lacking the permission for what they typed are refused.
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

public class KillCmd implements CommandExecutor {

    private Main plugin;

    public KillCmd(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("kill").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if(!(commandSender instanceof Player)){

            Messages.onlyPlayers(commandSender);
            return true;
        }

           Player p = (Player) commandSender;

        if(p.hasPermission("TinyEssentials.Kill") && (args.length == 0)) {

            p.sendMessage(Utils.chat(plugin.getConfig().getString("killing_yourself_message")));
            p.setHealth(0.0);

            return true;

        }else if(p.hasPermission("TinyEssentials.KillPlayer") && (args.length != 0)){

            try{
                // Only args[0] names the target. A name with no online match makes getPlayer
                // return null, and the exception is caught and reported, so the confirmation below
                // is sent only after the kill succeeds.
                Bukkit.getPlayer(args[0]).setHealth(0.0);
                p.sendMessage(Utils.chat(plugin.getConfig().getString("killing_others_message").replace("<player>", args[0])));
            }catch (Exception e){
                p.sendMessage(ChatColor.RED + "The player is not online!");
            }

            return true;

        }else if(p.hasPermission("TinyEssentials.Kill") && p.hasPermission("TinyEssentials.KillPlayer")){

            return false;

        }else{

            Messages.noPermission(p);
            return true;

        }

    }
}

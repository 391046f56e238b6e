/*
 * Handles the tp command for players who hold TinyEssentials.ForceTP. One name teleports the
 * sender to that player, and two names teleport the first named player to the second. The sender
 * then gets a config message with the display names filled in. Console senders and players without
 * the permission are refused, and a call with no names asks for one.
 */
package com.ralmeto.tinyessentials.commands.teleport;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ForceTpCmd implements CommandExecutor{
    private Main plugin;
    public ForceTpCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("tp").setExecutor(this);
    }
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] strings) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }
        Player p = (Player) commandSender;
        if (p.hasPermission("TinyEssentials.ForceTP") && strings.length==1){
            try{
            // When no online player matches the name, Bukkit.getPlayer returns null and the call
            // on it throws. The catch below reports that as an offline player.
            Player toPlayer = Bukkit.getPlayer(strings[0]);
            p.teleport(toPlayer.getLocation());
            p.sendMessage(Utils.chat(plugin.getConfig().getString("forceTP_you_message").replace("<to_player>",toPlayer.getDisplayName())));
            }
            catch (Exception e){
                p.sendMessage(ChatColor.RED+"The player is not online!");
            }
            return true;
        }
        if (p.hasPermission("TinyEssentials.ForceTP") && strings.length==2){
            try {
                Player main = Bukkit.getPlayer(strings[0]);
                Player toPlayer = Bukkit.getPlayer(strings[1]);
                // Either null player makes this line throw before anyone moves, so a failed lookup
                // teleports no one and sends only the offline reply.
                main.teleport(toPlayer.getLocation());
                // <player_one> is filled in before Utils.chat runs and <player_two> after it, so
                // only the first display name passes through Utils.chat.
                String forceTpM = Utils.chat(plugin.getConfig().getString("forceTP_others_message").replace("<player_one>",main.getDisplayName()));
                p.sendMessage(forceTpM.replace("<player_two>",toPlayer.getDisplayName()));
            }
            catch (Exception e){
                p.sendMessage(ChatColor.RED+"One of the players are not online!");
            }
            return true;
        }
        if (p.hasPermission("TinyEssentials.ForceTP") && strings.length==0){
            p.sendMessage(ChatColor.RED+"Please insert a name.");
            return true;
        }
        if (!p.hasPermission("TinyEssentials.ForceTP") ){
            Messages.noPermission(p);
            return true;
        }
        // Reached with permission and three or more names. False makes Bukkit print the usage text.
        return false;
    }
}

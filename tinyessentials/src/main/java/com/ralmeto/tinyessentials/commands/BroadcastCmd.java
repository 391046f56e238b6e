/*
 * Relays a player's /broadcast arguments to the whole server through the configured
 * broadcast_message template. The constructor binds the instance as the executor of the broadcast
 * command. onCommand first checks that the sender is a player, then branches on argument count. No
 * arguments gives the configured prompt, one or more are joined and broadcast, and a sender
 * without TinyEssentials.Broadcast is refused.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadcastCmd implements CommandExecutor {

    private Main plugin;

    public BroadcastCmd(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("broadcast").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        String message = "";

        if(args.length == 0 && p.hasPermission("TinyEssentials.Broadcast")){

            p.sendMessage(Utils.chat(plugin.getConfig().getString("broadcast_specify_message")));

        }else if(args.length > 0 && p.hasPermission("TinyEssentials.Broadcast")){

            // Each argument is followed by a space, so the text keeps a trailing blank: args
            // {"hi", "all"} gives "hi all ".
            for(int i = 0; i < args.length; i++){

                message = message + args[i] + " ";

            }

            Bukkit.broadcastMessage(Utils.chat(plugin.getConfig().getString("broadcast_message").replace("<message>", message)));

        }else{

            Messages.noPermission(p);

        }

        return true;

    }
}

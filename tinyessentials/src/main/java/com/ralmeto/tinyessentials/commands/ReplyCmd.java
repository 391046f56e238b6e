/*
 * Answers, for /r, a player who previously wrote to the sender, using the records in
 * MsgCmd.MSGList. The list is scanned for entries whose receiver equals the sender's display name,
 * and the text goes out through the reply templates. The record for the pair is then replaced by
 * one pointing the other way, so the recipient can reply in turn. The constructor registers the
 * instance for the r command.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.classes.MSG;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReplyCmd implements CommandExecutor {

    private Main plugin;

    public ReplyCmd(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("r").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if (!(commandSender instanceof Player)) {

            Messages.onlyPlayers(commandSender);
            return true;

        }

        Player p = (Player) commandSender;

        if (p.hasPermission("TinyEssentials.Reply") && args.length > 0) {

            Player toPlayer = null;

            // Every entry is checked, and a later match overwrites an earlier one, so the last
            // matching sender in the list is chosen. Each non-matching entry prints a line to
            // standard output.
            for(MSG msg : MsgCmd.MSGList){

                if(msg.getReciever().equals(p.getDisplayName())){

                    toPlayer = Bukkit.getPlayer(msg.getSender());

                }else{

                    System.out.println("No one has sent you a message");

                }

            }

            String message = "";

            for(int i = 0; i < args.length; i++){

                message = message + args[i] + " ";

            }

            //send message

            try{

                // If no entry matched or the lookup found no one, toPlayer is null and this first
                // getDisplayName call throws. The catch then replies, and nothing is sent or
                // recorded.
                String messageSender = Utils.chat(plugin.getConfig().getString("reply_sender_message").replace("<to_player>", toPlayer.getDisplayName()));
                p.sendMessage(messageSender.replace("<message>", message));

                String messageReciever = Utils.chat(plugin.getConfig().getString("reply_reciever_message").replace("<from_player>", p.getDisplayName()));
                toPlayer.sendMessage(messageReciever.replace("<message>", message));

                //remove and add for new player

                MSG msgObject = new MSG(toPlayer.getDisplayName(), p.getDisplayName());
                // The reverse record is removed and a new one is appended naming this player as
                // sender, so a later /r by the other player matches it.
                MsgCmd.MSGList.remove(msgObject);

                MSG msgObjectNew = new MSG(p.getDisplayName(), toPlayer.getDisplayName());
                MsgCmd.MSGList.add(msgObjectNew);

            }catch (Exception e){

                p.sendMessage(ChatColor.RED + "The player is not online!");

            }
            return true;

        }

        // With the permission, this is only reached without arguments, since the branch above
        // returns whenever arguments are given; the sender then gets the usage hint.
        if(p.hasPermission("TinyEssentials.Reply") && args.length != 1){

            p.sendMessage(ChatColor.RED + "Reply to a message like this: /r <message>");
            return true;

        }

        if(!p.hasPermission("TinyEssentials.Reply")){

            Messages.noPermission(p);
            return true;

        }else {

            return false;

        }

    }

}

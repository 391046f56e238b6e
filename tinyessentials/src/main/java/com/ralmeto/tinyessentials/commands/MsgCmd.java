/*
 * Sends a private message between players for /msg and records who wrote to whom. Each successful
 * send appends a MSG built from the sender's and recipient's display names to the static MSGList.
 * ReplyCmd reads and rewrites that list, and every instance shares it. Sender and recipient each
 * get their own config template with names and text filled in.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.classes.MSG;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MsgCmd implements CommandExecutor {

    /**
     * This file only appends entries, so the same pair can appear many times. ReplyCmd searches
     * the list by receiver display name.
     */
    public static ArrayList<MSG> MSGList = new ArrayList<MSG>();

    private Main plugin;

    public MsgCmd(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("msg").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if (!(commandSender instanceof Player)) {

            Messages.onlyPlayers(commandSender);
            return true;

        }

        Player p = (Player) commandSender;

        if(p.hasPermission("TinyEssentials.SendMsg") && args.length > 1){

            // getPlayer gives null for a name with no online match, and the getDisplayName call
            // when recording then throws inside the try below, whose catch answers.
            Player toPlayer = Bukkit.getPlayer(args[0]);
            String message = "";

            // Words from args[1] onward form the text, each followed by a space: "/msg name hi
            // there" gives "hi there ".
            for(int i = 1; i < args.length; i++){

                message = message + args[i] + " ";

            }

            //send message

            try{

                //add to arraylist

                MSG msgObject = new MSG(p.getDisplayName(), toPlayer.getDisplayName());
                // The record is stored before anything is sent, so it stays in the list even if a
                // send below throws.
                MSGList.add(msgObject);

                // <from_player> is filled before Utils.chat processes the template, while
                // <to_player> and <message> are filled after it, so only the sender's name goes
                // through that call.
                String messageSender = Utils.chat(plugin.getConfig().getString("MSG_sender_message").replace("<from_player>", p.getDisplayName()));
                messageSender = messageSender.replace("<to_player>", toPlayer.getDisplayName());
                p.sendMessage(messageSender.replace("<message>", message));

                String messageReciever = Utils.chat(plugin.getConfig().getString("MSG_reciever_message").replace("<from_player>", p.getDisplayName()));
                messageReciever = messageReciever.replace("<to_player>", toPlayer.getDisplayName());
                toPlayer.sendMessage(messageReciever.replace("<message>", message));

            }catch (Exception e){

                p.sendMessage(ChatColor.RED + "The player is not online!");

            }
            return true;

        }

        if(p.hasPermission("TinyEssentials.SendMsg") && args.length <= 1){

            p.sendMessage(ChatColor.RED + "Send a message like this: /msg <playername> <message>");
            return true;

        }

        if(!p.hasPermission("TinyEssentials.SendMsg")){

            Messages.noPermission(p);
            return true;

        }else{

            return false;

        }

    }
}

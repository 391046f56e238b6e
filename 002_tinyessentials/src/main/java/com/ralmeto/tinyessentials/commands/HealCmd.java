package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /heal restores the sender and /heal <player> restores another player. The two need separate
 * permissions.
 */
public class HealCmd implements CommandExecutor {

    private Main plugin;

    public HealCmd(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("heal").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if(!(commandSender instanceof Player)){

            Messages.onlyPlayers(commandSender);
            return true;

        }

        Player p = (Player) commandSender;

        //heal self

        if(p.hasPermission("TinyEssentials.Heal") && args.length == 0){

            p.sendMessage(Utils.chat(plugin.getConfig().getString("heal_message")));
            // setHealth rejects values above the player's maximum health, so 20.0 works only while
            // that maximum is at least 20.
            p.setHealth(20.0);
            return true;

        }

        //heal others

        if(p.hasPermission("TinyEssentials.Heal.Others") && args.length == 1){

            // The target must be online. For any other name getPlayer gives null and setHealth
            // then throws.
            Player toPlayer = Bukkit.getPlayer(args[0]);

            toPlayer.setHealth(20.0);
            // heal_message_other is sent as-is, with no player name filled in.
            p.sendMessage(Utils.chat(plugin.getConfig().getString("heal_message_other")));
            return true;

        }

        if(p.hasPermission("TinyEssentials.Heal") && (p.hasPermission("TinyEssentials.Heal.Others"))){

            // Only holders of both permissions get usage. A holder of Heal alone who types two
            // names gets no-permission.
            return false;

        }

        //no permission
        Messages.noPermission(p);
        return true;

    }

}

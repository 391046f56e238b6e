/*
 * Restores hunger for /feed, either for the sender or for one named online player. After the
 * player check, onCommand tries the self case (TinyEssentials.Feed, no arguments) and then the
 * other-player case (TinyEssentials.Feed.Others, exactly one argument), and each returns as soon
 * as it acts. Anything left falls through to either a usage reply or a refusal.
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

public class FeedCmd implements CommandExecutor {

    private Main plugin;

    public FeedCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("feed").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if (!(commandSender instanceof Player)) {

            Messages.onlyPlayers(commandSender);
            return true;

        }

        Player p = (Player) commandSender;

        //feed self

        if (p.hasPermission("TinyEssentials.Feed") && args.length == 0) {

            p.sendMessage(Utils.chat(plugin.getConfig().getString("feed_message")));
            p.setFoodLevel(100);
            return true;

        }

        //feed others

        if(p.hasPermission("TinyEssentials.Feed.Others") && args.length == 1){

            // The target must be online. For any other name getPlayer gives null, and the sender
            // is told so.
            Player toPlayer = Bukkit.getPlayer(args[0]);
            if (toPlayer == null) {
                p.sendMessage(ChatColor.RED + "The player is not online!");
                return true;
            }

            toPlayer.setFoodLevel(100);
            p.sendMessage(Utils.chat(plugin.getConfig().getString("feed_message_other")));
            return true;

        }

        //command usage

        if(p.hasPermission("TinyEssentials.Feed") && (p.hasPermission("TinyEssentials.Feed.Others"))){

            // Returning false lets Bukkit show the usage text. Only a holder of both permissions
            // gets here, which means two or more arguments were given.
            return false;

        }

        //no permission
        Messages.noPermission(p);
        // Reached by anyone missing the permission the arguments called for, e.g. a player holding
        // only TinyEssentials.Feed who types /feed with a name.
        return true;

    }
}

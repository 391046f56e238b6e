/*
 * Handles the weather command, turning storms on or off for the whole world the calling player is
 * in. Non-players are rejected, an empty argument list shows the choose message to base-permission
 * holders, and clear or rain each need their own permission before the configured message is sent
 * and the world changes.
 */
package com.ralmeto.tinyessentials.commands.weather;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerWeatherCmd implements CommandExecutor {

    private Main plugin;

    public ServerWeatherCmd(Main plugin){
        this.plugin = plugin;

        plugin.getCommand("weather").setExecutor(this);
    }

    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args){

        if(!(commandSender instanceof Player)){
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player)commandSender;

        if(p.hasPermission("TinyEssentials.Weather") && args.length == 0){
            p.sendMessage(Utils.chat(plugin.getConfig().getString("weather_choose_message")));
            return true;
        }
        if(args.length == 0){
            Messages.noPermission(p);
            return true;
        }
        if(args[0].equals("clear") && p.hasPermission("TinyEssentials.Weather.Clear")){
            p.sendMessage(Utils.chat(plugin.getConfig().getString("weather_clear_message")));
            // setStorm on the world affects every player there, unlike the per-player override of
            // pweather.
            p.getWorld().setStorm(false);
            return true;
        }
        if(args[0].equals("rain") && p.hasPermission("TinyEssentials.Weather.Rainy")){
            p.sendMessage(Utils.chat(plugin.getConfig().getString("weather_rainy_message")));
            p.getWorld().setStorm(true);
            return true;
        }
        // Holders of both subcommand permissions get false, so Bukkit prints the usage text;
        // everyone else gets no-permission for unrecognised arguments.
        if(p.hasPermission("TinyEssentials.Weather.Clear") && p.hasPermission("TinyEssentials.Weather.Rainy")){
            return false;
        } else {
            Messages.noPermission(p);
        }
        return true;
    }
}

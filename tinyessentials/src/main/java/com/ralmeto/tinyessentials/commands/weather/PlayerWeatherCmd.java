/*
 * Handles the pweather command, changing the weather only the calling player sees while the
 * world's real weather stays as it is. Non-players are rejected, no arguments shows the choose
 * message to base-permission holders, and clear, rain and reset each run only with their own
 * permission, the first match sending its configured message.
 */
package com.ralmeto.tinyessentials.commands.weather;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.WeatherType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerWeatherCmd implements CommandExecutor {

    private Main plugin;

    public PlayerWeatherCmd(Main plugin){
        this.plugin = plugin;

        plugin.getCommand("pweather").setExecutor(this);
    }

    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args){

        if(!(commandSender instanceof Player)){
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player)commandSender;

        if(p.hasPermission("TinyEssentials.Pweather") && args.length == 0){
            p.sendMessage(Utils.chat(plugin.getConfig().getString("pweather_choose_message")));
            return true;
        }
        if(args.length == 0){
            Messages.noPermission(p);
            return true;
        }
        if(args[0].equals("clear") && p.hasPermission("TinyEssentials.Pweather.Clear")){
            p.sendMessage(Utils.chat(plugin.getConfig().getString("pweather_clear_message")));
            p.setPlayerWeather(WeatherType.CLEAR);
            return true;
        }
        // The argument word is rain while the permission node ends in Rainy.
        if(args[0].equals("rain") && p.hasPermission("TinyEssentials.Pweather.Rainy")){
            p.sendMessage(Utils.chat(plugin.getConfig().getString("pweather_rainy_message")));
            p.setPlayerWeather(WeatherType.DOWNFALL);
            return true;
        }
        if(args[0].equals("reset") && p.hasPermission("TinyEssentials.Pweather.Reset")){
            p.sendMessage(Utils.chat(plugin.getConfig().getString("pweather_reset_message")));
            // Drops the override so the player sees the world's weather again.
            p.resetPlayerWeather();
            return true;
        }
        // Returns false, so Bukkit prints the usage text, only for players holding all three
        // subcommand permissions; anyone lacking one gets the no-permission message for any
        // unknown argument.
        if(p.hasPermission("TinyEssentials.Pweather.Clear") && p.hasPermission("TinyEssentials.Pweather.Rainy") && p.hasPermission("TinyEssentials.Pweather.Reset")){
            return false;
        } else {
            Messages.noPermission(p);
        }
        return true;
    }
}

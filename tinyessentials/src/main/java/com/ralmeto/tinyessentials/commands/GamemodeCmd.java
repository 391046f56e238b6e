/*
 * Switches the sender's game mode for /gm, using c, s or sp as the first argument. The branches
 * are tried top to bottom and each code is paired with its own permission. Holding
 * TinyEssentials.GM alone only gets the prompt for a bare /gm. The constructor attaches the
 * instance to the gm command.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCmd implements CommandExecutor {

    private Main plugin;

    public GamemodeCmd(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("gm").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if(!(commandSender instanceof Player)){

            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        if(p.hasPermission("TinyEssentials.GM") && args.length == 0){

            p.sendMessage(Utils.chat(plugin.getConfig().getString("gm_choose_message")));
            return true;

        }else if(args.length == 0){

            Messages.noPermission(p);
            return true;

        }else if(args[0].equals("c") && p.hasPermission("TinyEssentials.CreativeGM")){

            p.sendMessage(Utils.chat(plugin.getConfig().getString("gm_creative_message")));
            p.setGameMode(GameMode.CREATIVE);
            return true;

        }else if(args[0].equals("s") && p.hasPermission("TinyEssentials.SurvivalGM")){

            p.sendMessage(Utils.chat(plugin.getConfig().getString("gm_survival_message")));
            p.setGameMode(GameMode.SURVIVAL);
            return true;

        }else if(args[0].equals("sp") && p.hasPermission("TinyEssentials.SpectatorGM")){

            p.sendMessage(Utils.chat(plugin.getConfig().getString("gm_spectator_message")));
            p.setGameMode(GameMode.SPECTATOR);
            return true;

        }else if(p.hasPermission("TinyEssentials.SpectatorGM") && p.hasPermission("TinyEssentials.SurvivalGM") && p.hasPermission("TinyEssentials.CreativeGM") && p.hasPermission("TinyEssentials.GM")){

            return false;

        }else{

            Messages.noPermission(p);
            return true;

        }

    }

}

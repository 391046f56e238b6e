/*
 * Toggles flight for /fly on the sender only. A player with TinyEssentials.Fly who is currently
 * flying has flight turned off, and any other such player has it allowed and started. The
 * constructor registers the instance for the fly command.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCmd implements CommandExecutor {

    private Main plugin;

    public FlyCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("fly").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if (!(commandSender instanceof Player)){

            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        if(p.hasPermission("TinyEssentials.Fly")) {

            // The toggle reads isFlying rather than the allow-flight flag, so a player who is
            // allowed to fly but standing on the ground gets flight switched on, not off.
            if (p.isFlying()) {

                p.sendMessage(Utils.chat(plugin.getConfig().getString("fly_off_message")));
                p.setAllowFlight(false);
                p.setFlying(false);

            } else {

                p.sendMessage(Utils.chat(plugin.getConfig().getString("fly_on_message")));
                p.setAllowFlight(true);
                p.setFlying(true);

            }

            return true;

        }else{

            Messages.noPermission(p);
            return false;

        }

    }
}

/*
 * Opens the sender's own ender chest for /enderchest, once the sender is confirmed as a player
 * holding TinyEssentials.Enderchest. The constructor hooks the instance to the enderchest command.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderchestCmd implements CommandExecutor {

    private Main plugin;

    public EnderchestCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("enderchest").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if(!(commandSender instanceof Player)){

            Messages.onlyPlayers(commandSender);
            return true;

        }

        Player p = (Player) commandSender;

        if(p.hasPermission("TinyEssentials.Enderchest")){

            p.sendMessage(Utils.chat(plugin.getConfig().getString("enderchest_message")));
            // Arguments are ignored, so /enderchest with a name still opens the sender's own
            // chest.
            p.openInventory(p.getEnderChest());
            return true;

        }else{

            Messages.noPermission(p);
            // Returning false after the refusal makes Bukkit also print the command's usage text.
            return false;

        }

    }
}

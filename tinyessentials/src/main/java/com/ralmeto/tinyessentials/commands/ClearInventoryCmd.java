/*
 * Empties inventories for /clearinventory: the sender's own with no arguments, or the inventory of
 * a named online player. The constructor registers the instance as the command's executor.
 * onCommand rejects non-players, then branches on TinyEssentials.Clearinventory and argument
 * count, sending a confirmation text read from the config.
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

public class ClearInventoryCmd implements CommandExecutor {

    private Main plugin;

    public ClearInventoryCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("clearinventory").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if (!(commandSender instanceof Player)) {

            Messages.onlyPlayers(commandSender);
            return true;
        }
        Player p = (Player) commandSender;

        if (p.hasPermission("TinyEssentials.Clearinventory") && args.length == 0) {

            p.sendMessage(Utils.chat(plugin.getConfig().getString("clear_your_inventory_message")));
            p.getInventory().clear();
            return true;

        } else if (p.hasPermission("TinyEssentials.Clearinventory") && args.length != 0) {

            try{

                // Only args[0] is used and further arguments are ignored. A name with no online
                // match makes getPlayer return null, and the resulting exception lands in the
                // catch, so the confirmation below is sent only after a successful clear.
                Bukkit.getPlayer(args[0]).getInventory().clear();
                p.sendMessage(Utils.chat(plugin.getConfig().getString("clear_others_inventory_message").replace("<player>", args[0])));

            }catch(Exception e){

                p.sendMessage(ChatColor.RED + "The player is not online!");

            }

            return true;

        } else {

            Messages.noPermission(p);
            return false;

        }

    }
}

/*
 * Handles /itemid: a player with TinyEssentials.ItemID and no arguments is told the numeric ID of
 * the material in their main hand, inserted into itemid_message at <blockid>.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ItemIDCmd implements CommandExecutor {

    private Main plugin;

    public ItemIDCmd(Main plugin) {
        this.plugin = plugin;

        plugin.getCommand("itemid").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        if (p.hasPermission("TinyEssentials.ItemID") && strings.length == 0) {
            // The ID is the Material's numeric ID from getId, written as a decimal string.
            p.sendMessage(Utils.chat(plugin.getConfig().getString("itemid_message").replace("<blockid>",
                    (Integer.toString(p.getInventory().getItemInMainHand().getType().getId())))));
            return true;
        } else if (!p.hasPermission("TinyEssentials.ItemID")) {
            Messages.noPermission(p);
            return true;
        }

        return false;
    }
}

/*
 * Handles /heal for players: with no argument it restores the sender's health to its maximum, and
 * with one player name it does the same for that online player. The texts come from heal_message
 * and heal_message_other in the config.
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

public class HealCmd implements CommandExecutor {

    private Main plugin;

    public HealCmd(Main plugin) {
        this.plugin = plugin;

        plugin.getCommand("heal").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        // Self-heal needs only TinyEssentials.Heal; naming a player needs
        // TinyEssentials.Heal.Others, checked on its own.
        //heal self
        if (p.hasPermission("TinyEssentials.Heal") && strings.length == 0) {
            p.sendMessage(Utils.chat(plugin.getConfig().getString("heal_message")));
            p.setHealth(p.getMaxHealth());
            return true;
        } else if (p.hasPermission("TinyEssentials.Heal.Others") && strings.length == 1) {
            //heal others
            // The target must be online. For any other name getPlayer gives null, and the sender
            // is told so.
            Player toPlayer = Bukkit.getPlayer(strings[0]);
            if (toPlayer == null) {
                p.sendMessage(ChatColor.RED + "The player is not online!");
                return true;
            }
            toPlayer.setHealth(toPlayer.getMaxHealth());
            // heal_message_other goes to the sender; the healed player receives no message.
            p.sendMessage(Utils.chat(plugin.getConfig().getString("heal_message_other")));
            return true;
        } else if (!p.hasPermission("TinyEssentials.Heal") || !p.hasPermission("TinyEssentials.Heal.Others")) {
            //no permission
            Messages.noPermission(p);
            return true;
        }
        return false;
    }
}

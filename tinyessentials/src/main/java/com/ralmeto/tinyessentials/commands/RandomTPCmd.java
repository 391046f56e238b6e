/*
 * Handles /randomtp: teleports the player to a random X and Z within RTPRange of the world origin,
 * one block above the highest block there. Players without TinyEssentials.RTPNoCooldown must wait
 * RTP_cooldown seconds between uses, tracked in an in-memory map from player name to last use.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RandomTPCmd implements CommandExecutor {
    /**
     * Values are System.currentTimeMillis() at the last teleport of a player without the bypass
     * permission; entries are never removed and last only as long as this executor instance.
     */
    public HashMap<String, Long> rtpCooldowns = new HashMap<>();
    private Main plugin;

    public RandomTPCmd(Main plugin) {
        this.plugin = plugin;

        plugin.getCommand("randomtp").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        // RTP_cooldown is read as a string and parsed, so a non-numeric value throws
        // NumberFormatException; RTPRange must be positive, since nextInt(0) below throws.
        int cooldownTime = Integer.parseInt(plugin.getConfig().getString("RTP_cooldown"));
        int range = plugin.getConfig().getInt("RTPRange");

        Location l = new Location(p.getWorld(), 0, 0, 0);

        if (p.hasPermission("TinyEssentials.RandomTP") && !p.hasPermission("TinyEssentials.RTPNoCooldown")) {
            if (rtpCooldowns.containsKey(p.getName())) {
                // Both times are cut to whole seconds before subtracting. Example: last use at
                // 100500 ms, cooldown 30, now 120900 ms gives 100 + 30 - 120 = 10, so the wait
                // message shows 10.
                long timeLeft = ((rtpCooldowns.get(p.getName()) / 1000) + cooldownTime - (System.currentTimeMillis() / 1000));
                if (timeLeft > 0) {
                    p.sendMessage(Utils.chat(plugin.getConfig().getString("RTP_waiting_message").replace("<cooldown>", Integer.toString((int) timeLeft))));
                    return true;
                }
            }

            Random r = new Random();
            // nextInt(2 * range) - range yields -range up to range - 1, e.g. -1000 to 999 for a
            // range of 1000.
            l.setX(r.nextInt(range + range) - range);
            l.setZ(r.nextInt(range + range) - range);
            l.setY(p.getWorld().getHighestBlockAt(l.getBlockX(), l.getBlockZ()).getY() + 1);

            // The cooldown starts when the teleport is issued, before the message and the teleport
            // itself.
            rtpCooldowns.put(p.getName(), System.currentTimeMillis());
            p.sendMessage(Utils.chat(plugin.getConfig().getString("RTP_message")));
            p.teleport(l);
            return true;
        } else if (p.hasPermission("TinyEssentials.RandomTP") && p.hasPermission("TinyEssentials.RTPNoCooldown")) {
            Random r = new Random();
            l.setX(r.nextInt(range + range) - range);
            l.setZ(r.nextInt(range + range) - range);
            l.setY(p.getWorld().getHighestBlockAt(l.getBlockX(), l.getBlockZ()).getY() + 1);

            p.sendMessage(Utils.chat(plugin.getConfig().getString("RTP_message")));
            p.teleport(l);
            return true;
        } else if (!p.hasPermission("TinyEssentials.RandomTP")) {
            Messages.noPermission(p);
            return true;
        }
        return false;
    }
}

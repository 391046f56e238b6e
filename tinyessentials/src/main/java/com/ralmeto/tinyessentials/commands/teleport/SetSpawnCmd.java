/*
 * Binds itself to setspawn when constructed. For a player holding TinyEssentials.SetSpawn, it sets
 * the spawn of the world the player stands in to the player's current location and replies with
 * spawn_set from the configuration. Arguments are ignored, and the console is refused.
 */
package com.ralmeto.tinyessentials.commands.teleport;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /setspawn makes the sender's location the world spawn that SpawnCmd teleports to.
 */
public class SetSpawnCmd implements CommandExecutor {

    private Main plugin;

    public SetSpawnCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("setspawn").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }
        Player player = (Player) commandSender;

        if (!player.hasPermission("TinyEssentials.SetSpawn")) {
            Messages.noPermission(player);
            return true;
        }

        // Only the sender's current world changes; the spawn points of other worlds stay as they
        // were.
        player.getWorld().setSpawnLocation(player.getLocation());
        // The reply comes after the change and is read from the cached configuration.
        player.sendMessage(Utils.chat(plugin.getConfig().getString("spawn_set")));
        return true;
    }
}

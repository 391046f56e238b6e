/*
 * Handles the spawn command for players who hold the spawn permission and give no arguments. After
 * a delay read from the config, it teleports the player to the spawn point of their world, but
 * only if their location has not changed since the command. Holders of the NoTPTime node wait zero
 * seconds and do not get the waiting message.
 */
package com.ralmeto.tinyessentials.commands.teleport;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class SpawnCmd implements CommandExecutor{

    private Main plugin;

    public SpawnCmd(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("spawn").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if(!(commandSender instanceof Player)){
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player player = (Player) commandSender;

        if(!player.hasPermission("TinyEssentials.Spawn")) {
            Messages.noPermission(player);
            return true;
        }

        if(player.hasPermission("TinyEssentials.Spawn") && args.length == 0) {
            int waiting = plugin.getConfig().getInt("spawn_tp_time");
            if(player.hasPermission("TinyEssentials.Spawn.NoTPTime"))  {
                waiting = 0;
            } else {
                player.sendMessage(Utils.chat(plugin.getConfig().getString("spawn_teleport_time_message")));
            }
            // get orginal loc before the delay
            Location orginal = player.getLocation();
            // The delay is in ticks, the configured seconds times 20, so a spawn_tp_time of 3
            // gives 60 ticks. The movement check and the teleport run on the main server thread
            // once the delay has passed.
            new BukkitRunnable() {
                public void run() {
                    Location inRun = player.getLocation();
                    if(inRun.equals(orginal)) {
                        player.teleport(player.getWorld().getSpawnLocation());
                        player.sendMessage(Utils.chat(plugin.getConfig().getString("spawn_teleport")));
                    } else {
                        player.sendMessage(Utils.chat(plugin.getConfig().getString("spawn_teleport_moved")));
                    }
                }
            }.runTaskLater(plugin, waiting * 20);
        } else {
            player.sendMessage(Utils.chat(plugin.getConfig().getString("spawn_teleport_error")));
            // Returning false makes Bukkit also show the command's usage text after the error
            // message. This path is reached only when arguments were given.
            return false;
        }

        return true;
    }
}

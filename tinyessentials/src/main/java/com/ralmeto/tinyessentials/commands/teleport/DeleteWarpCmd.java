/*
 * Handles the delwarp command. A player with the delete permission who names exactly one existing
 * warp gets the configured confirmation, and the warp is removed through WarpCmd.warpEdit, which
 * rewrites the warp file and reloads the shared list. Any other argument count or an unknown name
 * gets the error message instead.
 */
package com.ralmeto.tinyessentials.commands.teleport;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteWarpCmd implements CommandExecutor{

    private Main plugin;

    public DeleteWarpCmd(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("delwarp").setExecutor(this);
    }


    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if(!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }
        Player player = (Player) commandSender;

        if(!player.hasPermission("TinyEssentials.Warp.Delete")) {
            Messages.noPermission(player);
            return true;
        }

        // Warp names match without regard to case through returnWarp, so "Spawn" finds a warp
        // stored as "spawn".
        if(player.hasPermission("TinyEssentials.Warp.Delete") && args.length == 1 && WarpCmd.returnWarp(args[0]) != null) {
            // Success delete warp
            player.sendMessage(Utils.chat(plugin.getConfig().getString("warp_delete").replace("<warp>", args[0])) );
            try {
                // With remove set true, warpEdit reads only the name, so the six location
                // arguments can be null. Every stored warp whose name matches in any case is
                // dropped.
                WarpCmd.warpEdit(args[0], null, null, null, null, null, null, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }

        // Fails
        player.sendMessage(Utils.chat(plugin.getConfig().getString("warp_delete_error")));
        return true;
    }
}

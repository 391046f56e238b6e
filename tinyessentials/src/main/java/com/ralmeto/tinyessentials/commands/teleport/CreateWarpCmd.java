package com.ralmeto.tinyessentials.commands.teleport;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /setwarp name saves the sender's location as a warp in Warps.txt, through WarpCmd.warpEdit.
 */
public class CreateWarpCmd implements CommandExecutor {

    private Main plugin;

    public CreateWarpCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("setwarp").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }
        Player player = (Player) commandSender;

        if (!player.hasPermission("TinyEssentials.Warp.Create")) {
            Messages.noPermission(player);
            return true;
        }

        // Anything but one name shows the usage text, and so does a name holding "/", which
        // separates the fields of Warps.txt.
        if (args.length != 1 || args[0].contains("/")) {
            return false;
        }

        Location l = player.getLocation();
        try {
            WarpCmd.warpEdit(args[0], l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getPitch(), l.getYaw(), false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.sendMessage(Utils.chat(plugin.getConfig().getString("warp_create").replace("<warp>", args[0])));
        return true;
    }
}

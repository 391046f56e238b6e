package com.ralmeto.tinyessentials.commands.teleport;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteWarpCmd implements CommandExecutor{
    private Main plugin;
    public DeleteWarpCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("delwarp").setExecutor(this);
    }
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] strings) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }
        Player p = (Player) commandSender;
        if (p.hasPermission("TinyEssentials.Warp.Delete") && strings.length==1) {
            // This confirms before the file is rewritten and whether or not the name matched any
            // warp.
            p.sendMessage(ChatColor.RED +"The warp "+ strings[0] + " is now deleted!");
            try {
                // In remove mode only the name is read, matched ignoring case, so the other
                // arguments can be null.
                WarpCmd.warpEdit(strings[0],null,null,null,null,null,null,true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else{
            Messages.noPermission(p);
        }
        return true;
    }
}

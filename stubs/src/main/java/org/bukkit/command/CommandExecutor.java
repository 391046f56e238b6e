// Stand-in for the Bukkit API (written here, not Bukkit's own code): what runs a command; false asks for
// the command's usage.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

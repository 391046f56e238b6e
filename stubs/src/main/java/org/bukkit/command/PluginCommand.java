// Stand-in for the Bukkit API (written here, not Bukkit's own code): a command that a plugin declares in
// its plugin.yml, run by the executor that the plugin sets.
package org.bukkit.command;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {

    private final JavaPlugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, JavaPlugin owner) {
        super(name, usage);
        this.owner = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Runs the executor; on false the sender gets the usage with its label, and on an exception a red
     * internal error while the stack trace goes to the log.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        try {
            if (executor == null || !executor.onCommand(sender, this, label, args)) {
                for (String line : getUsage().replace("<command>", label).split("\n")) {
                    sender.sendMessage(line);
                }
            }
        } catch (Throwable t) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            owner.getLogger().log(Level.SEVERE, "Unhandled exception in /" + label + " of " + owner.getName(), t);
        }
        return true;
    }
}

// Stand-in for the Bukkit API (written here, not Bukkit's own code): whoever types a command.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String node);

    String getName();
}

// Stand-in for the Bukkit API (written here, not Bukkit's own code): the server console as a sender; it
// holds every permission node.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {

    private final Server server;
    private final List<String> messages = new ArrayList<>();

    public ConsoleCommandSender(Server server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        server.echo("CONSOLE", message);
    }

    /** Every message this sender got, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    @Override
    public boolean hasPermission(String node) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}

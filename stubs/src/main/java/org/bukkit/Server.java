// Stand-in for the Bukkit API (written here, not Bukkit's own code): a server with the flat worlds
// "world" and "world_nether", its online players, the enabled plugins, command dispatch and a scheduler
// driven by tick(). Messages and the stop may come from another thread (an asynchronous task).
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final File folder;
    private final World world = new World("world");
    private final World nether = new World("world_nether");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private PrintStream out;
    private boolean running = true;

    /** folder is the server folder; plugins keep their data under folder/plugins. */
    public Server(File folder) {
        this.folder = folder;
    }

    /** Where the messages that players and the console get are printed; null prints none. */
    public void setOutput(PrintStream out) {
        this.out = out;
    }

    /** Prints one received message as "NAME> text", colour codes removed. */
    public void echo(String receiver, String message) {
        if (out != null) {
            out.println(receiver + "> " + ChatColor.stripColor(message));
        }
    }

    /** Makes the main class that the loader's plugin.yml names, and enables it. */
    public JavaPlugin enablePlugin(ClassLoader loader) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(this, loader, new File(folder, "plugins"));
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** A player joins at the world spawn; the join message of the event is broadcast. */
    public Player join(String name) {
        Player player = new Player(this, name, world.getSpawnLocation());
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
        return player;
    }

    /** The player of that exact name ignoring case, else the online player whose name it begins. */
    public Player getPlayer(String name) {
        String lower = name.toLowerCase();
        Player exact = players.get(lower);
        if (exact != null) {
            return exact;
        }
        for (Player player : players.values()) {
            if (player.getName().toLowerCase().startsWith(lower)) {
                return player;
            }
        }
        return null;
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : nether.getName().equals(name) ? nether : null;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public synchronized int broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size();
    }

    /** Runs "/name args" for the sender, as Bukkit does; an unknown command answers "Unknown command.". */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().replaceFirst("^/", "").split(" +");
        String label = words[0].toLowerCase();
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command.");
        return false;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** One server tick: runs the scheduled tasks that are due. */
    public void tick() {
        scheduler.tick();
    }

    public synchronized boolean isRunning() {
        return running;
    }

    /** Disables every plugin and stops the server. */
    public synchronized void shutdown() {
        if (!running) {
            return;
        }
        running = false;
        for (JavaPlugin plugin : plugins) {
            plugin.getLogger().info("Disabling " + plugin.getName());
            plugin.onDisable();
        }
        plugins.clear();
    }
}

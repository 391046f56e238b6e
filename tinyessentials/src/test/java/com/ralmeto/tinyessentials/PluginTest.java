package com.ralmeto.tinyessentials;

import com.ralmeto.tinyessentials.commands.MsgCmd;
import com.ralmeto.tinyessentials.utils.Utils;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts a fresh stand-in server in a temporary folder and enables the plugin from its
 * plugin.yml, as the server does; players then join and type commands.
 */
abstract class PluginTest {

    static final String NO_PERMISSION = ChatColor.RED + "You do not have permission to use this command!";
    static final String ONLY_PLAYERS = ChatColor.RED + "Only players can excecute this command!";

    @TempDir
    File folder;
    Server server;
    Main plugin;

    @BeforeEach
    void enable() throws Exception {
        // Warps.txt lies in the working directory and the message list is static: both outlive a test.
        new File("Warps.txt").delete();
        MsgCmd.MSGList.clear();
        start();
    }

    /** A new server start in the same folder. */
    void start() throws Exception {
        server = new Server(folder);
        Bukkit.setServer(server);
        plugin = (Main) server.enablePlugin(Main.class.getClassLoader());
    }

    /** A player joins holding the given nodes, each after "TinyEssentials.". */
    Player join(String name, String... nodes) {
        Player player = server.join(name);
        for (String node : nodes) {
            player.addPermission("TinyEssentials." + node);
        }
        return player;
    }

    /** The player types the command; the answer is the last message the player got. */
    String run(Player player, String command) {
        server.dispatchCommand(player, command);
        return last(player);
    }

    static String last(Player player) {
        List<String> messages = player.getMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** A config text as the plugin sends it. */
    String text(String key) {
        return Utils.chat(plugin.getConfig().getString(key));
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }
}

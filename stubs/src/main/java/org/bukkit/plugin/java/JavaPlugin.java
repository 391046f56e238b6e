// Stand-in for the Bukkit API (written here, not Bukkit's own code): the base of a plugin's main class,
// with its data folder, config.yml and the commands that its plugin.yml declares.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private String name;
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;

    /**
     * Makes the main class that the loader's plugin.yml names with its no-argument constructor and gives
     * it the server, its description and the data folder pluginsFolder/NAME; the server then enables it.
     */
    public static JavaPlugin load(Server server, ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("No plugin.yml in the plugin");
            }
            description = new Yaml().load(in);
        }
        Class<?> main = Class.forName((String) description.get("main"), true, loader);
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.name = (String) description.get("name");
        plugin.dataFolder = new File(pluginsFolder, plugin.name);
        plugin.logger = Logger.getLogger(plugin.name);
        Object commands = description.get("commands");
        if (commands instanceof Map<?, ?> map) {
            map.forEach((command, properties) -> {
                Object usage = properties instanceof Map<?, ?> p ? p.get("usage") : null;
                plugin.commands.put(command.toString().toLowerCase(),
                        new PluginCommand(command.toString(), usage == null ? "/<command>" : usage.toString(), plugin));
            });
        }
        plugin.logger.info("Enabling " + plugin.name + " v" + description.get("version"));
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    /** The command that plugin.yml declares under that name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** The config as last loaded; the first call loads it. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads config.yml from the data folder again, over the jar's config.yml as defaults. */
    public void reloadConfig() {
        try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"), defaults, logger);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the jar's config.yml into the data folder, only when none is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

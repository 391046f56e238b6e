package com.ralmeto.tinyessentials;

import com.ralmeto.tinyessentials.commands.BroadcastCmd;
import com.ralmeto.tinyessentials.commands.ClearInventoryCmd;
import com.ralmeto.tinyessentials.commands.EnderchestCmd;
import com.ralmeto.tinyessentials.commands.FeedCmd;
import com.ralmeto.tinyessentials.commands.FlyCmd;
import com.ralmeto.tinyessentials.commands.GamemodeCmd;
import com.ralmeto.tinyessentials.commands.HealCmd;
import com.ralmeto.tinyessentials.commands.KillCmd;
import com.ralmeto.tinyessentials.commands.MsgCmd;
import com.ralmeto.tinyessentials.commands.ReloadCmd;
import com.ralmeto.tinyessentials.commands.ReplyCmd;
import com.ralmeto.tinyessentials.commands.RulesCmd;
import com.ralmeto.tinyessentials.commands.ShutDown;
import com.ralmeto.tinyessentials.commands.SpeedCmd;
import com.ralmeto.tinyessentials.commands.teleport.CreateWarpCmd;
import com.ralmeto.tinyessentials.commands.teleport.DeleteWarpCmd;
import com.ralmeto.tinyessentials.commands.teleport.ForceTpCmd;
import com.ralmeto.tinyessentials.commands.teleport.WarpCmd;
import com.ralmeto.tinyessentials.commands.time.PlayerTimeCmd;
import com.ralmeto.tinyessentials.commands.time.ServerTimeCmd;
import com.ralmeto.tinyessentials.commands.weather.PlayerWeatherCmd;
import com.ralmeto.tinyessentials.commands.weather.ServerWeatherCmd;
import com.ralmeto.tinyessentials.listeners.JoinListener;
import com.ralmeto.tinyessentials.listeners.PlayerDeathListener;
import com.ralmeto.tinyessentials.utils.ConfigUtils;

import java.io.File;

import org.bukkit.Color;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Enabling first carries the existing config.yml over onto the bundled
 * default, then registers every command and listener.
 */
public class Main extends JavaPlugin {
    @Override
    public void onEnable() {

        try{

            // The current config is copied aside to temp.yml before it is replaced, so the user's
            // values survive the default being written.
            File main = new File(getDataFolder(), "config.yml");

            File temp = new File(getDataFolder(), "temp.yml");

            ConfigUtils.copyFile(main, temp);

            // saveDefaultConfig writes nothing while config.yml exists, so the old file has to be
            // deleted first for the bundled default to land.
            main.delete();
            saveDefaultConfig();

            // editConfig gets the fresh default and the saved copy. The reload after it makes
            // getConfig read the merged file instead of the values cached earlier.
            ConfigUtils.editConfig(main, temp);
            reloadConfig();

        }catch(Exception e){

            // If any step of the carry-over fails, for example on first install with no config
            // yet, only the default is written.
            saveDefaultConfig();
            System.out.println("Plugin is being installed as new");

        }

        getLogger().info(Color.GREEN + "TinyEssentials is created by ExampleDev. Thank you for using my plugin, and enjoy :)");

        // Each constructor binds itself to its command by name, so every name must be declared by
        // the plugin or getCommand returns null.
        new EnderchestCmd(this);
        new GamemodeCmd(this);
        new KillCmd(this);
        new FlyCmd(this);
        new MsgCmd(this);
        new SpeedCmd(this);
        new ClearInventoryCmd(this);
        new ServerWeatherCmd(this);
        new PlayerWeatherCmd(this);
        new ServerTimeCmd(this);
        new PlayerTimeCmd(this);
        new HealCmd(this);
        new FeedCmd(this);
        new JoinListener(this);
        new PlayerDeathListener(this);
        new ForceTpCmd(this);
        new ReplyCmd(this);
        new BroadcastCmd(this);
        new RulesCmd(this);
        new ShutDown(this);
        new WarpCmd(this);
        new CreateWarpCmd(this);
        new DeleteWarpCmd(this);
        new ReloadCmd(this);

        try{

            // temp.yml is removed only after all registration succeeds, so an exception above
            // leaves the copy on disk.
            File temp = new File(getDataFolder(), "temp.yml");
            temp.delete();

        }catch(Exception e){

        }

    }
}

/*
 * Runs at plugin startup: it refreshes the configuration file, then registers each command handler
 * and listener by constructing it with this plugin instance. The config step saves the current
 * config.yml as temp.yml, writes the bundled default config, hands both files to
 * ConfigUtils.editConfig, and reloads, so commands later read the edited file. Registration must
 * come after that reload, because the handlers read their messages and settings through
 * getConfig().
 */
package com.ralmeto.tinyessentials;

import com.ralmeto.tinyessentials.commands.BroadcastCmd;
import com.ralmeto.tinyessentials.commands.ClearInventoryCmd;
import com.ralmeto.tinyessentials.commands.EnderchestCmd;
import com.ralmeto.tinyessentials.commands.FeedCmd;
import com.ralmeto.tinyessentials.commands.FixCmd;
import com.ralmeto.tinyessentials.commands.FlyCmd;
import com.ralmeto.tinyessentials.commands.FreezeCmd;
import com.ralmeto.tinyessentials.commands.GamemodeCmd;
import com.ralmeto.tinyessentials.commands.HealCmd;
import com.ralmeto.tinyessentials.commands.ItemIDCmd;
import com.ralmeto.tinyessentials.commands.KillCmd;
import com.ralmeto.tinyessentials.commands.MsgCmd;
import com.ralmeto.tinyessentials.commands.RandomTPCmd;
import com.ralmeto.tinyessentials.commands.ReloadCmd;
import com.ralmeto.tinyessentials.commands.ReplyCmd;
import com.ralmeto.tinyessentials.commands.RulesCmd;
import com.ralmeto.tinyessentials.commands.ShutDown;
import com.ralmeto.tinyessentials.commands.SpeedCmd;
import com.ralmeto.tinyessentials.commands.UnfreezeCmd;
import com.ralmeto.tinyessentials.commands.teleport.CreateWarpCmd;
import com.ralmeto.tinyessentials.commands.teleport.DeleteWarpCmd;
import com.ralmeto.tinyessentials.commands.teleport.ForceTpCmd;
import com.ralmeto.tinyessentials.commands.teleport.SetSpawnCmd;
import com.ralmeto.tinyessentials.commands.teleport.SpawnCmd;
import com.ralmeto.tinyessentials.commands.teleport.WarpCmd;
import com.ralmeto.tinyessentials.commands.time.PlayerTimeCmd;
import com.ralmeto.tinyessentials.commands.time.ServerTimeCmd;
import com.ralmeto.tinyessentials.commands.weather.PlayerWeatherCmd;
import com.ralmeto.tinyessentials.commands.weather.ServerWeatherCmd;
import com.ralmeto.tinyessentials.listeners.JoinListener;
import com.ralmeto.tinyessentials.listeners.PlayerDeathListener;
import com.ralmeto.tinyessentials.utils.ConfigUtils;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{


    @Override
    public void onEnable() {

        // Config Updater
        try{
            // Both paths are built from the plugin's data folder, and the same temp.yml path is
            // rebuilt at cleanup, so the two names must stay in step.
            File main = new File(this.getDataFolder().getAbsolutePath() + "/config.yml");
            System.out.println(main.toString());
            getLogger().info(main.toString());

            File temp = new File(this.getDataFolder().getAbsolutePath() +  "/temp.yml");
            System.out.println(temp.toString());
            getLogger().info(temp.toString());

            // The copy must happen before the delete below; deleting config.yml first would lose
            // the settings that editConfig later receives through temp.
            ConfigUtils.copyFile(main, temp);
            main.delete();
            // saveDefaultConfig writes the bundled config.yml only when no file exists, which is
            // why the old one is deleted just before.
            this.saveDefaultConfig();

            ConfigUtils.editConfig(main, temp);
            // reloadConfig makes getConfig() read the file as editConfig left it, not a copy
            // loaded earlier.
            this.reloadConfig();
        }catch (Exception e){
            // Any failure in the steps above lands here and falls back to the bundled defaults;
            // saveDefaultConfig does nothing if a config.yml is still on disk.
            this.saveDefaultConfig();
            System.out.println("Plugin is being installed as new");
        }

        getLogger().info(ChatColor.GREEN + "TinyEssentials is created by PluginDev. Thank you for using my plugin, and enjoy :)");

        // Register Modules //
        new EnderchestCmd(this);
        // Command classes such as FreezeCmd and HealCmd look up their command with getCommand and
        // set themselves as executor, so each command name must be declared in plugin.yml or
        // getCommand returns null.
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
        new RandomTPCmd(this);
        new FreezeCmd(this);
        new UnfreezeCmd(this);
        new SpawnCmd(this);
        new SetSpawnCmd(this);
        new ItemIDCmd(this);
        new FixCmd(this);


        // Cleanup runs after registration; a failed delete is ignored.
        // temp.yml is removed only after all registration succeeds, so an exception above
        // leaves the copy on disk.
        try{
            File temp = new File(this.getDataFolder().getAbsolutePath() + "/temp.yml");
            temp.delete();
        }catch (Exception ignored){}
    }
}

package com.ralmeto.tinyessentials.commands.teleport;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.classes.Warp;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Warps live in one static list shared by every instance. The list mirrors Warps.txt, which is
 * resolved against the server's working directory.
 */
public class WarpCmd implements CommandExecutor {
    public static ArrayList<Warp> list = new ArrayList<>();
    private Main plugin;

    public WarpCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("warp").setExecutor(this);
        arrayFill();
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] strings) {
        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }
        Player p = (Player) commandSender;
        if (p.hasPermission("TinyEssentials.Warp") && strings.length == 0) {
            p.sendMessage(ChatColor.GREEN + "Listing out the warps!");
            for (Warp w : list) {
                p.sendMessage(Utils.chat("&7-" + w.getName()));
            }
        }

        // With no argument, strings[0] throws and cPerm stays empty. The one-argument checks below
        // then fail, so only the listing runs.
        String cPerm = "";
        try {
            cPerm = "TinyEssentials.Warps." + strings[0];
            System.out.println(cPerm);
        } catch (Exception e) {

        }
        // The permission is checked in upper case, so warp spawn needs TINYESSENTIALS.WARPS.SPAWN.
        // The check further down uses the unconverted string.
        if (p.hasPermission(cPerm.toUpperCase()) && strings.length == 1) {
            String name = strings[0];
            // Seconds. runTaskLater counts ticks at 20 per second, so a value of 3 waits 60 ticks.
            int waiting = plugin.getConfig().getInt("warp_tp_time");
            if (returnWarp(name) != null) {
                if (p.hasPermission("TinyEssentials.Warp.NoTPTime")) {
                    waiting = 0;
                }
                // Location.equals compares coordinates, world, yaw and pitch. Any step or head
                // turn during the wait cancels the teleport.
                Location orginal = p.getLocation();
                p.sendMessage(Utils.chat("&aTeleporting you in " + waiting + " seconds!"));
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        Location inRun = p.getLocation();
                        if (inRun.equals(orginal)) {
                            // The warp is looked up by name again when the task runs, not when the
                            // command was issued.
                            Warp w = new Warp(returnWarp(name).getName(), returnWarp(name).getLocation());
                            p.sendMessage(Utils.chat("&aTeleported you to the " + strings[0] + " warp!"));
                            p.teleport(w.getLocation());
                        } else {
                            p.sendMessage(Utils.chat("&cYou moved, and the teleportation ended!"));
                        }
                    }
                }.runTaskLater(plugin, waiting * 20);
            } else {
                p.sendMessage(ChatColor.RED + "The warp does not exist! Check the warps with /warp");
            }
        } else if (!p.hasPermission(cPerm) && strings.length == 1) {
            p.sendMessage(ChatColor.RED + "You don't have permissions or the warp does not exist!");
        }
        return true;
    }

    /**
     * Matches ignoring case and returns the first hit, or null when nothing matches.
     */
    public Warp returnWarp(String name) {
        name = name.toUpperCase();
        Warp t = null;
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getName().toUpperCase())) {
                t = list.get(i);
                break;
            }
        }
        return t;
    }

    /**
     * Records are name/world/x/y/z/pitch/yaw/, each field ending in '/'. A parse error silently
     * stops loading but keeps the warps read so far.
     */
    public static void arrayFill() {
        list.clear();
        try {
            Scanner read = new Scanner(new File("Warps.txt"));
            read.useDelimiter("/");
            while (read.hasNext()) {
                String place = read.next();
                // The stored world field is skipped; every warp is placed in the world named
                // "world".
                read.next();
                String world = "world";
                Double x = Double.parseDouble(read.next());
                Double y = Double.parseDouble(read.next());
                Double z = Double.parseDouble(read.next());
                Warp createWarp = new Warp(place, new Location(Bukkit.getWorld(world), x, y, z));
                // Pitch comes before yaw in the file, matching the order warpEdit writes them.
                createWarp.getLocation().setPitch(Float.parseFloat(read.next()));
                createWarp.getLocation().setYaw(Float.parseFloat(read.next()));
                list.add(createWarp);
            }
            read.close();

        } catch (Exception e) {
        }
    }

    /**
     * With remove false, one record is appended. With remove true, the file is rewritten from the
     * list minus matching names. Both paths end by reloading the list from the file.
     */
    public static void warpEdit(String name, World world, Double x, Double y, Double z, Float pitch, Float yaw, Boolean remove) throws IOException {
        if (!remove) {
            File f = new File("Warps.txt");
            System.out.println(f.getPath());
            if (f.createNewFile()) {
                System.out.println("File created: " + f.getName());
            } else {
                System.out.println("File already exists.");
            }
            try {
                // This appends without checking names, so a duplicate name is stored and
                // returnWarp finds the earlier one.
                FileWriter w = new FileWriter(f.getPath(), true);
                w.write(name);
                w.write("/");
                // This writes the World's toString. The loader skips that field, so its format
                // never matters.
                w.write(String.valueOf(world));
                w.write("/");
                w.write(x.toString());
                w.write("/");
                w.write(y.toString());
                w.write("/");
                w.write(z.toString());
                w.write("/");
                w.write(pitch.toString());
                w.write("/");
                w.write(yaw.toString());
                w.write("/");
                w.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                String n = list.get(i).getName().toUpperCase();
                if (n.equals(name.toUpperCase())) {
                    list.remove(i);
                }
            }

            File f = new File("Warps.txt");
            // The file is deleted first so the appending writer below starts empty and holds only
            // the remaining warps.
            f.delete();
            File f2 = new File("Warps.txt");
            try {
                FileWriter w = new FileWriter(f2.getPath(), true);
                for (Warp warp : list) {
                    w.write(warp.getName());
                    w.write("/");
                    w.write(String.valueOf(warp.getLocation().getWorld()));
                    w.write("/");
                    w.write(String.valueOf(warp.getLocation().getX()));
                    w.write("/");
                    w.write(String.valueOf(warp.getLocation().getY()));
                    w.write("/");
                    w.write(String.valueOf(warp.getLocation().getZ()));
                    w.write("/");
                    w.write(String.valueOf(warp.getLocation().getPitch()));
                    w.write("/");
                    w.write(String.valueOf(warp.getLocation().getYaw()));
                    w.write("/");
                }
                w.close();
                // The list is emptied here because arrayFill refills it from the rewritten file.
                list.clear();
            } catch (Exception e) {

            }

        }
        arrayFill();
    }
}

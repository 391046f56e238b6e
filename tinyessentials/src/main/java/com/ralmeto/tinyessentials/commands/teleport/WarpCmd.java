/*
 * Handles the warp command and keeps the server's warps in a static list loaded from a
 * slash-separated text file. The constructor registers the command and loads the file, and
 * returnWarp looks names up without regard to case. warpEdit either appends one record or removes
 * warps by name and rewrites the file, then reloads the list from disk. With no arguments the
 * command lists warp names; with one it schedules a delayed teleport that is cancelled if the
 * player has moved.
 */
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

public class WarpCmd implements CommandExecutor {

    private Main plugin;
    /**
     * This list is shared by every caller, including the delete command. Each arrayFill clears it
     * and fills it with new Warp objects.
     */
    public static ArrayList<Warp> list = new ArrayList<>();

    public WarpCmd(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("warp").setExecutor(this);
        arrayFill();
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }
        Player player = (Player) commandSender;

        // Listing does not return, so control continues to the per-warp checks below, which do
        // nothing when there are no arguments.
        if (player.hasPermission("TinyEssentials.Warp") && args.length == 0) {
            player.sendMessage(ChatColor.GREEN + "Listing out the warps!");
            for (Warp w : list) {
                player.sendMessage(Utils.chat("&7-" + w.getName()));
            }
        }

        // cPerm stays empty when no argument was given, because args[0] throws inside the try and
        // the catch swallows the error.
        String cPerm = "";
        try {
            cPerm = "TinyEssentials.Warps." + args[0]; // The try/catch prevents errors where there is no arg 0
            System.out.println(cPerm);
        } catch (Exception e){

        }

        // Each warp needs its own node, TinyEssentials.Warps.<name>, checked here in upper case.
        // The check further down uses the unconverted string.
        if (player.hasPermission(cPerm.toUpperCase()) && args.length == 1) {
            String name = args[0];
            int waiting = plugin.getConfig().getInt("warp_tp_time");
            // An unknown name gets warp_not_exist at once, and nothing is scheduled.
            if(WarpCmd.returnWarp(name) != null) {
                if(player.hasPermission("TinyEssentials.Warp.NoTPTime"))  {
                    waiting = 0;
                }
                // get orginal loc before the delay
                // Location.equals compares coordinates, world, yaw and pitch. Any step or head
                // turn during the wait cancels the teleport.
                Location orginal = player.getLocation();
                player.sendMessage(Utils.chat(plugin.getConfig().getString("warp_tp_message_wait").replace("<time>", Integer.toString(waiting))));
                // The delay is waiting times 20 ticks, so a warp_tp_time of 5 gives 100 ticks. The
                // wait message above shows the plain seconds, which is 0 for NoTPTime holders.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // The warp is looked up again because it may have been deleted during the
                        // wait.
                        if (returnWarp(name) == null) {
                            player.sendMessage(Utils.chat(plugin.getConfig().getString("warp_not_exist")));
                            return;
                        }
                        Location inRun = player.getLocation();
                        if(inRun.equals(orginal)) {
                            // The message uses the name as the player typed it, not the stored
                            // spelling.
                            player.sendMessage(Utils.chat(plugin.getConfig().getString("warp_tp_message").replace("<warp>", args[0])));
                            player.teleport(returnWarp(name).getLocation());
                        } else {
                            player.sendMessage(Utils.chat(plugin.getConfig().getString("warp_tp_moved")));
                        }
                    }
                }.runTaskLater(plugin, waiting * 20);
            } else {
                player.sendMessage(Utils.chat(plugin.getConfig().getString("warp_not_exist")));
            }
        } else if (!player.hasPermission(cPerm) && args.length == 1) {
            player.sendMessage(ChatColor.RED + "You don't have permissions or the warp does not exist!");
        }
        return true;
    }


    /**
     * Returns the first warp whose name matches the given one without regard to case, or null when
     * none does. If the file holds two warps whose names differ only in case, the earlier record
     * wins.
     */
    public static Warp returnWarp(String name){
        name = name.toUpperCase();


        Warp t = null;
        for(int i=0; i < list.size(); i++)
        {
            if(name.equals(list.get(i).getName().toUpperCase())) {
                t = list.get(i);
                break;
            }

        }
        return t;

    }


    /**
     * Each record is name/world/x/y/z/pitch/yaw/, all separated by "/". A world that the server does
     * not have, such as an older record's, gives the world named "world". Any error, including a
     * missing file or a non-numeric field, stops loading silently and keeps the warps read so far.
     */
    public static void arrayFill(){
    	list.clear();
        // The path is relative, so it resolves against the working directory of the server
        // process.
        try (Scanner read = new Scanner(new File("Warps.txt"))) {

            // Each field is one token, so a record takes exactly seven next() calls, and the slash
            // after yaw makes the next token the following record's name. For example,
            // hub/world/10.5/64.0/-3.0/0.0/90.0/ becomes a warp at 10.5, 64.0, -3.0 with pitch 0
            // and yaw 90.
            read.useDelimiter("/");


            while (read.hasNext()){
            String place = read.next();
            // The stored world name is used when the server has that world.
            String world = read.next();
            if (Bukkit.getWorld(world) == null) {
                world = "world";
            }
            Double x = Double.parseDouble(read.next());
            Double y = Double.parseDouble(read.next());
            Double z = Double.parseDouble(read.next());
            Warp createWarp = new Warp(place, new Location(Bukkit.getWorld(world), x, y, z));
            // Pitch is read before yaw, in the same order that warpEdit writes them.
            createWarp.getLocation().setPitch (Float.parseFloat(read.next()));
            createWarp.getLocation().setYaw (Float.parseFloat(read.next()));
            list.add(createWarp);
            }

        } catch (Exception e){
        }
    }

    /**
     * When remove is false, this appends one record built from the arguments and does not check
     * for an existing name, so duplicates can be stored. Each value is written through toString or
     * getName, so all of them must be non-null. The remove flag is unboxed, so it must not be null
     * either.
     */
    public static void warpEdit(String name, World world, Double x, Double y, Double z, Float pitch, Float yaw, Boolean remove) throws IOException {
        if(!remove) {
            File f = new File("Warps.txt");
            System.out.println(f.getPath());
            if (f.createNewFile()) {
                System.out.println("File created: " + f.getName());
            } else {
                System.out.println("File already exists.");
            }
            try {
                FileWriter w = new FileWriter(f.getPath(), true);
                w.write(name);
                w.write("/");
                // The world's name, which the loader looks up again.
                w.write(world.getName());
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
            // Removes every warp whose name matches without regard to case, and i-- keeps the
            // index on the element that shifted into the removed slot. With [A, a, B] and the name
            // A, both A and a are removed, leaving [B].
            for(int i = 0; i < list.size(); i++) {
                String n = list.get(i).getName().toUpperCase();
                if (n.equals(name.toUpperCase())){
                    list.remove(i--);
                }
            }
            File f = new File("Warps.txt");
            f.delete();
            // The FileWriter below recreates the file with the remaining warps
            File warpFile = new File("Warps.txt");
            try {
                FileWriter w = new FileWriter(warpFile.getPath(), true);
                for(Warp warp : list) {
                    w.write(warp.getName());
                    w.write("/");
                    // A warp left without a world is written as "null", which the loader reads as
                    // the world named "world".
                    w.write(warp.getLocation().getWorld() == null ? "null" : warp.getLocation().getWorld().getName());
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
                list.clear();
            } catch(Exception e){

            }
        }
        // Both branches end here, so after either edit the list holds what the loader reads back
        // from the file.
        arrayFill();
    }

}

// Stand-in host, not part of Bukkit: the console start of the stand-in server. It loads the plugin jar
// that it is given into a server in the current folder, ticks 20 times a second and reads lines from
// standard input (see the README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public final class Console {

    private Console() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar bukkit-stand-in.jar PLUGIN.jar");
            System.exit(2);
        }
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
        Server server = new Server(new File(System.getProperty("user.dir")));
        server.setOutput(System.out);
        Bukkit.setServer(server);
        URL jar = new File(args[0]).toURI().toURL();
        server.enablePlugin(new URLClassLoader(new URL[] {jar}, Console.class.getClassLoader()));

        Thread ticker = new Thread(() -> {
            while (true) {
                synchronized (server) {
                    // The server may also be stopped by a task, while a line is awaited.
                    if (!server.isRunning()) {
                        System.out.println("Server stopped");
                        System.exit(0);
                    }
                    server.tick();
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        ticker.setDaemon(true);
        ticker.start();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (server.isRunning() && (line = in.readLine()) != null) {
            String[] words = line.trim().split(" +");
            if (words[0].equals("stop")) {
                break;
            }
            if (words[0].equals("wait") && words.length == 2) {
                Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
                continue;
            }
            synchronized (server) {
                try {
                    handle(server, line.trim(), words);
                } catch (RuntimeException e) {
                    System.out.println("Could not do \"" + line + "\": " + e);
                }
            }
        }
        synchronized (server) {
            server.shutdown();
        }
        ticker.join();
    }

    private static void handle(Server server, String line, String[] words) {
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line);
            return;
        }
        if (words[0].equals("join") && words.length == 2) {
            server.join(words[1]);
            return;
        }
        if (words.length > 1 && words[1].startsWith("/")) {
            Player sender = server.getPlayer(words[0]);
            if (sender == null) {
                System.out.println("No player " + words[0] + " is online");
            } else {
                server.dispatchCommand(sender, line.substring(words[0].length()).trim());
            }
            return;
        }
        Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
        if (player == null) {
            System.out.println("Not understood, or no such player: " + line);
            return;
        }
        switch (words[0]) {
            case "op" -> player.setOp(true);
            case "grant" -> player.addPermission(words[2]);
            case "move" -> {
                Location to = player.getLocation();
                to.setX(Double.parseDouble(words[2]));
                to.setY(Double.parseDouble(words[3]));
                to.setZ(Double.parseDouble(words[4]));
                player.teleport(to);
            }
            case "hurt" -> {
                int points = Integer.parseInt(words[2]);
                player.setHealth(Math.max(0, player.getHealth() - points));
                player.setFoodLevel(Math.max(0, player.getFoodLevel() - points));
            }
            case "give" -> {
                ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()));
                if (words.length > 3) {
                    item.setDurability(Short.parseShort(words[3]));
                }
                PlayerInventory inventory = player.getInventory();
                if (inventory.getItemInMainHand().getType() != Material.AIR) {
                    inventory.setItem(inventory.firstEmpty(), inventory.getItemInMainHand());
                }
                inventory.setItemInMainHand(item);
            }
            case "look" -> look(player);
            default -> System.out.println("Not understood: " + line);
        }
    }

    private static void look(Player p) {
        System.out.println(p.getName() + ": health " + p.getHealth() + ", food " + p.getFoodLevel() + ", walk speed "
                + p.getWalkSpeed() + ", fly speed " + p.getFlySpeed() + ", flying " + p.isFlying() + ", "
                + p.getGameMode() + ", at " + p.getLocation());
        System.out.println(p.getName() + ": player time "
                + (p.getPlayerTimeOffset() == null ? "the world's" : p.getPlayerTimeOffset()
                        + (p.isPlayerTimeRelative() ? " (relative)" : ""))
                + ", player weather " + (p.getPlayerWeather() == null ? "the world's" : p.getPlayerWeather())
                + (p.getOpenInventory() == null ? "" : ", has an inventory open"));
        StringBuilder items = new StringBuilder();
        for (ItemStack[] slots : new ItemStack[][] {p.getInventory().getContents(), p.getEquipment().getArmorContents()}) {
            for (ItemStack item : slots) {
                if (item != null) {
                    items.append(' ').append(item.getType()).append(" (damage ").append(item.getDurability()).append(')');
                }
            }
        }
        System.out.println(p.getName() + ": holds" + (items.length() == 0 ? " nothing" : items));
        World world = p.getWorld();
        System.out.println(world.getName() + ": time " + world.getTime() + ", storm " + world.hasStorm() + ", spawn "
                + world.getSpawnLocation());
    }
}

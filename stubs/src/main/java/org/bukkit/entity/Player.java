// Stand-in for the Bukkit API (written here, not Bukkit's own code): an online player and all the state
// that the server keeps for it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    private static final double MAX_HEALTH = 20;

    private final Server server;
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory enderChest = new Inventory(27);
    private final EntityEquipment equipment = new EntityEquipment();
    private boolean op;
    private double health = MAX_HEALTH;
    private int foodLevel = 20;
    private float walkSpeed = 0.2f;
    private float flySpeed = 0.1f;
    private boolean flying;
    private boolean allowFlight;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Location location;
    private Long playerTime;
    private boolean playerTimeRelative = true;
    private WeatherType playerWeather;
    private InventoryView openInventory;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location.clone();
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        server.echo(name, message);
    }

    /** Every message this player got, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Grants one node; nodes ignore case. */
    public void addPermission(String node) {
        permissions.add(node.toLowerCase());
    }

    /** An op holds every node; others hold the nodes granted, ignoring case. */
    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node.toLowerCase());
    }

    public double getHealth() {
        return health;
    }

    /**
     * Always 20 in this stub, since nothing can change it, while Bukkit follows the player's max
     * health attribute.
     */
    public double getMaxHealth() {
        return MAX_HEALTH;
    }

    /** Health 0 kills: PlayerDeathEvent is fired and its death message broadcast. */
    public void setHealth(double health) {
        if (health < 0 || health > MAX_HEALTH) {
            throw new IllegalArgumentException("Health must be between 0 and " + MAX_HEALTH + ", but was " + health);
        }
        boolean dies = this.health > 0 && health == 0;
        this.health = health;
        if (dies) {
            PlayerDeathEvent event = new PlayerDeathEvent(this, name + " died");
            server.getPluginManager().callEvent(event);
            if (event.getDeathMessage() != null) {
                server.broadcastMessage(event.getDeathMessage());
            }
        }
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float walkSpeed) {
        this.walkSpeed = checkSpeed(walkSpeed);
    }

    public float getFlySpeed() {
        return flySpeed;
    }

    public void setFlySpeed(float flySpeed) {
        this.flySpeed = checkSpeed(flySpeed);
    }

    private static float checkSpeed(float speed) {
        if (speed < -1 || speed > 1) {
            throw new IllegalArgumentException(speed + " is not between -1 and 1");
        }
        return speed;
    }

    public boolean isFlying() {
        return flying;
    }

    /**
     * No check here; Bukkit throws IllegalArgumentException when flying is turned on while
     * getAllowFlight() is false.
     */
    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /** A copy: changing it moves nobody. */
    public Location getLocation() {
        return location.clone();
    }

    /**
     * Always moves the player and returns true here, with no PlayerTeleportEvent fired, unlike
     * Bukkit.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** The player's own time, or null while the player sees the world's time. */
    public Long getPlayerTimeOffset() {
        // A Long that is null when reset, where Bukkit returns a long that is 0 after
        // resetPlayerTime().
        return playerTime;
    }

    public boolean isPlayerTimeRelative() {
        return playerTimeRelative;
    }

    public void setPlayerTime(long time, boolean relative) {
        playerTime = time;
        playerTimeRelative = relative;
    }

    public void resetPlayerTime() {
        playerTime = null;
        playerTimeRelative = true;
    }

    /** The player's own weather, or null while the player sees the world's weather. */
    public WeatherType getPlayerWeather() {
        return playerWeather;
    }

    public void setPlayerWeather(WeatherType type) {
        playerWeather = type;
    }

    public void resetPlayerWeather() {
        playerWeather = null;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    /** The inventory the player has open, or null. */
    public InventoryView getOpenInventory() {
        // Bukkit never returns null here and gives the player's own inventory view when nothing is
        // open.
        return openInventory;
    }
}

// Stand-in for the Bukkit API (written here, not Bukkit's own code): a flat world whose highest block
// is at y 64 everywhere, with its time, storm and spawn.
package org.bukkit;

import org.bukkit.block.Block;

public class World {

    private static final int GROUND = 64;

    private final String name;
    private long time;
    private boolean storm;
    private Location spawn;

    public World(String name) {
        this.name = name;
        this.spawn = new Location(this, 0.5, GROUND + 1, 0.5);
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public Location getSpawnLocation() {
        return spawn.clone();
    }

    public boolean setSpawnLocation(Location location) {
        spawn = location.clone();
        return true;
    }

    public Block getHighestBlockAt(int x, int z) {
        return new Block(GROUND);
    }

    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for the Bukkit API (written here, not Bukkit's own code): a block, known by its height.
package org.bukkit.block;

public class Block {

    private final int y;

    public Block(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }
}

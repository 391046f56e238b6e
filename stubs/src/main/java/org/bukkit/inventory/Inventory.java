// Stand-in for the Bukkit API (written here, not Bukkit's own code): a fixed number of item slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    /** A copy of the slots, null where empty; the items in it are the inventory's own. */
    public ItemStack[] getContents() {
        return contents.clone();
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    /** The first empty slot, or -1 when none is. */
    public int firstEmpty() {
        return Arrays.asList(contents).indexOf(null);
    }

    public void clear() {
        Arrays.fill(contents, null);
    }
}

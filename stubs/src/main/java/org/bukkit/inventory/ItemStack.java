// Stand-in for the Bukkit API (written here, not Bukkit's own code): an item with the damage it has taken.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.Repairable;

public class ItemStack {

    private final Material type;
    private short durability;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** The damage taken; 0 is undamaged. */
    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** Null for air; a Repairable for a material that takes damage. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return type.getMaxDurability() > 0 ? new Repairable() { } : new ItemMeta() { };
    }
}

// Stand-in for the Bukkit API (written here, not Bukkit's own code): the armour that an entity wears.
package org.bukkit.inventory;

public class EntityEquipment {

    private ItemStack[] armor = new ItemStack[4];

    /** A copy of the four armour slots (boots to helmet), null where empty. */
    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        armor = items.clone();
    }
}

// Stand-in for the Bukkit API (written here, not Bukkit's own code): a few materials, each with its legacy
// numeric id and the damage that it takes before breaking (0 for what takes none).
package org.bukkit;

public enum Material {
    AIR(0, 0), STONE(1, 0), GRASS(2, 0), DIRT(3, 0), COBBLESTONE(4, 0),
    BOW(261, 384), APPLE(260, 0), IRON_SWORD(267, 250), WOOD_SWORD(268, 59), STONE_SWORD(272, 131),
    DIAMOND_SWORD(276, 1561), DIAMOND_PICKAXE(278, 1561),
    IRON_HELMET(306, 165), IRON_CHESTPLATE(307, 240), DIAMOND_CHESTPLATE(311, 528), DIAMOND_BOOTS(313, 429);

    private final int id;
    private final short maxDurability;

    Material(int id, int maxDurability) {
        this.id = id;
        this.maxDurability = (short) maxDurability;
    }

    public int getId() {
        return id;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}

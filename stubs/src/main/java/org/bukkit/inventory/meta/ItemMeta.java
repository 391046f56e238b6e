// Stand-in for the Bukkit API (written here, not Bukkit's own code): the extra data of an item.
package org.bukkit.inventory.meta;

public interface ItemMeta {
}

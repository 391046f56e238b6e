// Stand-in for the Bukkit API (written here, not Bukkit's own code): the meta of an item that can be
// repaired.
package org.bukkit.inventory.meta;

public interface Repairable extends ItemMeta {
}

// Stand-in for the Bukkit API (written here, not Bukkit's own code): a class with @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}

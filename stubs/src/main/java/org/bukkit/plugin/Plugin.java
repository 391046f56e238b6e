// Stand-in for the Bukkit API (written here, not Bukkit's own code): a loaded plugin.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}

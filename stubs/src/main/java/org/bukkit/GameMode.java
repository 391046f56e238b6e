// Stand-in for the Bukkit API (written here, not Bukkit's own code): a player's game mode.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}

// Stand-in for the Bukkit API (written here, not Bukkit's own code): the weather a player sees.
package org.bukkit;

public enum WeatherType {
    DOWNFALL, CLEAR
}

/*
 * Turns '&' colour codes in config text into Bukkit chat colours.
 */
package com.ralmeto.tinyessentials.utils;

import org.bukkit.ChatColor;

public class Utils {

    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}

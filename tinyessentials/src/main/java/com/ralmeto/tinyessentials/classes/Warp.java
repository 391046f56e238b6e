package com.ralmeto.tinyessentials.classes;

import org.bukkit.Location;

/**
 * A named place that /warp teleports to; WarpCmd keeps these in its list and in Warps.txt.
 */
public class Warp {

    private String name;
    private Location location;

    public Warp(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }
}

// Stand-in for the Bukkit API (written here, not Bukkit's own code): something that happened on the server.
package org.bukkit.event;

public abstract class Event {
}

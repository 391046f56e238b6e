// Stand-in for the Bukkit API (written here, not Bukkit's own code): runs each task once its ticks have
// passed; the server calls tick() 20 times a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private record Task(Plugin plugin, Runnable runnable, long due) {
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    /** Runs the task after delay ticks, and at the soonest on the next tick. */
    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(plugin, task, currentTick + Math.max(1, delay)));
    }

    public void tick() {
        currentTick++;
        List<Task> due = tasks.stream().filter(task -> task.due <= currentTick).toList();
        tasks.removeAll(due);
        for (Task task : due) {
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                Logger.getLogger(task.plugin.getName()).log(Level.WARNING, "A task threw an exception", e);
            }
        }
    }
}

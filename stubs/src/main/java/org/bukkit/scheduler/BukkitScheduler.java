// Stand-in for the Bukkit API (written here, not Bukkit's own code): runs each task once its ticks have
// passed, the server calling tick() 20 times a second, or at once on a thread of its own.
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

    /** Runs the task at once on a thread of its own, beside the ticks. */
    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        new Thread(task, plugin.getName() + " task").start();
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

// Stand-in for the Bukkit API: a task run on the stand-in server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private Plugin plugin;
    private long nextTick;
    private long period;

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        schedule(plugin, delay, Math.max(1, period));
    }

    public void runTaskLater(Plugin plugin, long delay) {
        schedule(plugin, delay, 0);
    }

    public void cancel() {
        Bukkit.getServer().cancelTask(this);
    }

    /**
     * Scheduling twice is allowed here; Bukkit throws IllegalStateException.
     */
    private void schedule(Plugin owner, long delay, long every) {
        plugin = owner;
        period = every;
        nextTick = Bukkit.getServer().getCurrentTick() + Math.max(1, delay);
        Bukkit.getServer().schedule(this);
    }

    public Plugin getOwner() {
        return plugin;
    }

    /** Runs the task if it is due at this tick; returns false once it will not run again. */
    public boolean tick(long currentTick) {
        if (currentTick < nextTick) {
            return true;
        }
        nextTick += period;
        run();
        return period > 0;
    }
}

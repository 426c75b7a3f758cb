// Bukkit stand-in: the server runs each task that is not cancelled once a second.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    public boolean cancelled;

    public void cancel() { cancelled = true; }
    /**
     * Delay and period are ignored, unlike Bukkit, which counts them in ticks.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) { JavaPlugin.tasks.add(this); }
}

// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task on the server's next tick. */
    BukkitTask runTask(Plugin plugin, Runnable task) throws IllegalArgumentException;
}

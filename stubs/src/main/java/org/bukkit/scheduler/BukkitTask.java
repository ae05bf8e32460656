// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.scheduler;

/** A task handed to the scheduler. */
public interface BukkitTask {
}

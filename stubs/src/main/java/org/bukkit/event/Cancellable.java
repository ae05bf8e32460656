// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}

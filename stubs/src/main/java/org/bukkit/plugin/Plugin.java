// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.plugin;

public interface Plugin {
}

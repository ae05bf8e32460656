// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.block;

public interface Block {
    int getTypeId();
}

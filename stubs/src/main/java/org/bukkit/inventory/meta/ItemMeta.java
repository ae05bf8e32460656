// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.inventory.meta;

public interface ItemMeta {
    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);
}

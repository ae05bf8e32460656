// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
    ItemStack getItemStack();
}

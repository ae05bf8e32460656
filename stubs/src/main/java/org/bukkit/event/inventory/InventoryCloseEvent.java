// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class InventoryCloseEvent extends Event {
    private final HumanEntity player;

    public InventoryCloseEvent(HumanEntity player) {
        this.player = player;
    }

    public HumanEntity getPlayer() {
        return player;
    }
}

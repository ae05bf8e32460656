// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event implements Cancellable {
    private final Player player;
    private final Item item;
    private boolean cancelled;

    public PlayerDropItemEvent(Player player, Item item) {
        this.player = player;
        this.item = item;
    }

    public Player getPlayer() {
        return player;
    }

    public Item getItemDrop() {
        return item;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}

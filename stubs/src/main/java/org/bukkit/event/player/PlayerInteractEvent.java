// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;

    public PlayerInteractEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}

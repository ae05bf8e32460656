// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager) {
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}

// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends HumanEntity, CommandSender {
    PlayerInventory getInventory();
}

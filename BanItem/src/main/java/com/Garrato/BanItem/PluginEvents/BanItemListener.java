/*
 * Bukkit listener that hands a player without BanItem.bypass to CheckItem.checkPlayer on inventory
 * open and close, block place and break, held-item change, interaction, drop, pickup and hits the
 * player deals. Every handler except the drop handler first reads an on/off flag from config.yml;
 * a missing key reads as false and turns that check off. Block place, drop and pickup also cancel
 * the event when CheckItem.isBanned matches the placed block or the moved stack.
 */
package com.Garrato.BanItem.PluginEvents;

import com.Garrato.BanItem.Main;
import com.Garrato.BanItem.Utils.CheckItem;
import com.Garrato.BanItem.Util;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class BanItemListener implements Listener {

	/**
	 * Used to read the config.yml switches and as the owner of the task scheduled in onDrop.
	 */
	private final Main plugin;
	
	public BanItemListener(Main instance) {
		plugin = instance;
	}
	
	/**
	 * Runs at normal priority, unlike the other handlers at HIGHEST, and casts the HumanEntity to
	 * Player.
	 */
	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent e) {
		if (plugin.getConfig().getBoolean("InventoryOpenEnabled")) {
			if (!e.getPlayer().hasPermission("BanItem.bypass")) {
				CheckItem.checkPlayer((Player) e.getPlayer());
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInventoryClose(InventoryCloseEvent e) {
		if (plugin.getConfig().getBoolean("InventoryCloseEnabled")) {
			if (!e.getPlayer().hasPermission("BanItem.bypass")) {
				CheckItem.checkPlayer((Player) e.getPlayer());
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockPlace(BlockPlaceEvent e) {
		if (plugin.getConfig().getBoolean("BlockPlaceEnabled")) {
			if (!e.getPlayer().hasPermission("BanItem.bypass")) {
				// The numeric type id of the placed block is tested, and the player is checked
				// afterwards whether or not the place was cancelled.
				if (CheckItem.isBanned(e.getBlock().getTypeId())) {
					e.setCancelled(true);
				}
				CheckItem.checkPlayer(e.getPlayer());
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockBreak(BlockBreakEvent e) {
		if (plugin.getConfig().getBoolean("BlockBreakEnabled")) {
			if (!e.getPlayer().hasPermission("BanItem.bypass")) {
				CheckItem.checkPlayer(e.getPlayer());
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onItemHeld(PlayerItemHeldEvent e) {
		if (plugin.getConfig().getBoolean("PlayerItemHeldEnabled")) {
			if (!e.getPlayer().hasPermission("BanItem.bypass")) {
				CheckItem.checkPlayer(e.getPlayer());
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInteract(PlayerInteractEvent e) {
		if (plugin.getConfig().getBoolean("PlayerInteractEnabled")) {
			if (!e.getPlayer().hasPermission("BanItem.bypass")) {
				CheckItem.checkPlayer(e.getPlayer());
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onDrop(PlayerDropItemEvent e) {
		// Drop has no config switch, so this check runs whenever the player lacks BanItem.bypass.
		if (!e.getPlayer().hasPermission("BanItem.bypass")) {
			if (CheckItem.isBanned(e.getItemDrop().getItemStack())) {
				e.setCancelled(true);
				// The cancelled drop returns the stack to the inventory after this handler, so it is
				// swept again on the next tick.
				Bukkit.getScheduler().runTask(plugin, () -> CheckItem.checkPlayer(e.getPlayer()));
			}
			CheckItem.checkPlayer(e.getPlayer());
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPickup(PlayerPickupItemEvent e) {
		if (plugin.getConfig().getBoolean("PlayerPickupItemEnabled")) {
			if (!e.getPlayer().hasPermission("BanItem.bypass")) {
				if (CheckItem.isBanned(e.getItem().getItemStack())) {
					e.setCancelled(true);
					// The refusal text is fixed here rather than taken from the Messages file.
					Util.sendMessage(e.getPlayer().getName(), "BanItems can not be picked!");
				}
				CheckItem.checkPlayer(e.getPlayer());
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onHit(EntityDamageByEntityEvent e) {
		if (plugin.getConfig().getBoolean("EntityDamageByEntityEnabled")) {
			// Only hits whose damager is a Player are handled; for an arrow the damager is the
			// arrow itself, so such hits are skipped.
			if (e.getDamager() instanceof Player) {
				if (!((Player) e.getDamager()).hasPermission("BanItem.bypass")) {
					CheckItem.checkPlayer((Player) e.getDamager());
				}
			}
		}
	}
	
}

/*
 * Listens to inventory, block, item and combat events, and for players without BanItem.bypass it
 * removes banned items through CheckItem.checkPlayer. Each handler except onDrop first checks its
 * own boolean config toggle. Placing, picking up and dropping a banned item are also cancelled.
 * The config is read on every event, so toggles that are changed and reloaded take effect without
 * registering the listener again.
 */
package com.Garrato.BanItem;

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

public class Event implements Listener
{
	private final Main plugin;

	public Event(Main instance)
	{
		this.plugin = instance;
	}

	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent e)
	{
		// Registered at default priority, unlike the other handlers here, which use HIGHEST.
		if (plugin.getConfig().getBoolean("InventoryOpenEnabled"))
			if (!e.getPlayer().hasPermission("BanItem.bypass"))
			{
				CheckItem.checkPlayer((Player)e.getPlayer());
			}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onInventoryClose(InventoryCloseEvent e)
	{
		if (plugin.getConfig().getBoolean("InventoryCloseEnabled"))
			if (!e.getPlayer().hasPermission("BanItem.bypass"))
			{
				CheckItem.checkPlayer((Player)e.getPlayer());
			}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onBlockPlace(BlockPlaceEvent e)
	{
		if (plugin.getConfig().getBoolean("BlockPlaceEnabled"))
			if (!e.getPlayer().hasPermission("BanItem.bypass"))
			{
				// The placed block's type ID is checked, so a banned block is refused before the
				// inventory is swept.
				if (CheckItem.isBanned(e.getBlock().getTypeId()))
					e.setCancelled(true);

				CheckItem.checkPlayer(e.getPlayer());
			}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onBlockBreak(BlockBreakEvent e)
	{
		// Breaking is never cancelled; this event only triggers a sweep.
		if (plugin.getConfig().getBoolean("BlockBreakEnabled"))
			if (!e.getPlayer().hasPermission("BanItem.bypass"))
				CheckItem.checkPlayer(e.getPlayer());
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onItemHeld(PlayerItemHeldEvent e)
	{
		if (plugin.getConfig().getBoolean("PlayerItemHeldEnabled"))
			if (!e.getPlayer().hasPermission("BanItem.bypass"))
				CheckItem.checkPlayer(e.getPlayer());
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onInteract(PlayerInteractEvent e)
	{
		if (plugin.getConfig().getBoolean("PlayerInteractEnabled"))
			if (!e.getPlayer().hasPermission("BanItem.bypass"))
				CheckItem.checkPlayer(e.getPlayer());
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onDrop(PlayerDropItemEvent e)
	{
		if (!e.getPlayer().hasPermission("BanItem.bypass"))
		{
			// Cancelling keeps a banned stack from being dropped to someone else; it returns to the
			// inventory after this handler, so a sweep on the next tick deletes it.
			if (CheckItem.isBanned(e.getItemDrop().getItemStack()))
			{
				e.setCancelled(true);
				Bukkit.getScheduler().runTask(plugin, () -> CheckItem.checkPlayer(e.getPlayer()));
			}

			// The dropped stack has already left the inventory at this point, so this sweep covers
			// only the remaining items.
			CheckItem.checkPlayer(e.getPlayer());
		}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPickup(PlayerPickupItemEvent e)
	{
		if (plugin.getConfig().getBoolean("PlayerPickupItemEnabled"))
			if (!e.getPlayer().hasPermission("BanItem.bypass"))
			{
				// Cancelling leaves the banned item on the ground; the notice is fixed text, not a
				// config message.
				if (CheckItem.isBanned(e.getItem().getItemStack()))
				{
					e.setCancelled(true);
					Util.sendMessage(e.getPlayer().getName(), "BanItems can not be picked!");
				}

				CheckItem.checkPlayer(e.getPlayer());
			}
	}

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onHit(EntityDamageByEntityEvent e)
	{
		if (plugin.getConfig().getBoolean("EntityDamageByEntityEnabled"))
			if ((e.getDamager() instanceof Player))
				if (!((Player)e.getDamager()).hasPermission("BanItem.bypass"))
					CheckItem.checkPlayer((Player)e.getDamager());
	}
}

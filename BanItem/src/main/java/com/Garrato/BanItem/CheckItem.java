/*
 * Keeps a cached list of banned numeric item IDs in Main.codes, built from the "BanItem List"
 * config strings, and removes matching stacks from a player's inventory with a configured chat
 * notice. Command code changes the list through addItem and removeItem, which write the sorted
 * config list, save it and rebuild the cache. Event code calls checkPlayer and isBanned, which
 * read only the cache.
 */
package com.Garrato.BanItem;

import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CheckItem
{
	public static void checkPlayer(Player p)
	{
		PlayerInventory inv = p.getInventory();

		for (ItemStack is : inv.getContents())
		{
			checkItemStack(p, is);
		}

		// Armor slots are cleared by material name: IRON_BOOTS, for example, matches the boots
		// pattern and empties the boots slot.
		for (ItemStack is : inv.getArmorContents())
		{
			if (isBanned(is))
			{
				String type = is.getType().toString();
				// skulls and pumpkins are worn in the helmet slot
				if (type.matches(".*_HELMET") || type.matches(".*SKULL.*") || type.equals("PUMPKIN"))
					inv.setHelmet(null);
				else if (type.matches(".*_CHESTPLATE"))
					inv.setChestplate(null);
				else if (type.matches(".*_LEGGINGS"))
					inv.setLeggings(null);
				else if (type.matches(".*_BOOTS"))
					inv.setBoots(null);

				Util.sendMessage(p.getName(), getRemoveMessage(p.getName(), is));
			}
		}
	}

	public static void checkItemStack(Player p, ItemStack is)
	{
		if (isBanned(is))
		{
			PlayerInventory inv = p.getInventory();
			// remove clears every slot holding a stack equal to this one, not only the slot it
			// came from.
			inv.remove(is);
			Util.sendMessage(p.getName(), getRemoveMessage(p.getName(), is));
		}
	}

	public static boolean isBanned(int code)
	{
		return Main.codes.contains(code);
	}

	public static boolean isBanned(ItemStack is)
	{
		if (is != null)
		{
			return isBanned(is.getTypeId());
		}
		return false;
	}

	/**
	 * A config entry that is not a whole number makes parseInt throw, which leaves the new cache
	 * only partly built.
	 */
	public static void updateItems()
	{
		Main.codes = new ArrayList<Integer>();
		for (String s : getBannedItems())
		{
			Main.codes.add(Integer.parseInt(s));
		}
	}

	public static ArrayList<String> getBannedItems()
	{
		return (ArrayList<String>) Main.instance.getConfig().getStringList("BanItem List");
	}

	public static void setItem(ArrayList<String> list)
	{
		// Sorting compares strings, so "10" is stored before "9".
		Collections.sort(list);
		Main.instance.getConfig().set("BanItem List", list);
		CheckItem.save();
	}

	public static void addItem(int i)
	{
		ArrayList<String> list = getBannedItems();
		list.add(String.valueOf(i));
		setItem(list);
		updateItems();
	}

	public static void removeItem(int i)
	{
		ArrayList<String> list = getBannedItems();
		list.remove(String.valueOf(i));
		setItem(list);
		updateItems();
	}

	public static void save()
	{
		Main.instance.saveConfig();
	}

	public static String getRemoveMessage(String player, ItemStack is)
	{
		String display = "";
		if (is.getItemMeta().hasDisplayName())
		{
			display = is.getItemMeta().getDisplayName();
		}
		else
		{
			display = is.getType().toString();
		}
		// With the message "<player> lost <display>" and an unnamed STONE stack, player p1 sees
		// "p1 lost STONE".
		return Util.replaceColor(Main.instance.getConfig().getString("Item Delete Message").replace("<player>", player).replace("<id>", String.valueOf(is.getTypeId())).replace("<display>", display));
	}
}

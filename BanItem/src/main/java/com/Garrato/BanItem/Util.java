package com.Garrato.BanItem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Console, player and text helpers shared by the commands, listeners and start-up code.
 */
public class Util
{
	/**
	 * A console line marked as BanItem's.
	 */
	public static void log(String text)
	{
		// For example log("Enabled") prints "[BanItem] Enabled".
		nplog("[BanItem] " + text);
	}

	/**
	 * A console line as given.
	 */
	public static void nplog(String text)
	{
		Bukkit.getServer().getConsoleSender().sendMessage(text);
	}

	public static void creatorName()
	{
		log("Plugin Creator : PluginAuthor");
	}

	/**
	 * The online player of that name, or null.
	 */
	public static Player getPlayer(String name)
	{
		return Bukkit.getServer().getPlayer(name);
	}

	public static void sendMessage(String playerName, String text)
	{
		// The player must be online; otherwise getPlayer gives null and this call throws.
		getPlayer(playerName).sendMessage(text);
	}

	/**
	 * True only for a whole number above 0 that fits an int, so Integer.parseInt accepts it.
	 */
	public static boolean isIntegerPositive(String text)
	{
		try
		{
			// For example "12" gives true, while "0", "-3", "1.5" and "2147483648" give false.
			return Integer.parseInt(text) > 0;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public static String replaceColor(String text)
	{
		// Same mapping as Main.replaceColor.
		return Main.replaceColor(text);
	}
}

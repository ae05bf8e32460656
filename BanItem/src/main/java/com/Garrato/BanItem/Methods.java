/*
 * Small helpers. message sends a player text after & colour translation, serverVersion reads the
 * last segment of the server implementation's package name, and pluginVersion builds a
 * name-and-version line from the plugin description.
 */
package com.Garrato.BanItem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Methods {
	
	public String chr = "§";
	public String command = ChatColor.translateAlternateColorCodes('&', "&b▶ ");

	// Method :
	// methods.message(sender, message)
	
	public void message(Player player, String message) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	public String serverVersion() {
		
		String packageName = Bukkit.getServer().getClass().getPackage().getName();
		
		// Takes the text after the last dot, so package "a.b.c" gives "c"; a name with no dot is
		// returned whole.
		return packageName.substring(packageName.lastIndexOf('.') + 1);
		
	}

	public String pluginVersion() {
		return "BanItem v" + JavaPlugin.getPlugin(Main.class).getDescription().getVersion() + " by PluginAuthor";
	}
	
}

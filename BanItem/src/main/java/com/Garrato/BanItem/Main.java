/*
 * Bukkit entry point. On enable it publishes itself in instance, writes and loads the settings,
 * language and config.yml files, prints a startup banner to the console, registers the listener
 * and the banitem executor, and finally calls CheckItem.updateItems. File setup comes first
 * because the Messages class picks its language file from Settings the first time it is used.
 * replaceColor is a static helper that turns & colour codes into section-sign codes.
 */
package com.Garrato.BanItem;

import com.Garrato.BanItem.Command.BanItemCommands;
import com.Garrato.BanItem.PluginEvents.BanItemListener;
import com.Garrato.BanItem.PluginFiles.Messages;
import com.Garrato.BanItem.PluginFiles.Settings;
import com.Garrato.BanItem.Utils.CheckItem;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static Main instance;
	
	public static ArrayList<Integer> codes = new ArrayList<Integer>();
	
	private Methods methods = new Methods();
	/**
	 * Constructing Settings here loads its class, which creates Settings.yml under plugins/BanItem
	 * before onEnable runs.
	 */
	private Settings settings = new Settings();
	
	@Override
	public void onEnable() {
		
		// CheckItem and the message files reach the plugin through instance, so it is set first.
		instance = this;
		
		pluginFiles();
		
		message("&f&m--------------------------");
		message("   " + methods.pluginVersion());
		message(" ");
		message("&a&lEnabling BanItem...");
		message(" ");
		EnableMsg();
		
		// PluginEvents
		pluginEvents();
		
		// PluginCommands
		pluginCommands();
		
		message("&ePlugin Events, Commands &7? &aLoaded");
		
		CheckItem.updateItems();
		
	}
	
	private void message(String message) {
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	private void pluginFiles() {
		
		// Settings File
		settings.createFile();
		// Settings.createFile has already saved the Plugin.Language default. The first new
		// Messages() below reads that value once to choose its file, and a null value would fail
		// in toUpperCase.
		settings.loadFile();
		
		// Messages File
		new Messages().createFile();
		new Messages().loadFile();
		
		// Main Config
		saveDefaultConfig();
		saveConfig();
		
	}
	
	private void pluginEvents() {
		Bukkit.getPluginManager().registerEvents(new BanItemListener(this), this);
	}
	
	private void pluginCommands() {
		// getCommand returns null unless banitem is declared in the plugin description, so that
		// entry is required.
		getCommand("banitem").setExecutor(new BanItemCommands(this));
	}
	
	private void EnableMsg() {
		Util.nplog("§a§l-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		Util.nplog("");
		Util.nplog("§f§l□□□□□□□□□□□□□□□□□□□□□□□□□");
		
		
		// Each filled cell of the banner row is wrapped in bold aqua codes, and the colour
		// switches back to bold white after it.
		Util.nplog("§f§l□■■■■□□■□□□■□■■■■□□■□□□□□".replace("■", "§b§l■§f§l"));
		Util.nplog("§f§l□■□□□■□■□□□■□■□□□■□■□□□□□".replace("■", "§b§l■§f§l"));
		Util.nplog("§f§l□■□□□■□■■□□■□■□□□■□■□□□□□".replace("■", "§b§l■§f§l"));
		Util.nplog("§f§l□■□□□■□■■□□■□■□□□■□■□□□□□".replace("■", "§b§l■§f§l"));
		Util.nplog("§f§l□■■■■□□■□■□■□■□□□■□■□□□□□".replace("■", "§b§l■§f§l"));
		Util.nplog("§f§l□■□□□■□■□■□■□■■■■□□■□□□□□".replace("■", "§b§l■§f§l"));
		Util.nplog("§f§l□■□□□■□■□□■■□■□□□□□■□□□□□".replace("■", "§b§l■§f§l"));
		Util.nplog("§f§l□■□□□■□■□□■■□■□□□□□■□□□□□".replace("■", "§b§l■§f§l"));
		Util.nplog("§f§l□■□□□■□■□□□■□■□□□□□■□□□□□".replace("■", "§b§l■§f§l"));
		Util.nplog("§f§l□■■■■□□■□□□■□■□□□□□■■■■■□".replace("■", "§b§l■§f§l"));
		Util.nplog("§f§l□□□□□□□□□□□□□□□□□□□□□□□□□");
		
		
		Util.nplog("");
		Util.log("BanItem Plugin Enable!");
		Util.creatorName();
		Util.log("The Plugin Version : " + this.getDescription().getVersion());
		Util.nplog("");
		Util.nplog("§a§l-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		
	}
	
	/**
	 * Only nineteen codes are translated: the digits 0 to 9, a to f, r, l and o. For example
	 * "&aHi" becomes "§aHi", while "&n" or "&k" stays as typed.
	 */
	public static String replaceColor(String str) {
		return str
			    .replace("&1", "\u00A71")
			    .replace("&2", "\u00A72")
			    .replace("&3", "\u00A73")
			    .replace("&4", "\u00A74")
			    .replace("&5", "\u00A75")
			    .replace("&6", "\u00A76")
			    .replace("&7", "\u00A77")
			    .replace("&8", "\u00A78")
			    .replace("&9", "\u00A79")
			    .replace("&0", "\u00A70")
			    .replace("&a", "\u00A7a")
			    .replace("&b", "\u00A7b")
			    .replace("&c", "\u00A7c")
			    .replace("&d", "\u00A7d")
			    .replace("&e", "\u00A7e")
			    .replace("&f", "\u00A7f")
			    .replace("&r", "\u00A7r")
			    .replace("&l", "\u00A7l")
			    .replace("&o", "\u00A7o");
	}

}

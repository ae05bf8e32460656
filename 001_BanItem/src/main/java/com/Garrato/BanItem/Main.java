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

/**
 * Entry point; file setup runs before listeners and the command are registered, so messages and
 * settings are loaded when handlers first use them.
 */
public class Main extends JavaPlugin {
	
	public static Main instance;
	
	public static ArrayList<Integer> codes = new ArrayList<Integer>();
	
	private Methods methods = new Methods();
	private Settings settings = new Settings();
	
	@Override
	public void onEnable() {
		
		pluginFiles();
		
		message("&f&m--------------------------");
		message("   " + methods.pluginVersion());
		message(" ");
		message("&a&lEnabling BanItem...");
		message(" ");
		
		// PluginEvents
		pluginEvents();
		
		// PluginCommands
		pluginCommands();
		
		message("&ePlugin Events, Commands &7? &aLoaded");
		
		// Runs last, after the listener is registered.
		CheckItem.updateItems();
		
	}
	
	private void message(String message) {
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	private void pluginFiles() {
		
		// Settings File
		settings.createFile();
		settings.loadFile();
		
		// Messages File
		new Messages().createFile();
		// A separate Messages instance per call is fine because the backing file managers are
		// static and shared.
		new Messages().loadFile();
		
		// Main Config
		saveDefaultConfig();
		// Writes the main config back right after creating it from the bundled defaults.
		saveConfig();
		
	}
	
	private void pluginEvents() {
		Bukkit.getPluginManager().registerEvents(new BanItemListener(this), this);
	}
	
	private void pluginCommands() {
		getCommand("banitem").setExecutor(new BanItemCommands(this));
	}

}

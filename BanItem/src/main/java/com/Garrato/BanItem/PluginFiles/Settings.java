/*
 * Keeps the plugin's Settings.yml in plugins/BanItem through a static FileManager opened when the
 * class is first used. createFile saves the default language EN, getLanguage reads it, and the
 * color helpers translate & codes.
 */
package com.Garrato.BanItem.PluginFiles;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class Settings {
	
	public void createFile() {
		
		YamlConfiguration yml = settingsFile.getYml();
			
		yml.addDefault("Plugin.Language", "EN");
		
		yml.options().copyDefaults(true);
		settingsFile.save();
		
	}
	
	public void reload() {
		settingsFile.reload();
	}
	
	public void saveFile() {
		settingsFile.save();
	}
	
	public void loadFile() {
		settingsFile.load();
	}
	
	public String getLanguage() {
		return settingsFile.getYml().getString("Plugin.Language");
	}
	
	public String color(String color) {
		return ChatColor.translateAlternateColorCodes('&', color);
	}
	
	/**
	 * Returns a new translated list in the same order and leaves the input list unchanged.
	 */
	public List<String> color(List<String> list) {
		List<String> ret = new ArrayList<>();
		for(String e : list) {
			ret.add(color(e));
		}
		return ret;
	}
	
	// SettingsFile
		private static FileManager settingsFile = new FileManager("Settings",  "plugins/BanItem");
		
}

/*
 * Supplies the plugin's chat texts from a language file under plugins/BanItem/Language. createFile
 * stores the English defaults in Messages_EN.yml and copies any missing key into the file named
 * after Plugin.Language. Each getter reads its key from that selected file and turns every & into
 * the section sign. Both files are opened once, when the class is first used, so the language
 * chosen then stays in force even after reload.
 */
package com.Garrato.BanItem.PluginFiles;

import com.Garrato.BanItem.Methods;

import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

	private Methods methods = new Methods();
	/**
	 * Every getter puts this sign in place of each &, so "&cNo" becomes "§cNo", and a literal
	 * ampersand in a message is converted too.
	 */
	private String chr = methods.chr;
	
	public void createFile() {
		
		// English Messages
		EN();
		
	}
	
	private void EN() {
		
		// Defaults are always written into the English file, whatever language is selected, and
		// from there into the selected file.
		YamlConfiguration yml = messagesFile_EN.getYml();
		
		// Plugin Commands Messages
		yml.addDefault("Plugin.NoCommandsInConsole", "&cCommands aren't available in console!");
		yml.addDefault("Plugin.NoPermission", "&cYou don't have permission to use this command!");
		yml.addDefault("Plugin.Reload", "&b" + methods.pluginVersion() + " &7was reloaded!");
		yml.addDefault("Plugin.CommandHelp1", "&a/banitem add <code> &a&l: BanItem Add.");
		yml.addDefault("Plugin.CommandHelp2", "&a/banitem remove <code> &a&l: BanItem Remove.");
		yml.addDefault("Plugin.CommandHelp3", "&a/banitem list &a&l: BanItem List.");
		yml.addDefault("Plugin.CommandHelp4", "&a/banitem reload &a&l: BanItem Config file Reload Command.");
		yml.addDefault("Plugin.CodeCorrect", "&aThe code is incorrect.");
		yml.addDefault("Plugin.AlreadySet", "&aThe item is already set.");
		yml.addDefault("Plugin.AddBanItem", "&aThe addition is complete.");
		yml.addDefault("Plugin.NoBanItem", "&aThe item is not set as a forbidden item.");
		yml.addDefault("Plugin.NoList", "&aThere are no set items.");
		
		yml.options().copyDefaults(true);
		messagesFile_EN.save();
		
		// The selected language file gets the English texts it lacks, so no getter reads null.
		messagesFile.getYml().setDefaults(yml);
		messagesFile.getYml().options().copyDefaults(true);
		messagesFile.save();
		
	}
	
	public void reload() {
		// Re-reads the selected file only; the English file stays as it was loaded.
		messagesFile.reload();
	}
	
	public void saveFile() {
		messagesFile.save();
	}
	
	public void loadFile() {
		messagesFile.load();
	}
	
	// Plugin Commands Messages
	
	public String noCommandsInConsole() {
		// getString returns null when the key is in neither the selected file nor its defaults,
		// and replace would then throw.
		return messagesFile.getYml().getString("Plugin.NoCommandsInConsole").replace("&", chr);
	}
	
	public String NoPermission() {
		return messagesFile.getYml().getString("Plugin.NoPermission").replace("&", chr);
	}
	
	public String CommandHelp1() {
		return messagesFile.getYml().getString("Plugin.CommandHelp1").replace("&", chr);
	}
	
	public String CommandHelp2() {
		return messagesFile.getYml().getString("Plugin.CommandHelp2").replace("&", chr);
	}
	
	public String CommandHelp3() {
		return messagesFile.getYml().getString("Plugin.CommandHelp3").replace("&", chr);
	}
	
	public String CommandHelp4() {
		return messagesFile.getYml().getString("Plugin.CommandHelp4").replace("&", chr);
	}
	
	public String CodeCorrect() {
		return messagesFile.getYml().getString("Plugin.CodeCorrect").replace("&", chr);
	}
	
	public String AlreadySet() {
		return messagesFile.getYml().getString("Plugin.AlreadySet").replace("&", chr);
	}
	
	public String AddBanItem() {
		return messagesFile.getYml().getString("Plugin.AddBanItem").replace("&", chr);
	}
	
	public String NoBanItem() {
		return messagesFile.getYml().getString("Plugin.NoBanItem").replace("&", chr);
	}
	
	public String NoList() {
		return messagesFile.getYml().getString("Plugin.NoList").replace("&", chr);
	}
	
	public String getReload() {
		return messagesFile.getYml().getString("Plugin.Reload").replace("&", chr);
	}
	
	// MessagesFile
	private static FileManager messagesFile_EN = new FileManager("Messages_EN", "plugins/BanItem/Language");
	
	/**
	 * Static fields start up in textual order, so the English file opens first. This one reads the
	 * language once through a new Settings, and "en" selects Messages_EN.yml, the same file as the
	 * English one.
	 */
	private static FileManager messagesFile = new FileManager("Messages_" + new Settings().getLanguage().toUpperCase(), "plugins/BanItem/Language");
	
}

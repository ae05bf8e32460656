package com.Garrato.BanItem;

import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	
	public static Main instance;
	
	/**
	 * codes is static and shared, so it is the same list for every class that reads Main.codes.
	 */
	public static ArrayList<Integer> codes = new ArrayList<Integer>();
	
	@Override
	public void onEnable() {
		
		
		final FileConfiguration cfg = this.getConfig();
		cfg.addDefault("Prefix","&7[&6BanItem&7] ");
		cfg.addDefault("CommandHelp1","&a&l-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		cfg.addDefault("CommandHelp2","&f");
		cfg.addDefault("CommandHelp3","&a/banitem add <code> §a§l: BanItem Add.");
		cfg.addDefault("CommandHelp4","&a/banitem remove <code> §a§l: BanItem Remove.");
		cfg.addDefault("CommandHelp5","&a/banitem list §a§l: BanItem List.");
		cfg.addDefault("CommandHelp6","&a/banitem reload §a§l: BanItem Config file Reload Command.");
		cfg.addDefault("CommandHelp7","&f");
		cfg.addDefault("CommandHelp8","&a&l-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		cfg.addDefault("CodeCorrect","&aThe code is incorrect.");
		cfg.addDefault("AlreadySet","&aThe item is already set.");
		cfg.addDefault("AddBanItem","&aThe addition is complete.");
		cfg.addDefault("NoBanItem","&aThe item is not set as a forbidden item.");
		cfg.addDefault("NoList","&aThere are no set items.");
		cfg.addDefault("NoPermission","&cYou don't have permission!");
		cfg.addDefault("AllowCommand","&cYou must be a player to use this command!");
		cfg.addDefault("ReloadCommand","&aSuccessfully reloaded Config!");
		// copyDefaults makes every key above part of the saved file, and a key the user already
		// has keeps its value rather than being reset.
		cfg.options().copyDefaults(true);
		
		
		
		this.getConfig().options().copyDefaults(true);
		// Saving before saveDefaultConfig means the file already exists by then, so the bundled
		// config.yml is never copied over it.
		saveConfig();
		// instance has to be set before the steps below, which run code outside this class that
		// may reach the plugin through Main.instance.
		instance = this;
		CreateConfig();
		EnableMsg();
		RegEvents();
		CommandExcutor();
		// Runs after the listener is registered, so anything it fills is ready once startup
		// finishes.
		CheckItem.updateItems();
	}
	
	
	private void CreateConfig() {
		saveDefaultConfig();
	}
	
	private void CommandExcutor() {
		getCommand("banitem").setExecutor(new Commands(this));
	}
	
	private void EnableMsg() {
		Util.nplog("§a§l-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		Util.nplog("");
		Util.nplog("§f§l□□□□□□□□□□□□□□□□□□□□□□□□□");
		
		
		// Each filled square is recoloured and the colour is then reset to white bold, so the
		// empty squares that follow stay white.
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
	
	private void RegEvents() {
		getServer().getPluginManager().registerEvents(new Event(this),this);
	}
	
	
	/**
	 * Turns '&' colour and format codes into the section-sign codes the client renders. Only the
	 * listed codes are handled, so others such as &k, &m or &n pass through unchanged, as does any
	 * capital letter code.
	 */
	public static String rc(String str) {
		String s = str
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
		return s;
	}
	
}

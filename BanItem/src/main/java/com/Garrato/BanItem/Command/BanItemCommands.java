/*
 * Handles the banitem command, but only for players holding BanItem.admin; console senders and
 * players without that permission are refused. The first argument then picks add, remove or list,
 * which work on the banned codes handled by CheckItem, or reload, which re-reads config.yml, the
 * settings file and the message file and then calls CheckItem.updateItems. Replies are Messages
 * texts sent through Methods.message. Help and error paths return false, which makes Bukkit also
 * show the usage text from the plugin description.
 */
package com.Garrato.BanItem.Command;

import com.Garrato.BanItem.Main;
import com.Garrato.BanItem.Methods;
import com.Garrato.BanItem.PluginFiles.Messages;
import com.Garrato.BanItem.PluginFiles.Settings;
import com.Garrato.BanItem.Utils.CheckItem;
import com.Garrato.BanItem.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanItemCommands implements CommandExecutor {

	/**
	 * Kept so the reload branch can re-read and save config.yml.
	 */
	private final Main plugin;
	
	// Files
	private Settings settings;
	private Methods methods;
	private Messages messages;
		
	public BanItemCommands(Main plugin) {
		this.plugin = plugin;
		this.settings = new Settings();
		this.methods = new Methods();
		this.messages = new Messages();
	}
	
	@SuppressWarnings("unlikely-arg-type")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(messages.noCommandsInConsole());
			return false;
		}
		
		String playerName = sender.getName();
		Player player = (Player) sender;
		
		if(!Util.getPlayer(playerName).hasPermission("BanItem.admin")) {
			methods.message(player, messages.NoPermission());
			return false;
		}
		
		// commandLabel is the alias the player actually typed, so this branch needs the literal
		// label banitem. "/banitem reload" fails the second half and falls to the reload branch
		// below, while a bare "/banitem" enters here.
		if (commandLabel.equalsIgnoreCase("banitem") && !(args.length > 0 && args[0].equalsIgnoreCase("reload"))) {
			
			if(args.length == 0) {
				methods.message(player, messages.CommandHelp1());
				methods.message(player, messages.CommandHelp2());
				methods.message(player, messages.CommandHelp3());
				methods.message(player, messages.CommandHelp4());
				return false;
			}
				
			else if(args[0].equalsIgnoreCase("add")) {
				
				// Exactly one code is accepted: "/banitem add 5" passes, while "/banitem add" or
				// "/banitem add 5 6" gets the add usage line.
				if(args.length != 2) {
					methods.message(player, messages.CommandHelp1());
					return false;
				}
				
				if(!(Util.isIntegerPositive(args[1]))) {
					methods.message(player, messages.CodeCorrect());
					return false;
				}

				// args[1] is parsed only after Util.isIntegerPositive has accepted it, and a code
				// already banned is reported instead of being added twice.
				if(CheckItem.isBanned(Integer.parseInt(args[1]))) {
					methods.message(player, messages.AlreadySet());
					return false;
				}
				
				else {
					CheckItem.addItem(Integer.parseInt(args[1]));
					methods.message(player, messages.AddBanItem());
					return true;
				}
				
			}
				
			else if(args[0].equalsIgnoreCase("remove")) {
				
				if(args.length != 2) {
					methods.message(player, messages.CommandHelp2());
					return false;
				}
				
				if(!(Util.isIntegerPositive(args[1]))) {
					methods.message(player, messages.CodeCorrect());
					return false;
				}

				if(CheckItem.isBanned(Integer.parseInt(args[1]))) {
					CheckItem.removeItem(Integer.parseInt(args[1]));
					methods.message(player, messages.AddBanItem());
					return true;
				}
				
				else {
					methods.message(player, messages.NoBanItem());
					return false;
				}
				
			}
			
			else if(args[0].equalsIgnoreCase("list")) {
				
				// An empty list replies with NoList but still returns true, so no usage text
				// follows.
				if(CheckItem.getBannedItems().size() == 0) {
					methods.message(player, messages.NoList());
					return true;
				}
				
				for (String code : CheckItem.getBannedItems()) {
					Util.sendMessage(playerName, code);
				}
				return true;
			}
			
			else {
				methods.message(player, messages.CommandHelp1());
				methods.message(player, messages.CommandHelp2());
				methods.message(player, messages.CommandHelp3());
				methods.message(player, messages.CommandHelp4());
				return false;
			}
			
		}
			
		else if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
			// The reload notice goes out before any file is re-read, so it uses the message text
			// loaded so far.
			methods.message(player, messages.getReload());
			plugin.reloadConfig();
			// saveDefaultConfig writes the bundled config.yml back only when the file is missing,
			// and saveConfig then stores the values just read.
			plugin.saveDefaultConfig();
			plugin.saveConfig();
			settings.reload();
			messages.reload();
			CheckItem.updateItems();
			// Returning false here also makes Bukkit print the command usage after the reload.
			return false;
		}
		
		// Only a successful add, remove or list returns true.
		return false;
	}
		
}

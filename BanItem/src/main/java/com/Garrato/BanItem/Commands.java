/*
 * Handles the banitem admin command for players who hold the BanItem.admin permission. With no
 * arguments or an unknown subcommand it shows eight configured help lines. add and remove first
 * check for a positive numeric ID and the current ban state, then change the list through
 * CheckItem. list prints the stored codes, and reload rereads the config file and rebuilds the
 * banned-ID cache. Every reply text comes from the config with & turned into the § color sign, and
 * a console sender only gets a logged refusal.
 */
package com.Garrato.BanItem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor
{
	private final Main plugin;

	public Commands(Main plugin) {
		this.plugin = plugin; }

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// All message keys are read and colorized on every call, so edited texts picked up by a
		// reload take effect from the next command.
		FileConfiguration cfg = this.plugin.getConfig();

		String prefix = cfg.getString("Prefix").replace("&", "§");
		String ch1 = cfg.getString("CommandHelp1").replace("&", "§");
		String ch2 = cfg.getString("CommandHelp2").replace("&", "§");
		String ch3 = cfg.getString("CommandHelp3").replace("&", "§");
		String ch4 = cfg.getString("CommandHelp4").replace("&", "§");
		String ch5 = cfg.getString("CommandHelp5").replace("&", "§");
		String ch6 = cfg.getString("CommandHelp6").replace("&", "§");
		String ch7 = cfg.getString("CommandHelp7").replace("&", "§");
		String ch8 = cfg.getString("CommandHelp8").replace("&", "§");
		String cc = cfg.getString("CodeCorrect").replace("&", "§");
		String as = cfg.getString("AlreadySet").replace("&", "§");
		String abi = cfg.getString("AddBanItem").replace("&", "§");
		String nbi = cfg.getString("NoBanItem").replace("&", "§");
		String nl = cfg.getString("NoList").replace("&", "§");
		String np = cfg.getString("NoPermission").replace("&", "§");
		String ac = cfg.getString("AllowCommand").replace("&", "§");
		String rc = cfg.getString("ReloadCommand").replace("&", "§");
		if (!(sender instanceof Player))
		{
			Util.log(prefix + ac);
			return false;
		}
		String player = sender.getName();
		// Without BanItem.admin no subcommand is reached, reload included.
		if (!Util.getPlayer(player).hasPermission("BanItem.admin"))
		{
			Util.sendMessage(player, prefix + np);
			return false;
		}
		// Every subcommand except reload is handled in this branch; reload is handled below.
		if (label.equalsIgnoreCase("banitem") && !(args.length > 0 && args[0].equalsIgnoreCase("reload")))
		{
			if (args.length == 0)
			{
				Util.sendMessage(player, prefix + ch1);
				Util.sendMessage(player, prefix + ch2);
				Util.sendMessage(player, prefix + ch3);
				Util.sendMessage(player, prefix + ch4);
				Util.sendMessage(player, prefix + ch5);
				Util.sendMessage(player, prefix + ch6);
				Util.sendMessage(player, prefix + ch7);
				Util.sendMessage(player, prefix + ch8);
				return false;
			}
			if (args[0].equalsIgnoreCase("add"))
			{
				// Exactly one code must follow add; any other count shows only the add usage line.
				if (args.length != 2)
				{
					Util.sendMessage(player, prefix + ch3);
					return false;
				}
				if (!Util.isIntegerPositive(args[1]))
				{
					Util.sendMessage(player, prefix + cc);
					return false;
				}
				// Refusing an ID that is already banned keeps duplicate strings out of the stored
				// list.
				if (CheckItem.isBanned(Integer.parseInt(args[1])))
				{
					Util.sendMessage(player, prefix + as);
					return false;
				}
				CheckItem.addItem(Integer.parseInt(args[1]));
				Util.sendMessage(player, prefix + abi);
				return true;
			}
			if(args[0].equalsIgnoreCase("remove"))
			{
				if (args.length != 2)
				{
					Util.sendMessage(player, prefix + ch4);
					return false;
				}
				if (!Util.isIntegerPositive(args[1]))
				{
					Util.sendMessage(player, prefix + cc);
					return false;
				}
				if (!CheckItem.isBanned(Integer.parseInt(args[1])))
				{
					Util.sendMessage(player, prefix + nbi);
					return false;
				}
				CheckItem.removeItem(Integer.parseInt(args[1]));
				Util.sendMessage(player, prefix + abi);
				return true;
			}
			if (args[0].equalsIgnoreCase("list"))
			{
				if (CheckItem.getBannedItems().size() == 0)
				{
					Util.sendMessage(player, prefix + nl);
					return true;
				}
				// Codes are sent raw, without the prefix, in the string-sorted order that setItem
				// stored them.
				for (String code : CheckItem.getBannedItems())
				{
					Util.sendMessage(player, code);
				}
				return true;
			}
			Util.sendMessage(player, prefix + ch1);
			Util.sendMessage(player, prefix + ch2);
			Util.sendMessage(player, prefix + ch3);
			Util.sendMessage(player, prefix + ch4);
			Util.sendMessage(player, prefix + ch5);
			Util.sendMessage(player, prefix + ch6);
			Util.sendMessage(player, prefix + ch7);
			Util.sendMessage(player, prefix + ch8);
			return false;
		}
		// Reload is reached under any label, but under a label other than banitem any other
		// arguments fall through to the final return false.
		if (args.length > 0 && args[0].equalsIgnoreCase("reload"))
		{
			// The confirmation is sent before the reload runs, using the text read at the start of
			// this call.
			Util.sendMessage(player, prefix + rc);
			plugin.reloadConfig();
			// saveDefaultConfig writes the bundled config only when no config file exists;
			// saveConfig then writes the freshly loaded values back.
			plugin.saveDefaultConfig();
			plugin.saveConfig();
			// Rebuilds the cached ID list from the reloaded BanItem List so that later checks
			// match the file.
			CheckItem.updateItems();
			// These defaults are added after the save, so they are not written to the file; they
			// only answer lookups of keys missing from the loaded config.
			FileConfiguration reloadCfg = plugin.getConfig();
			reloadCfg.addDefault("Prefix", "&7[&6BanItem&7] ");
			reloadCfg.addDefault("CommandHelp1", "&a&l-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
			reloadCfg.addDefault("CommandHelp2", "&f");
			reloadCfg.addDefault("CommandHelp3", "&a/banitem add <code> §a§l: BanItem Add.");
			reloadCfg.addDefault("CommandHelp4", "&a/banitem remove <code> §a§l: BanItem Remove.");
			reloadCfg.addDefault("CommandHelp5", "&a/banitem list §a§l: BanItem List.");
			reloadCfg.addDefault("CommandHelp6", "&a/banitem reload §a§l: BanItem Config file Reload Command.");
			reloadCfg.addDefault("CommandHelp7", "&f");
			reloadCfg.addDefault("CommandHelp8", "&a&l-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
			reloadCfg.addDefault("CodeCorrect", "&aThe code is incorrect.");
			reloadCfg.addDefault("AlreadySet", "&aThe item is already set.");
			reloadCfg.addDefault("AddBanItem", "&aThe addition is complete.");
			reloadCfg.addDefault("NoBanItem", "&aThe item is not set as a forbidden item.");
			reloadCfg.addDefault("NoList", "&aThere are no set items.");
			reloadCfg.addDefault("NoPermission", "&cYou don't have permission!");
			reloadCfg.addDefault("AllowCommand", "&cYou must be a player to use this command!");
			reloadCfg.addDefault("ReloadCommand", "&aSuccessfully reloaded Config!");
			// Refusals, help and reload return false, so Bukkit also sends the command's usage text
			// after those replies.
			return false;
		}
		return false;
	}
}

/*
 * Drives the /banitem subcommands by typing lines into StandIn and compares everything printed
 * with the expected replies, line by line. Some checks also parse config.yml to see what reached
 * the disk. Each test starts from an empty plug-in folder with Steve, who has BanItem.admin, and
 * Alex, who has no permission, so a place by Alex shows whether a code is banned.
 */
package com.Garrato.BanItem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class CommandTest
{
	/**
	 * Expected reply lines. A message to a player prints as the name in brackets and then the
	 * text, with the plug-in's & codes already turned into section-sign codes.
	 */
	private static final String HELP1 = "[Steve] §a/banitem add <code> §a§l: BanItem Add.";
	private static final String HELP2 = "[Steve] §a/banitem remove <code> §a§l: BanItem Remove.";
	private static final String ADDED = "[Steve] §aThe addition is complete.";
	private static final String CODE_INCORRECT = "[Steve] §aThe code is incorrect.";

	private StandIn server;

	@BeforeEach
	void start() throws Exception
	{
		// Wiping before enabling makes the plug-in write fresh default files, so bans from an
		// earlier test cannot leak in.
		StandIn.wipe();
		server = new StandIn();
		server.type("join Steve BanItem.admin", "join Alex");
	}

	private static String lines(String... lines)
	{
		return String.join("\n", lines) + "\n";
	}

	/**
	 * Codes are stored on disk as strings, so the result compares equal to lists such as ["17",
	 * "5"].
	 */
	private static Object bannedOnDisk() throws Exception
	{
		return ((Map<?, ?>) new Yaml().load(StandIn.read("config.yml"))).get("BanItem List");
	}

	@Test
	void addBansAtOnceAndRefusesBadCodes() throws Exception
	{
		assertEquals(lines(ADDED, ADDED), server.type("Steve /banitem add 5", "Steve /banitem add 17"));
		// The file holds both codes right after the commands, with 17 ahead of 5 even though 5 was
		// added first.
		assertEquals(Arrays.asList("17", "5"), bannedOnDisk());
		assertEquals(lines("Alex place: cancelled", "Alex place: cancelled"), server.type("Alex place 5", "Alex place 17"));

		// 99999999999 is above the int maximum of 2147483647, so it is refused like abc and 0. A
		// missing code or a second code gets the add help line instead.
		assertEquals(lines("[Steve] §aThe item is already set.", CODE_INCORRECT, CODE_INCORRECT, CODE_INCORRECT, HELP1, HELP1),
			server.type("Steve /banitem add 5", "Steve /banitem add abc", "Steve /banitem add 0",
				"Steve /banitem add 99999999999", "Steve /banitem add", "Steve /banitem add 1 2"));
		assertEquals(Arrays.asList("17", "5"), bannedOnDisk());
	}

	@Test
	void removeUnbansAndRefusesWhatIsNotBanned() throws Exception
	{
		server.type("Steve /banitem add 5", "Steve /banitem add 17");

		// The removal is confirmed with the same line as an addition, and 5 no longer stops Alex.
		assertEquals(lines(ADDED, "Alex place: not cancelled"), server.type("Steve /banitem remove 5", "Alex place 5"));
		assertEquals(Arrays.asList("17"), bannedOnDisk());

		assertEquals(lines("[Steve] §aThe item is not set as a forbidden item.", CODE_INCORRECT, HELP2),
			server.type("Steve /banitem remove 99", "Steve /banitem remove x", "Steve /banitem remove"));
	}

	@Test
	void listShowsEachCodeOrNoList() throws Exception
	{
		assertEquals(lines("[Steve] §aThere are no set items."), server.type("Steve /banitem list"));
		server.type("Steve /banitem add 5", "Steve /banitem add 17");
		assertEquals(lines("[Steve] 17", "[Steve] 5"), server.type("Steve /banitem list"));
	}

	@Test
	void reloadTakesTextsAndCodesEditedOnDisk() throws Exception
	{
		StandIn.write("Language/Messages_EN.yml", StandIn.read("Language/Messages_EN.yml").replace("There are no set items.", "Nothing is banned."));
		// The replace only works while enabling writes the list as "BanItem List: []"; if it does
		// not, the file stays unchanged and the reload checks fail.
		StandIn.write("config.yml", StandIn.read("config.yml").replace("BanItem List: []", "BanItem List:\n- '3'"));

		assertEquals(lines("[Steve] §bBanItem v1.0 by PluginAuthor §7was reloaded!"), server.type("Steve /banitem reload"));
		assertEquals(lines("[Steve] 3", "Alex place: cancelled"), server.type("Steve /banitem list", "Alex place 3"));
		server.type("Steve /banitem remove 3");
		// Removing 3 empties the list, so this shows the edited NoList text, which proves the
		// reload took the messages too.
		assertEquals(lines("[Steve] §aNothing is banned."), server.type("Steve /banitem list"));
	}

	@Test
	void helpForUnknownWordsAndRefusalsForConsoleAndPlayersWithoutPermission() throws Exception
	{
		assertEquals(lines(HELP1, HELP2, "[Steve] §a/banitem list §a§l: BanItem List.",
			"[Steve] §a/banitem reload §a§l: BanItem Config file Reload Command."), server.type("Steve /banitem foo"));
		assertEquals(lines("§cCommands aren't available in console!",
			"[Alex] §cYou don't have permission to use this command!", "Alex place: not cancelled"),
			server.type("console /banitem list", "Alex /banitem add 5", "Alex place 5"));
		assertEquals(Arrays.asList(), bannedOnDisk());
	}
}

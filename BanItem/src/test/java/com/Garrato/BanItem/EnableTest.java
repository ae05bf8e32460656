/*
 * Enables the plug-in on an empty folder and checks the files it writes. It then checks that a
 * language chosen in Settings.yml and a code already in config.yml take effect from the start.
 */
package com.Garrato.BanItem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class EnableTest
{
	@Test
	void enablingMakesTheFilesAndServesBanitem() throws Exception
	{
		StandIn.wipe();
		String out = new StandIn().type("join Steve BanItem.admin", "Steve /banitem");

		assertTrue(out.contains("[BanItem] BanItem Plugin Enable!"), out);
		assertTrue(out.contains("[Steve] §a/banitem add <code> §a§l: BanItem Add.\n"
			+ "[Steve] §a/banitem remove <code> §a§l: BanItem Remove.\n"
			+ "[Steve] §a/banitem list §a§l: BanItem List.\n"
			+ "[Steve] §a/banitem reload §a§l: BanItem Config file Reload Command.\n"), out);
		assertTrue(StandIn.read("Settings.yml").contains("Plugin:\n  Language: EN"));
		assertTrue(StandIn.read("Language/Messages_EN.yml").contains("NoList: '&aThere are no set items.'"));
		// The written config.yml must parse to the same data as the one in ../classes, so only its
		// layout may differ.
		try (InputStream bundled = new FileInputStream("../classes/config.yml"))
		{
			assertEquals(new Yaml().load(bundled), (Object) new Yaml().load(StandIn.read("config.yml")));
		}
	}

	@Test
	void anotherLanguageFileStartsWithTheEnglishTexts() throws Exception
	{
		StandIn.wipe();
		// This first enabling only writes the default files; the second enabling reads the edited
		// Settings.yml.
		new StandIn();
		StandIn.write("Settings.yml", "Plugin:\n  Language: DE\n");

		String out = new StandIn().type("join Steve BanItem.admin", "Steve /banitem list");

		// No DE file existed, so it is created with the English texts, and the replies use them.
		assertTrue(out.endsWith("\n[Steve] §aThere are no set items.\n"), out);
		assertTrue(StandIn.read("Language/Messages_DE.yml").contains("NoList: '&aThere are no set items.'"));
	}

	@Test
	void aCodeInConfigIsBannedFromTheStart() throws Exception
	{
		StandIn.wipe();
		new StandIn();
		StandIn.write("config.yml", StandIn.read("config.yml").replace("BanItem List: []", "BanItem List:\n- '5'"));

		// Steve has no bypass, so the place is cancelled and the banned stack is taken from him.
		String out = new StandIn().type("join Steve", "give Steve 5", "Steve place 5", "inv Steve");

		assertTrue(out.contains("Steve place: cancelled"), out);
		assertTrue(out.contains("Steve holds nothing"), out);
	}
}

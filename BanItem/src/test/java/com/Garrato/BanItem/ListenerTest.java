/*
 * Sets off each handled event for a player holding the banned codes 5 and 310 alongside allowed
 * stacks. Banned stacks go with one message each and allowed ones stay. BanItem.bypass keeps
 * everything, and with every Enabled flag false, only drop still takes the banned stacks.
 */
package com.Garrato.BanItem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ListenerTest
{
	/**
	 * Every event the listener handles, as the server stand-in sets it off; 1 is an allowed block.
	 */
	private static final String[] EVENTS = {"open", "close", "place 1", "break 1", "held", "interact", "drop 1", "pickup 1", "hit"};
	/**
	 * One line per banned stack, slots before armour. A display name shows with its & codes turned
	 * into section-sign codes; other stacks show by material name.
	 */
	private static final String REMOVED = "[Steve] §cSteve, your §bMagic Wood §7(id 5)§c is a banned item and was removed.\n"
		+ "[Steve] §cSteve, your WOOD §7(id 5)§c is a banned item and was removed.\n"
		+ "[Steve] §cSteve, your DIAMOND_HELMET §7(id 310)§c is a banned item and was removed.\n";
	private static final String ALLOWED = "Steve slot 1: 1 STONE x3\n"
		+ "Steve chestplate: 311 DIAMOND_CHESTPLATE x1\n";
	/**
	 * With nothing removed, the display name keeps its raw & codes.
	 */
	private static final String EVERYTHING = "Steve slot 0: 5 WOOD x1 \"&bMagic Wood\"\n"
		+ "Steve slot 1: 1 STONE x3\n"
		+ "Steve slot 2: 5 WOOD x2\n"
		+ "Steve chestplate: 311 DIAMOND_CHESTPLATE x1\n"
		+ "Steve helmet: 310 DIAMOND_HELMET x1\n";

	private StandIn server;

	@BeforeEach
	void start() throws Exception
	{
		StandIn.wipe();
		server = new StandIn();
		server.type("join Admin BanItem.admin", "Admin /banitem add 5", "Admin /banitem add 310");
	}

	/**
	 * Steve joins with those permissions, holding banned and allowed stacks, sets off the event and
	 * shows what he holds; whether an allowed action was cancelled is left out.
	 */
	private String holdAndDo(String event, String... permissions) throws IOException
	{
		// Only the line for the event's first word is dropped, so "place 1" loses "Steve place:
		// not cancelled"; a cancellation would still show and fail the comparison.
		return server.type("join Steve " + String.join(" ", permissions), "give Steve 5 1 &bMagic Wood", "give Steve 1 3",
			"give Steve 5 2", "wear Steve 310", "wear Steve 311", "Steve " + event, "inv Steve")
			.replace("Steve " + event.split(" ")[0] + ": not cancelled\n", "");
	}

	/**
	 * What Steve is left with: a drop that goes through takes his stones away.
	 */
	private static String left(String event, String held)
	{
		// Dropping 1 throws all three stones out.
		return event.startsWith("drop") ? held.replace("Steve slot 1: 1 STONE x3\n", "") : held;
	}

	@Test
	void everyEventTakesBannedStacksOffOnce() throws Exception
	{
		for (String event : EVENTS)
		{
			assertEquals(left(event, REMOVED + ALLOWED), holdAndDo(event), event);
		}
	}

	@Test
	void placingDroppingAndPickingUpBannedItemsIsCancelled() throws Exception
	{
		// Dropping the helmet is cancelled, yet the helmet is still taken. Placing and picking up
		// 5 are cancelled, only the pickup sends a message, and code 1 passes each time.
		assertEquals("Steve drop: cancelled\n[Steve] §cSteve, your DIAMOND_HELMET §7(id 310)§c is a banned item and was removed.\n"
			+ "Steve slot 1: 1 STONE x1\nSteve drop: not cancelled\n"
			+ "Steve place: cancelled\nSteve place: not cancelled\n"
			+ "[Steve] BanItems can not be picked!\nSteve pickup: cancelled\nSteve pickup: not cancelled\n",
			server.type("join Steve", "give Steve 310", "give Steve 1", "Steve drop 310", "inv Steve", "Steve drop 1",
				"Steve place 5", "Steve place 1", "Steve pickup 5", "Steve pickup 1"));
	}

	@Test
	void bypassKeepsEverythingAndSwitchedOffEventsTakeNothing() throws Exception
	{
		for (String event : EVENTS)
		{
			assertEquals(left(event, EVERYTHING), holdAndDo(event, "BanItem.bypass"), event);
		}

		// replace changes every "Enabled: true" in the file, so all the switches go off.
		StandIn.write("config.yml", StandIn.read("config.yml").replace("Enabled: true", "Enabled: false"));
		server.type("Admin /banitem reload");
		for (String event : EVENTS)
		{
			assertEquals(left(event, event.equals("drop 1") ? REMOVED + ALLOWED : EVERYTHING), holdAndDo(event), event);
		}
	}
}

package com.Garrato.BanItem;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import standin.StandInServer;

/**
 * Runs the server stand-in in the tests' server folder (target/server) with this build's plug-in,
 * types lines into it and gives back what it printed.
 */
class StandIn
{
	/**
	 * Relative to the working directory, which the tests take to be the server folder.
	 */
	static final Path FOLDER = Paths.get("plugins", "BanItem");

	/**
	 * Starts from a server folder with no plug-in files.
	 */
	static void wipe() throws IOException
	{
		if (Files.exists(FOLDER))
		{
			try (Stream<Path> files = Files.walk(FOLDER))
			{
				// Reverse order deletes what a folder holds before the folder itself, which must
				// be empty to go.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
	}

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final StandInServer server;
	/**
	 * Count of bytes already handed back, so each call returns only newer output.
	 */
	private int seen;

	/**
	 * Loads and enables the plug-in, as the server stand-in does.
	 */
	StandIn() throws Exception
	{
		// UTF-8 here matches the decoding in type, so section signs come back intact.
		server = new StandInServer(new PrintStream(bytes, true, "UTF-8"));
		server.enable(new File("../classes"));
	}

	/**
	 * Types the lines and gives back what was printed since the last call, or since enabling.
	 */
	String type(String... lines) throws IOException
	{
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		byte[] printed = bytes.toByteArray();
		String out = new String(printed, seen, printed.length - seen, StandardCharsets.UTF_8);
		seen = printed.length;
		return out;
	}

	static String read(String file) throws IOException
	{
		return new String(Files.readAllBytes(FOLDER.resolve(file)), StandardCharsets.UTF_8);
	}

	static void write(String file, String text) throws IOException
	{
		Files.write(FOLDER.resolve(file), text.getBytes(StandardCharsets.UTF_8));
	}
}

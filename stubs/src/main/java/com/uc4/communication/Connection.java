// Stand-in for the client API's connection: a stand-in engine that keeps one client's objects in a directory.
package com.uc4.communication;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A folder is a directory under the engine's directory (the root folder "/" is the directory
 * itself); any other object is a Properties file named as the object, in its folder's directory.
 */
public class Connection
{
	private final Path directory;
	private final int client;

	public Connection(Path directory, int client)
	{
		this.directory = directory;
		this.client = client;
	}

	public void sendRequestAndWait(Request request) throws IOException
	{
		request.send(this);
	}

	public Path getDirectory()
	{
		return directory;
	}

	public int getClient()
	{
		return client;
	}

	/**
	 * Every folder and object of this name, in any folder.
	 */
	public List<Path> find(String name) throws IOException
	{
		try (Stream<Path> paths = Files.walk(directory))
		{
			return paths.filter(p -> !p.equals(directory) && p.getFileName().toString().equals(name))
					.sorted().collect(Collectors.toList());
		}
	}

	/**
	 * The first object (not folder) of this name, or null when there is none.
	 */
	public Path findObject(String name) throws IOException
	{
		return find(name).stream().filter(Files::isRegularFile).findFirst().orElse(null);
	}
}

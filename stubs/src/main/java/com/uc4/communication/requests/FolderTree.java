// Stand-in for the client API's request for the folder tree of a client.
package com.uc4.communication.requests;

import java.nio.file.Files;
import java.nio.file.Path;

import com.uc4.api.objects.IFolder;
import com.uc4.communication.Connection;
import com.uc4.communication.Request;

public class FolderTree extends Request
{
	private Path root;

	@Override
	protected void send(Connection connection)
	{
		root = connection.getDirectory();
	}

	public IFolder root()
	{
		return () -> root;
	}

	/**
	 * The folder of a path such as "/A/B", or null when there is none.
	 */
	public IFolder getFolder(String path)
	{
		Path directory = root.resolve(path.replaceFirst("^/", ""));
		return path.startsWith("/") && Files.isDirectory(directory) ? () -> directory : null;
	}

	public IFolder getNoFolder()
	{
		return () -> root.resolve("NO_FOLDER");
	}
}

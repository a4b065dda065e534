// Stand-in for the client API's request that copies an object under a new name into a folder.
package com.uc4.communication.requests;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.IFolder;
import com.uc4.communication.Connection;
import com.uc4.communication.Request;

/**
 * Refuses a missing source or taken name; otherwise creates the target directory and copies the
 * source file there.
 */
public class DuplicateObject extends Request
{
	private final UC4ObjectName source;
	private final UC4ObjectName newName;
	private final IFolder folder;

	public DuplicateObject(UC4ObjectName source, UC4ObjectName newName, IFolder folder)
	{
		this.source = source;
		this.newName = newName;
		this.folder = folder;
	}

	@Override
	protected void send(Connection connection) throws IOException
	{
		Path sourceFile = connection.findObject(source.getName());
		if (sourceFile == null)
		{
			refuse("Object '" + source.getName() + "' does not exist");
		}
		else if (!connection.find(newName.getName()).isEmpty())
		{
			refuse("The name '" + newName.getName() + "' is already taken");
		}
		else
		{
			Files.createDirectories(folder.getDirectory());
			Files.copy(sourceFile, folder.getDirectory().resolve(newName.getName()));
		}
	}
}

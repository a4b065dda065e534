// Stand-in for the client API's request that creates a folder or a new, empty object in a folder.
package com.uc4.communication.requests;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import com.uc4.api.Template;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.IFolder;
import com.uc4.api.objects.UC4Object;
import com.uc4.communication.Connection;
import com.uc4.communication.Request;

/**
 * Refuses a name used anywhere in the client; otherwise creates a directory for FOLD, else a file
 * with that type.
 */
public class CreateObject extends Request
{
	private final UC4ObjectName name;
	private final Template template;
	private final IFolder folder;

	public CreateObject(UC4ObjectName name, Template template, IFolder folder)
	{
		this.name = name;
		this.template = template;
		this.folder = folder;
	}

	@Override
	protected void send(Connection connection) throws IOException
	{
		if (!connection.find(name.getName()).isEmpty())
		{
			refuse("The name '" + name.getName() + "' is already taken");
			return;
		}
		Path path = folder.getDirectory().resolve(name.getName());
		if (template == Template.FOLD)
		{
			Files.createDirectories(path);
		}
		else
		{
			Properties props = new Properties();
			props.setProperty("type", template.name());
			new UC4Object(path, props).write();
		}
	}
}

// Stand-in for the client API's request that opens an object by name, in any folder.
package com.uc4.communication.requests;

import java.io.IOException;
import java.nio.file.Path;

import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.UC4Object;
import com.uc4.communication.Connection;
import com.uc4.communication.Request;

public class OpenObject extends Request
{
	private final UC4ObjectName name;
	private UC4Object object;

	public OpenObject(UC4ObjectName name)
	{
		this.name = name;
	}

	@Override
	protected void send(Connection connection) throws IOException
	{
		Path path = connection.findObject(name.getName());
		if (path == null)
		{
			refuse("Object '" + name.getName() + "' does not exist");
		}
		else
		{
			object = UC4Object.read(path);
		}
	}

	/**
	 * The opened object, or null when there is none of that name.
	 */
	public UC4Object getUC4Object()
	{
		return object;
	}
}

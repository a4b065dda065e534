// Stand-in for the client API's request that stores an object in the engine.
package com.uc4.communication.requests;

import java.io.IOException;

import com.uc4.api.objects.UC4Object;
import com.uc4.communication.Connection;
import com.uc4.communication.Request;

public class SaveObject extends Request
{
	private final UC4Object object;

	public SaveObject(UC4Object object)
	{
		this.object = object;
	}

	@Override
	protected void send(Connection connection) throws IOException
	{
		object.write();
	}
}

// Stand-in for the client API's request that releases an opened object.
package com.uc4.communication.requests;

import com.uc4.api.objects.UC4Object;
import com.uc4.communication.Connection;
import com.uc4.communication.Request;

public class CloseObject extends Request
{
	public CloseObject(UC4Object object)
	{
	}

	/**
	 * The stand-in engine locks nothing, so there is nothing to release.
	 */
	@Override
	protected void send(Connection connection)
	{
	}
}

// Stand-in for the client API's EVNT_CONS object.
package com.uc4.api.objects;

import java.nio.file.Path;
import java.util.Properties;

public class ConsoleEvent extends UC4Object
{
	public ConsoleEvent(Path file, Properties props)
	{
		super(file, props);
	}
}

// Stand-in for the client API's EVNT_TIME object.
package com.uc4.api.objects;

import java.nio.file.Path;
import java.util.Properties;

public class TimeEvent extends UC4Object
{
	public TimeEvent(Path file, Properties props)
	{
		super(file, props);
	}
}

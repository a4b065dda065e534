// Stand-in for the client API's EVNT_DB object.
package com.uc4.api.objects;

import java.nio.file.Path;
import java.util.Properties;

public class DatabaseEvent extends UC4Object
{
	public DatabaseEvent(Path file, Properties props)
	{
		super(file, props);
	}
}

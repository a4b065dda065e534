// Stand-in for the client API's JSCH object.
package com.uc4.api.objects;

import java.nio.file.Path;
import java.util.Properties;

public class Schedule extends UC4Object
{
	public Schedule(Path file, Properties props)
	{
		super(file, props);
	}
}

// Stand-in for the client API's JOBS object.
package com.uc4.api.objects;

import java.nio.file.Path;
import java.util.Properties;

public class Job extends UC4Object
{
	public Job(Path file, Properties props)
	{
		super(file, props);
	}
}

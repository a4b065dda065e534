// Stand-in for the client API's EVNT_FILE object.
package com.uc4.api.objects;

import java.nio.file.Path;
import java.util.Properties;

public class FileEvent extends UC4Object
{
	public FileEvent(Path file, Properties props)
	{
		super(file, props);
	}
}

// Stand-in for the client API's SCRI object.
package com.uc4.api.objects;

import java.nio.file.Path;
import java.util.Properties;

public class Script extends UC4Object
{
	public Script(Path file, Properties props)
	{
		super(file, props);
	}
}

// Stand-in for the client API's JOBF object.
package com.uc4.api.objects;

import java.nio.file.Path;
import java.util.Properties;

public class FileTransfer extends UC4Object
{
	public FileTransfer(Path file, Properties props)
	{
		super(file, props);
	}
}

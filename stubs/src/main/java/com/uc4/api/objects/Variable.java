// Stand-in for the client API's VARA object: rows row.0, row.1, ... each key|value1|value2...
package com.uc4.api.objects;

import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

public class Variable extends UC4Object
{
	public Variable(Path file, Properties props)
	{
		super(file, props);
	}

	public List<String[]> rows()
	{
		return readList("row.");
	}
}

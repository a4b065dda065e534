// Stand-in for the client API's LOGIN object: definitions login.0, login.1, ... each host|type|user|password.
package com.uc4.api.objects;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import com.uc4.api.UC4HostName;

/**
 * Definitions load from numbered keys; write() renumbers the current list, so removed definitions
 * disappear from the file.
 */
public class Login extends UC4Object implements Iterable<LoginDefinition>
{
	private final List<LoginDefinition> definitions = new ArrayList<>();

	public Login(Path file, Properties props)
	{
		super(file, props);
		for (String[] fields : readList("login."))
		{
			LoginDefinition definition = new LoginDefinition(new UC4HostName(fields[0]), fields[1], fields[2]);
			definition.setPassword(fields[3]);
			definitions.add(definition);
		}
	}

	@Override
	public Iterator<LoginDefinition> iterator()
	{
		return definitions.iterator();
	}

	public void addLoginDefinition(LoginDefinition definition)
	{
		definitions.add(definition);
	}

	public void removeLoginDefinition(LoginDefinition definition)
	{
		definitions.remove(definition);
	}

	@Override
	public void write() throws IOException
	{
		List<String> values = new ArrayList<>();
		definitions.forEach(definition -> values.add(definition.toString()));
		writeList("login.", values);
		super.write();
	}
}

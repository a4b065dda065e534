// Stand-in for the client API's engine object: the Properties file of one object in the stand-in engine.
package com.uc4.api.objects;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Picks the subclass from the type key when reading; lists live as numbered keys prefix.0,
 * prefix.1, ..., read until the first gap, and writeList drops every old key of the prefix before
 * renumbering.
 */
public class UC4Object
{
	private final Path file;
	protected final Properties props;

	public UC4Object(Path file, Properties props)
	{
		this.file = file;
		this.props = props;
	}

	/**
	 * Reads an object's file; its "type" chooses the class.
	 */
	public static UC4Object read(Path file) throws IOException
	{
		Properties props = new Properties();
		try (Reader reader = Files.newBufferedReader(file))
		{
			props.load(reader);
		}
		switch (props.getProperty("type", ""))
		{
			case "VARA": return new Variable(file, props);
			case "LOGIN": return new Login(file, props);
			case "JOBS": return new Job(file, props);
			case "JOBP": return new JobPlan(file, props);
			case "JSCH": return new Schedule(file, props);
			case "SCRI": return new Script(file, props);
			case "JOBF": return new FileTransfer(file, props);
			case "EVNT_FILE": return new FileEvent(file, props);
			case "EVNT_DB": return new DatabaseEvent(file, props);
			case "EVNT_TIME": return new TimeEvent(file, props);
			case "EVNT_CONS": return new ConsoleEvent(file, props);
			default: return new UC4Object(file, props);
		}
	}

	public void write() throws IOException
	{
		Files.createDirectories(file.getParent());
		try (Writer writer = Files.newBufferedWriter(file))
		{
			props.store(writer, null);
		}
	}

	public Header header()
	{
		return new Header();
	}

	/**
	 * The values of prefix.0, prefix.1, ... each split at "|".
	 */
	protected List<String[]> readList(String prefix)
	{
		List<String[]> list = new ArrayList<>();
		for (int i = 0; props.containsKey(prefix + i); i++)
		{
			list.add(props.getProperty(prefix + i).split("\\|", -1));
		}
		return list;
	}

	protected void writeList(String prefix, List<String> values)
	{
		props.keySet().removeIf(key -> key.toString().startsWith(prefix));
		for (int i = 0; i < values.size(); i++)
		{
			props.setProperty(prefix + i, values.get(i));
		}
	}

	public class Header
	{
		public void setActive(boolean active)
		{
			props.setProperty("active", String.valueOf(active));
		}

		public void setTitle(String title)
		{
			props.setProperty("title", title);
		}

		public void setArchiveKey1(String key)
		{
			props.setProperty("archiveKey1", key);
		}

		public void setArchiveKey2(String key)
		{
			props.setProperty("archiveKey2", key);
		}
	}
}

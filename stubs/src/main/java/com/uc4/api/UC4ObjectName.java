// Stand-in for the client API's name of an engine object.
package com.uc4.api;

public class UC4ObjectName
{
	private final String name;

	public UC4ObjectName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}

// Stand-in for the client API's name of an agent (host).
package com.uc4.api;

public class UC4HostName extends UC4ObjectName
{
	public UC4HostName(String name)
	{
		super(name);
	}
}

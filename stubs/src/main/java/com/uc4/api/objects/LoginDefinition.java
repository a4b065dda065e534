// Stand-in for the client API's definition of a LOGIN object: host|type|user|password.
package com.uc4.api.objects;

import com.uc4.api.UC4HostName;

/**
 * toString gives the line that Login splits back into four fields.
 */
public class LoginDefinition
{
	private final UC4HostName host;
	private final String type;
	private final String user;
	private String password = "";

	public LoginDefinition(UC4HostName host, String type, String user)
	{
		this.host = host;
		this.type = type;
		this.user = user;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public UC4HostName getHost()
	{
		return host;
	}

	@Override
	public String toString()
	{
		return String.join("|", host.getName(), type, user, password);
	}
}

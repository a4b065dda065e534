// Stand-in for the client API's request that searches the client for objects of an exact name.
package com.uc4.communication.requests;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.uc4.api.SearchResultItem;
import com.uc4.communication.Connection;
import com.uc4.communication.Request;

public class SearchObject extends Request
{
	private String name;
	private final List<SearchResultItem> results = new ArrayList<>();

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * The stand-in engine always searches every object type.
	 */
	public void selectAllObjectTypes()
	{
	}

	@Override
	protected void send(Connection connection) throws IOException
	{
		for (Path path : connection.find(name))
		{
			String folder = connection.getDirectory().relativize(path.getParent()).toString();
			results.add(new SearchResultItem(String.format("%04d/%s", connection.getClient(), folder)));
		}
	}

	public Iterator<SearchResultItem> resultIterator()
	{
		return results.iterator();
	}
}

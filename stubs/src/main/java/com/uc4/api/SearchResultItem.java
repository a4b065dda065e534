// Stand-in for the client API's hit of an object search.
package com.uc4.api;

public class SearchResultItem
{
	private final String folder;

	public SearchResultItem(String folder)
	{
		this.folder = folder;
	}

	/**
	 * The client number as four digits followed by the folder's path, e.g. "0100/PROD".
	 */
	public String getFolder()
	{
		return folder;
	}
}

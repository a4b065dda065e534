// Stand-in for the APM host's helpers around the engine.
package com.levatis.apm;

import java.io.IOException;

import com.uc4.communication.Connection;
import com.uc4.communication.requests.FolderTree;

public class UC4Tools
{
	/**
	 * The folder tree of the client, sent over its connection.
	 */
	public static FolderTree getFolderTree(Connection client) throws IOException
	{
		FolderTree tree = new FolderTree();
		client.sendRequestAndWait(tree);
		return tree;
	}
}

// Stand-in for the client API's request for the rows of a VARA object.
package com.uc4.communication.requests;

import java.util.List;

import com.uc4.api.objects.Variable;
import com.uc4.communication.Connection;
import com.uc4.communication.Request;

public class PreviewVariable extends Request
{
	private final Variable variable;
	private List<String[]> rows;

	public PreviewVariable(Variable variable)
	{
		this.variable = variable;
	}

	@Override
	protected void send(Connection connection)
	{
		rows = variable.rows();
	}

	public int size()
	{
		return rows.size();
	}

	/**
	 * The row's key, then its values.
	 */
	public String[] getRow(int i)
	{
		return rows.get(i);
	}
}

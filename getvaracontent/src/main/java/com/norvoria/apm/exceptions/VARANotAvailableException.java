/*
 * Checked exception, raised when a VARA object cannot be opened.
 */
package com.norvoria.apm.exceptions;

public class VARANotAvailableException extends Exception
{

	public VARANotAvailableException()
	{
		super();
	}

	public VARANotAvailableException(String msg)
	{
		super(msg);
	}
}

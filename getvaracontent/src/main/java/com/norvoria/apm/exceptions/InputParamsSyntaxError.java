/*
 * Checked exception for malformed input parameters; the int constructor puts the failing position
 * into the message.
 */
package com.norvoria.apm.exceptions;

public class InputParamsSyntaxError extends Exception
{

	public InputParamsSyntaxError()
	{
		super();
	}

	public InputParamsSyntaxError(String msg)
	{
		super(msg);
	}

	public InputParamsSyntaxError(int position)
	{
		super("Syntax error in input parameter structure at position '" + position + "'");
	}

}

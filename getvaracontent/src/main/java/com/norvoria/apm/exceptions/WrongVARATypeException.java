/*
 * Plain checked exception with a no-argument and a message constructor.
 */
package com.norvoria.apm.exceptions;

public class WrongVARATypeException extends Exception
{

	public WrongVARATypeException()
	{
		super();
	}

	public WrongVARATypeException(String msg)
	{
		super(msg);
	}

}

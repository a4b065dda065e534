/*
 * Checked exception thrown when an object is missing or cannot be opened.
 */
package com.norvoria.apm.exceptions;

public class JobCreationException extends Exception 
{
	public JobCreationException() 
	{
		super();
	}

	public JobCreationException(String msg) 
	{
		super(msg);
	}
	
}

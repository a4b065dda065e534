/*
 * Checked exception with a no-argument form and one carrying a message.
 */
package com.norvoria.apm.exceptions;

public class JobNotFoundException extends Exception
{
    public JobNotFoundException() { }

    public JobNotFoundException(String Msg)
    {
        super(Msg);
    }

}

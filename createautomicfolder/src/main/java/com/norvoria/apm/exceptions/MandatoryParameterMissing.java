/*
 * Checked exception thrown when the folder name is null or too short.
 */
package com.norvoria.apm.exceptions;

public class MandatoryParameterMissing extends Exception
{
    public MandatoryParameterMissing() { }

    public MandatoryParameterMissing(String Msg)
    {
        super(Msg);
    }

}

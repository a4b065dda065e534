/*
 * Plain mutable holder of one key and value; both stay null until their setters run, and nothing
 * checks them.
 */
package com.norvoria.apm.executeobject;

/**
 * One 'key':'value' pair read by InputParamsIterator.
 */
public class InputParamPair
{

    private String key;
    private String value;

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

}

package com.norvoria.apm.executeobject;

import com.norvoria.apm.exceptions.InputParamsSyntaxError;

/**
 * Iterates over the key/value pairs of the given input params string.<br>
 * The key/value pairs are enclosed in single quotes: 'key':'value'<br>
 * A single quote inside a key or value is written as *'*.
 */
public class InputParamsIterator
{

    private final String sRawInputParams;
    private int paramPnt;

    public InputParamsIterator(String sAllInputParams)
    {
        // First, replace every escaped quote *'* with the placeholder ##**## so it is not
        // taken as a delimiter by the parsing below.
        sRawInputParams = sAllInputParams.replace("*'*", "##**##");
        paramPnt = 0;
    }


    /**
     * Only checks that another quote follows, so next() can still throw on a malformed rest.
     */
    public boolean hasNext()
    {
        int startPos = sRawInputParams.indexOf("'", paramPnt);
        return startPos > -1;
    }


    /**
     * Returns null once no opening quote remains. Syntax errors report the read position where the
     * current pair began.
     */
    public InputParamPair next() throws InputParamsSyntaxError
    {
        InputParamPair inputParamPair = new InputParamPair();

        int startPos = sRawInputParams.indexOf("'", paramPnt);
        if (startPos > -1)
        {
            // Searched from paramPnt, so this is the first separator after the last pair read.
            int sepPos = sRawInputParams.indexOf("':'", paramPnt);
            if (sepPos > 0)
            {
                if (startPos + 1 < sepPos)
                {
                    String keyValue = sRawInputParams.substring(startPos + 1 , sepPos);
                    inputParamPair.setKey(keyValue.replace("##**##", "'"));
                }
                else
                {
                    // Key is empty
                    throw new InputParamsSyntaxError(paramPnt);
                }

                // The value starts after the three-character separator ':'. Example: 'a':'b' gives
                // startPos 0, sepPos 2, value from 5 to endPos 6, then paramPnt 7. An empty value
                // is accepted, unlike an empty key.
                int endPos = sRawInputParams.indexOf("'", sepPos + 3);
                // We got a full pair, read it out
                if (endPos > 0)
                {
                    inputParamPair.setValue(sRawInputParams.substring(sepPos + 3, endPos)
                            .replace("##**##", "'"));

                    // Move read pointer beyond the value (+1)
                    paramPnt = endPos + 1;
                }
                else
                {
                    // No (more) end single quote
                    throw new InputParamsSyntaxError(paramPnt);
                }
            }
            else
            {
                // No (more) separator single quote
                throw new InputParamsSyntaxError(paramPnt);
            }
        }
        else
        {
            // No (more) before key single quote
            return null;
        }

        return inputParamPair;
    }

}

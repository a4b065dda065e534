/*
 * Checks InputParamsIterator on quoted 'key':'value' lists, separated by commas: pairs come out in
 * input order, and a syntax error reports the position where the failing pair began.
 */
package com.norvoria.apm.executeobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.norvoria.apm.exceptions.InputParamsSyntaxError;

class InputParamsIteratorTest
{

    @Test
    void readsPairsInOrder() throws InputParamsSyntaxError
    {
        // The test expects the value srv*'*01 to be read as srv'01, and '' to give an empty string
        // rather than null.
        InputParamsIterator it = new InputParamsIterator("'HOST':'srv*'*01','EMPTY':'','PORT':'22'");

        String read = "";
        while (it.hasNext())
        {
            InputParamPair pair = it.next();
            read += pair.getKey() + "=" + pair.getValue() + ";";
        }

        assertEquals("HOST=srv'01;EMPTY=;PORT=22;", read);
        assertFalse(it.hasNext());
    }

    @Test
    void syntaxErrorsGiveWherePairBegan() throws InputParamsSyntaxError
    {
        // empty key, in the second pair
        InputParamsIterator emptyKey = new InputParamsIterator("'A':'1''':'2'");
        // The first call consumes 'A':'1', which spans positions 0 to 6, so the second pair with
        // its empty key begins at position 7.
        emptyKey.next();
        InputParamsSyntaxError e = assertThrows(InputParamsSyntaxError.class, emptyKey::next);
        assertEquals("Syntax error in input parameter structure at position '7'", e.getMessage());

        // missing separator
        e = assertThrows(InputParamsSyntaxError.class, () -> new InputParamsIterator("'A' '1'").next());
        // With a single pair the error always points at 0, where that pair begins, even though the
        // fault lies later.
        assertEquals("Syntax error in input parameter structure at position '0'", e.getMessage());

        // missing closing quote
        e = assertThrows(InputParamsSyntaxError.class, () -> new InputParamsIterator("'A':'1").next());
        assertEquals("Syntax error in input parameter structure at position '0'", e.getMessage());
    }

}

/*
 * Unchecked exception reporting that the number of arguments given differs from the number of URL
 * parameters required.
 */
package com.bellatia.html;

public class PageUrlException extends RuntimeException
{
    public PageUrlException(int numArgs, int numParams) {
        super(String.format("Parameter mismatch. Number of args (%d) doesn't match the number of required URL parameters (%d)", numArgs, numParams));
    }
}

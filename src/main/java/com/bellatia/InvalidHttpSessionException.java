/*
 * Unchecked exception with a fixed message for an invalid HTTP session.
 */
package com.bellatia;

public class InvalidHttpSessionException extends RuntimeException {
	public InvalidHttpSessionException() {
		super("Invalid HttpSession");
	}
}

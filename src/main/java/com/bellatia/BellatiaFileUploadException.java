/*
 * Unchecked exception that wraps an upload failure as its cause.
 */
package com.bellatia;

public class BellatiaFileUploadException extends RuntimeException {
	public BellatiaFileUploadException(Throwable cause) {
		super(cause);
	}
}

/*
 * Soft reference to a session; isValid turns false once the collector clears it.
 */
package com.bellatia;

import java.lang.ref.SoftReference;

public class HttpSessionRef extends SoftReference<BellatiaHttpSession> {
	public HttpSessionRef(BellatiaHttpSession referent) {
		super(referent);
	}
	
	public boolean isValid() { return get() != null; }
}

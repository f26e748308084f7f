package com.bellatia;

/**
 * This interface is used to notify listeners when app sessions are created or destroyed.
 * 
 */
public interface BellatiaSessionListener {
    
    /**
     * This method is called when a session is created.
     * 
     * @param session Session that was created
     */
    void sessionCreated(BellatiaHttpSession session);
    
    /**
     * This method is called when a session is destroyed.
     * 
     * @param session Session that was destroyed
     */
	void sessionDestroyed(BellatiaHttpSession session);
}

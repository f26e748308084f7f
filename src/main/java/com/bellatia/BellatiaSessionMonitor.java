package com.bellatia;

import com.bellatia.jakarta.JakartaHttpSession;

import jakarta.servlet.annotation.WebListener;
import jakarta.servlet.http.HttpSessionEvent;
import jakarta.servlet.http.HttpSessionListener;

import java.util.ArrayList;

/**
 * This class is used to notify listeners when html sessions are created or destroyed.
 *
 */
@WebListener
public class BellatiaSessionMonitor implements HttpSessionListener {
    
    private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaSessionMonitor.class);
    
    /**
     * Listeners are notified in registration order; an equal listener is never added twice.
     */
    private static ArrayList<BellatiaSessionListener> listeners = new ArrayList<>();
    
    /**
     * This method adds a listener for session changes.
     * 
     * @param listener Listener to receive notifications when a session is created or destroyed  
     */
    public static synchronized void addListener(BellatiaSessionListener listener) {
        if (!listeners.contains(listener)) {
        	listeners.add(listener);
        }
    }
    
    /**
     * This method removes a listener for session changes.
     * @param listener The listener to remove
     */
    public static synchronized boolean removeListener(BellatiaSessionListener listener) {
    	return listeners.remove(listener);
    }
    
    /**
     * This method clears all listeners.
     */
    public static synchronized void clearListeners() {
    	listeners.clear();
    }
    
    private static synchronized ArrayList<BellatiaSessionListener> snapshotListeners() {
        return new ArrayList<>(listeners);
    }
    
    /**
     * This method is called when a session is created.
     * 
     * @param se Session event
     */
    @Override
    public void sessionCreated(HttpSessionEvent se) {
        // A new wrapper is made for each event, so listeners should match sessions by id, not by
        // wrapper identity.
        BellatiaHttpSession webSession = new JakartaHttpSession(se.getSession());
        LOG.debug("Session created: {0}", webSession.getId());
        for (BellatiaSessionListener listener : snapshotListeners()) {
            listener.sessionCreated(webSession);
        }
    }

    /**
     * This method is called when a session is destroyed.
     *
     * @param se Session event
     */
    @Override
    public void sessionDestroyed(HttpSessionEvent se) {
        BellatiaHttpSession webSession = new JakartaHttpSession(se.getSession());
        LOG.debug("Session destroyed: {0}", webSession.getId());
        // Session bookkeeping is released before cleanup and listeners run: timers stop and user
        // tracking is dropped.
        BellatiaSession.removeSession(webSession.getId());
        Application.cleanupSession(webSession);
        for (BellatiaSessionListener listener : snapshotListeners()) {
            listener.sessionDestroyed(webSession);
        }
    }
}

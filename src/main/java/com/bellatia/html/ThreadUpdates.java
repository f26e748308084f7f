/*
 * Callers record attribute, element and command updates into a per-thread HtmlPageUpdates that is
 * created lazily. commitUpdates moves a thread's updates into one shared container under
 * sharedLock, and getAndClearUpdates drains both the calling thread's container and the shared one
 * into a fresh result. The per-thread getters see only the calling thread's pending updates, not
 * what has already been committed.
 */
package com.bellatia.html;

import com.bellatia.messaging.commands.Command;

/**
 * Manages HTML updates using ThreadLocal storage.
 * Each thread maintains its own updates container, and thread-local
 * updates can be committed to a shared container that is guarded
 * by a lock.
 */
public class ThreadUpdates
{
    private final ThreadLocal<HtmlPageUpdates> threadLocalUpdates = new ThreadLocal<>();
    private final HtmlPageUpdates sharedUpdates = new HtmlPageUpdates();
    private final Object sharedLock = new Object();
    
    /**
     * Creates the container on a thread's first use, so the add and get methods below never see
     * null.
     */
    private HtmlPageUpdates getThreadLocalUpdates() {
        HtmlPageUpdates updates = threadLocalUpdates.get();
        if (updates == null) {
            updates = new HtmlPageUpdates();
            threadLocalUpdates.set(updates);
        }
        return updates;
    }
    
    public HtmlPageUpdates getUpdates() {
        return getThreadLocalUpdates();
    }
    
    /**
     * Commits thread-local updates to the shared updates container
     * and clears the thread-local container.
     */
    public void commitUpdates() {
        // Uses get() instead of getThreadLocalUpdates() so that a thread which recorded nothing
        // does not create an empty container just to commit it.
        HtmlPageUpdates localUpdates = threadLocalUpdates.get();
        if (localUpdates != null && localUpdates.hasUpdates()) {
            synchronized (sharedLock) {
                sharedUpdates.add(localUpdates);
            }
            localUpdates.clearAll();
        }
    }
    
    /**
     * Local updates are added to the result before the shared ones, and both sources are cleared
     * but kept for reuse.
     */
    public HtmlPageUpdates getAndClearUpdates() {
        HtmlPageUpdates result = new HtmlPageUpdates();
        
        // Get thread-local updates
        HtmlPageUpdates localUpdates = threadLocalUpdates.get();
        if (localUpdates != null && localUpdates.hasUpdates()) {
            result.add(localUpdates);
            localUpdates.clearAll(); // Keep the container but clear it
        }
        
        // Get shared updates
        synchronized (sharedLock) {
            if (sharedUpdates.hasUpdates()) {
                result.add(sharedUpdates);
                sharedUpdates.clearAll(); // Keep the container but clear it
            }
        }
        
        return result;
    }
    
    /**
     * Drops the thread's container instead of clearing it, so the next add creates a fresh one;
     * the shared container is left untouched.
     */
    public void clearUpdates() {
        threadLocalUpdates.remove();
    }
    
    public void addAttributeUpdate(Element element) {
        getThreadLocalUpdates().addAttributeUpdate(element);
    }
    
    public void addElementUpdate(Element element) {
        getThreadLocalUpdates().addElementUpdate(element);
    }
    
    public void addElementAddition(Element element) {
        getThreadLocalUpdates().addElementAddition(element);
    }
    
    public void addElementSubtraction(Element element) {
        getThreadLocalUpdates().addElementSubtraction(element);
    }
    
    public void addCommand(Command command) {
        getThreadLocalUpdates().addCommand(command);
    }
    
    public boolean hasUpdates() {
        HtmlPageUpdates localUpdates = threadLocalUpdates.get();
        boolean hasLocal = localUpdates != null && localUpdates.hasUpdates();
        
        // Only the shared read is synchronized; the local container is reached through this
        // thread's ThreadLocal.
        synchronized (sharedLock) {
            return hasLocal || sharedUpdates.hasUpdates();
        }
    }
    
    public Elements getAttributeUpdates() {
        return getThreadLocalUpdates().getAttributeUpdates();
    }
    
    public Elements getElementUpdates() {
        return getThreadLocalUpdates().getElementUpdates();
    }
    
    public Elements getElementAdditions() {
        return getThreadLocalUpdates().getElementAdditions();
    }
    
    public Elements getElementSubtractions() {
        return getThreadLocalUpdates().getElementSubtractions();
    }
}

package com.bellatia.inject;

/**
 * Exception thrown when a requested service is not found.
 *
 * @see ServiceLocator#get(Class)
 */
public class ServiceNotFoundException extends RuntimeException {

    /**
     * Creates a new exception for the given service class.
     *
     * @param serviceClass the service class that was not found
     */
    public ServiceNotFoundException(Class<?> serviceClass) {
        // Uses the fully qualified class name; a null serviceClass throws NullPointerException
        // here.
        super("No service registered for: " + serviceClass.getName());
    }

    /**
     * Creates a new exception with a custom message.
     *
     * @param message the error message
     */
    public ServiceNotFoundException(String message) {
        super(message);
    }

}

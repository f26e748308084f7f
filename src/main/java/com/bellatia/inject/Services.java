package com.bellatia.inject;

/**
 * Static facade for service access.
 *
 * <p>This class provides a simple static interface for retrieving services.
 * Before use, a {@link ServiceLocator} must be configured at application startup.
 *
 * <p>Example configuration with simple registry:
 * <pre>{@code
 * // At application startup (e.g., in servlet init or main method)
 * public class MyApp {
 *     public static void main(String[] args) {
 *         ServiceRegistry registry = new ServiceRegistry()
 *             .register(UserService.class, new UserServiceImpl())
 *             .register(OrderService.class, new OrderServiceImpl());
 *         Services.setServiceLocator(registry);
 *
 *         // start server...
 *     }
 * }
 * }</pre>
 *
 * <p>Example configuration with Guice:
 * <pre>{@code
 * Injector injector = Guice.createInjector(new MyModule());
 * Services.setServiceLocator(new ServiceLocator() {
 *     public <T> T get(Class<T> type) {
 *         return injector.getInstance(type);
 *     }
 *     public <T> boolean has(Class<T> type) {
 *         return injector.getExistingBinding(Key.get(type)) != null;
 *     }
 * });
 * }</pre>
 *
 * <p>Usage in components:
 * <pre>{@code
 * public class UserPage extends WebPage {
 *     protected void initializePage(BellatiaHttpRequest req, Element body) {
 *         UserService userService = Services.get(UserService.class);
 *         User user = userService.findCurrent();
 *         body.text("Hello, " + user.getName());
 *     }
 * }
 * }</pre>
 *
 * @see ServiceLocator
 * @see ServiceRegistry
 */
public final class Services {

    /** The configured service locator. */
    private static volatile ServiceLocator serviceLocator;

    private Services() {
        // Static utility class - no instantiation
    }

    /**
     * Sets the service locator used for service resolution.
     *
     * <p>This should be called once at application startup before any
     * services are requested.
     *
     * @param locator the service locator to use
     */
    public static void setServiceLocator(ServiceLocator locator) {
        // Volatile, so a locator set at startup is seen by request threads. Passing null returns
        // to the unconfigured state.
        serviceLocator = locator;
    }

    /**
     * Gets the current service locator.
     *
     * @return the service locator, or {@code null} if not configured
     */
    public static ServiceLocator getServiceLocator() {
        return serviceLocator;
    }

    /**
     * Retrieves a service by its type.
     *
     * @param serviceClass the service class to look up
     * @param <T> the service type
     * @return the service instance
     * @throws IllegalStateException if no service locator is configured
     * @throws ServiceNotFoundException if no service is registered for the given type
     */
    public static <T> T get(Class<T> serviceClass) {
        // An unconfigured facade is a setup error and throws, unlike has, which answers false.
        if (serviceLocator == null) {
            throw new IllegalStateException(
                "No service locator configured. Call Services.setServiceLocator() first.");
        }
        // Not-found handling is left to the locator; ServiceRegistry throws
        // ServiceNotFoundException.
        return serviceLocator.get(serviceClass);
    }

    /**
     * Checks if a service is registered for the given type.
     *
     * @param serviceClass the service class to check
     * @param <T> the service type
     * @return {@code true} if a service is registered, {@code false} otherwise
     */
    public static <T> boolean has(Class<T> serviceClass) {
        if (serviceLocator == null) {
            // Lets callers probe for optional services before configuration without catching
            // exceptions.
            return false;
        }
        return serviceLocator.has(serviceClass);
    }

}

package com.bellatia.inject;

/**
 * Minimal interface for accessing services - no injection magic, just lookup.
 *
 * <p>This interface provides simple service lookup by type. Applications can
 * implement this interface to integrate with any dependency injection framework
 * (Guice, CDI, Spring) or use the simple {@link ServiceRegistry} for basic cases.
 *
 * <p>Example implementations:
 * <ul>
 *   <li>{@link ServiceRegistry} - Simple map-based implementation for small apps</li>
 *   <li>Guice integration: wrap an {@code Injector}</li>
 *   <li>CDI integration: wrap a {@code BeanManager}</li>
 *   <li>Spring integration: wrap an {@code ApplicationContext}</li>
 * </ul>
 *
 * <p>Usage pattern:
 * <pre>{@code
 * // At application startup
 * Services.setServiceLocator(new ServiceRegistry()
 *     .register(UserService.class, new UserServiceImpl())
 *     .register(OrderService.class, new OrderServiceImpl()));
 *
 * // In components
 * public class MyPage extends WebPage {
 *     protected void initializePage(BellatiaHttpRequest req, Element body) {
 *         UserService userService = Services.get(UserService.class);
 *         // use the service
 *     }
 * }
 * }</pre>
 *
 * @see Services
 * @see ServiceRegistry
 */
public interface ServiceLocator {

    /**
     * Retrieves a service by its type.
     *
     * @param serviceClass the service class to look up
     * @param <T> the service type
     * @return the service instance
     * @throws ServiceNotFoundException if no service is registered for the given type
     */
    <T> T get(Class<T> serviceClass);

    /**
     * Checks if a service is registered for the given type.
     *
     * @param serviceClass the service class to check
     * @param <T> the service type
     * @return {@code true} if a service is registered, {@code false} otherwise
     */
    <T> boolean has(Class<T> serviceClass);

}

package com.bellatia.inject;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Simple map-based service registry.
 *
 * <p>This implementation provides basic service registration and lookup
 * using concurrent maps. It supports two registration modes:
 * <ul>
 *   <li><b>Singleton</b> - The same instance is returned for every lookup</li>
 *   <li><b>Factory</b> - A new instance is created via the supplier on every lookup</li>
 * </ul>
 *
 * <p>For applications that need more than basic injection (constructor injection,
 * scoping, interception, etc.), integrate with a full DI framework by implementing
 * {@link ServiceLocator}.
 *
 * <p>Example registration and usage:
 * <pre>{@code
 * // Create and configure registry
 * ServiceRegistry registry = new ServiceRegistry()
 *     .register(UserService.class, new UserServiceImpl())
 *     .registerFactory(OrderService.class, OrderServiceImpl::new);
 *
 * Services.setServiceLocator(registry);
 *
 * // Later, clear all registrations
 * registry.clear();
 * }</pre>
 *
 * @see ServiceLocator
 * @see Services
 */
public class ServiceRegistry implements ServiceLocator {

    /** Singleton instances keyed by service class. */
    private final ConcurrentHashMap<Class<?>, Object> singletons = new ConcurrentHashMap<>();

    /** Factory suppliers keyed by service class. */
    private final ConcurrentHashMap<Class<?>, Supplier<?>> factories = new ConcurrentHashMap<>();

    /**
     * Registers a singleton instance for the given service type.
     *
     * @param serviceClass the service class
     * @param instance the service instance
     * @param <T> the service type
     * @return this registry for method chaining
     */
    public <T> ServiceRegistry register(Class<T> serviceClass, T instance) {
        // ConcurrentHashMap rejects null, so a null class or instance throws NullPointerException.
        // Removing the factory keeps each type in only one map.
        singletons.put(serviceClass, instance);
        factories.remove(serviceClass);
        return this;
    }

    /**
     * Registers a factory supplier for the given service type.
     *
     * <p>The supplier is called each time {@link #get(Class)} is invoked,
     * creating a new instance.
     *
     * @param serviceClass the service class
     * @param factory the factory supplier
     * @param <T> the service type
     * @return this registry for method chaining
     */
    public <T> ServiceRegistry registerFactory(Class<T> serviceClass, Supplier<T> factory) {
        factories.put(serviceClass, factory);
        // Until this removal runs, a concurrent get still returns the old singleton, since
        // singletons are checked first.
        singletons.remove(serviceClass);
        return this;
    }

    /**
     * Unregisters a service.
     *
     * @param serviceClass the service class to remove
     * @return this registry for method chaining
     */
    public ServiceRegistry unregister(Class<?> serviceClass) {
        singletons.remove(serviceClass);
        factories.remove(serviceClass);
        return this;
    }

    /**
     * Clears all registered services.
     *
     * @return this registry for method chaining
     */
    public ServiceRegistry clear() {
        singletons.clear();
        factories.clear();
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> serviceClass) {
        // Check singletons first
        Object singleton = singletons.get(serviceClass);
        // Singletons win over factories, though the register methods keep a type in only one map.
        if (singleton != null) {
            // The unchecked cast holds because register ties the instance type to its class key.
            return (T) singleton;
        }

        // Check factories
        Supplier<?> factory = factories.get(serviceClass);
        if (factory != null) {
            // The supplier runs on every lookup, and whatever it returns, including null, is
            // passed through.
            return (T) factory.get();
        }

        throw new ServiceNotFoundException(serviceClass);
    }

    @Override
    public <T> boolean has(Class<T> serviceClass) {
        // Checks registration only; no factory is invoked.
        return singletons.containsKey(serviceClass) || factories.containsKey(serviceClass);
    }

}

/*
 * Checks the static Services facade against a ServiceRegistry: fixed instances, factories, and the
 * failure for an unregistered type.
 */
package com.bellatia.inject;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ServicesTest {

    @AfterEach
    void reset() {
        // The locator is static, so each test's registry is removed afterwards.
        Services.setServiceLocator(null);
    }

    @Test
    void registersAndLooksUp() {
        ServiceRegistry registry = new ServiceRegistry().register(String.class, "hello")
                .registerFactory(List.class, ArrayList::new);
        Services.setServiceLocator(registry);
        assertEquals("hello", Services.get(String.class));
        assertTrue(Services.has(List.class));
        // The factory runs on every get and gives a new list each time, while the String is the
        // single instance registered.
        assertNotSame(Services.get(List.class), Services.get(List.class));
        assertFalse(Services.has(Integer.class));
    }

    @Test
    void unknownServiceFails() {
        Services.setServiceLocator(new ServiceRegistry());
        ServiceNotFoundException e = assertThrows(ServiceNotFoundException.class, () -> Services.get(Integer.class));
        assertTrue(e.getMessage().contains("java.lang.Integer"));
    }
}

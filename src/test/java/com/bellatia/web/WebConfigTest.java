/*
 * Writes a base settings file and two profile files into a temporary folder and puts that folder
 * on the thread's context class loader. It then starts ConfiguredApp in a TestServer and reads
 * values through Application.getConfig(). The before and after methods restore the previous loader
 * and clear the profile system property, so neither test leaks into the next.
 */
package com.bellatia.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bellatia.Application;
import com.bellatia.BellatiaConfig;
import com.bellatia.TestServer;
import com.bellatia.web.bare.ConfiguredApp;

/** The settings files lie in a folder that the web app's class loader sees on its classpath. */
class WebConfigTest {
	@TempDir
	Path dir;
	private ClassLoader loader;

	@BeforeEach
	void putSettingsOnTheClasspath() throws Exception {
		// The base file has four keys, which matches "Loaded 4 configuration properties"; a
		// profile file only overrides greeting. The test expects " 7 " to be read as 7, so values
		// are trimmed. "4.2" is there to fail integer parsing.
		Files.writeString(dir.resolve("bellatia.properties"),
			"greeting=base\nonly.base=yes\npool.size= 7 \nratio=4.2\n");
		Files.writeString(dir.resolve("bellatia-webtest.properties"), "greeting=webtest\n");
		Files.writeString(dir.resolve("bellatia-staging.properties"), "greeting=staging\n");
		loader = Thread.currentThread().getContextClassLoader();
		// The previous loader is the parent, so every other class and resource still resolves.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {dir.toUri().toURL()}, loader));
	}

	@AfterEach
	void restore() {
		Thread.currentThread().setContextClassLoader(loader);
		System.clearProperty("bellatia.profile");
	}

	@Test
	void readsTheSettingsAndTheProfileOfTheApplication() throws Exception {
		try (Console console = new Console();
				TestServer server = new TestServer(new ConfiguredApp("com.bellatia.web.bare", "WebTest", null))) {
			BellatiaConfig config = Application.getConfig();
			assertEquals("webtest", config.getActiveProfile());
			assertEquals("webtest", config.getString("greeting"));
			assertTrue(config.getBoolean("only.base", false));
			assertEquals(7, config.getInt("pool.size", 0));
			assertTrue(console.out().contains("Loaded 4 configuration properties"), console.out());
			assertTrue(console.out().contains("Active profile: webtest"), console.out());
		}
	}

	@Test
	void profileFromTheSystemPropertyAndValuesThatDoNotParse() throws Exception {
		// Padding and capitals are expected to be ignored: isProfile("STAGING") holds, and the
		// staging file is read.
		System.setProperty("bellatia.profile", " Staging ");
		try (TestServer server = new TestServer(new ConfiguredApp("com.bellatia.web.bare", null, null))) {
			BellatiaConfig config = Application.getConfig();
			assertTrue(config.isProfile("STAGING"));
			assertEquals("staging", config.getString("greeting"));
			// "4.2" is not an int, so the default 3 comes back, but it parses as a double.
			assertEquals(3, config.getInt("ratio", 3));
			assertEquals(4.2, config.getDouble("ratio", 0));
			// A non-boolean value is expected to give false, not the default true.
			assertFalse(config.getBoolean("greeting", true));
			assertEquals("x", config.getString("missing", "x"));
		}
		// Stopping the application drops the settings and the profile.
		assertEquals(0, BellatiaConfig.get().getPropertyCount());
		assertEquals(BellatiaConfig.DEFAULT_PROFILE, BellatiaConfig.get().getActiveProfile());
	}
}

package com.bellatia;

import com.bellatia.utils.ResourceFile;
import com.bellatia.utils.ServerFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads and provides access to Bellatia application configuration
 * from the {@code WEB-INF/bellatia.properties} file.
 * <p>
 * If the properties file is not found, all getter methods return their
 * provided defaults. The application works with zero configuration \u2014
 * the file is optional.
 *
 * @see BellatiaLog
 */
public class BellatiaConfig {

	/**
	 * Default environment profile, used when no explicit profile is set.
	 * Maps to the {@code bellatia-prod.properties} file.
	 */
	public static final String DEFAULT_PROFILE = "prod";

	/** Logger for BellatiaConfig */
	private static final BellatiaLog LOG = BellatiaLog.getLogger(BellatiaConfig.class);

	/** Configuration file name, located in the WEB-INF directory of the web application. */
	private static final String CONFIG_FILE = "bellatia.properties";

	/** System property used to set the active profile at startup (e.g. -Dbellatia.profile=staging). */
	private static final String PROFILE_SYSTEM_PROPERTY = "bellatia.profile";

	/** Environment variable used to set the active profile (e.g. export BELLATIA_PROFILE=dev). */
	private static final String PROFILE_ENV_VARIABLE = "BELLATIA_PROFILE";

	/** Singleton instance. */
	private static BellatiaConfig instance = new BellatiaConfig();

	/** The active environment profile. Defaults to {@value #DEFAULT_PROFILE}. Null until resolved or set. */
	private static String activeProfile = null;

	/** The loaded properties, or empty if no configuration file was found. */
	private final Properties properties = new Properties();
	
	/**
	 * Returns the singleton instance of BellatiaConfig.
	 * If no configuration file has been loaded, all getters
	 * return their provided defaults.
	 *
	 * @return the singleton BellatiaConfig instance
	 */
	public static BellatiaConfig get() {
		return instance;
	}

	/**
	 * Loads {@code bellatia.properties} (base settings) from the WEB-INF directory,
	 * falling back to the classpath if it is missing there or cannot be read.
	 * Profile-specific settings are loaded by {@link #loadProfile(AppContext)}.
	 *
	 * @param appCtx application context for servlet-container resource lookup
	 */
	static void load(AppContext appCtx) {
		// Pass 1: load bellatia.properties (base configuration)
		String realPath = appCtx.getRealPath("/WEB-INF/" + CONFIG_FILE);
		// A readable WEB-INF file ends the search. The classpath copy is used only when that file
		// is missing or fails to load.
		if (realPath != null) {
			ServerFile configFile = new ServerFile(realPath);
			if (configFile.exists()) {
				try (InputStream is = configFile.getInputStream()) {
					// Properties.load merges into existing entries without clearing them, so
					// calling load again layers files rather than replacing them.
					instance.properties.load(is);
					return;
				} catch (IOException ex) {
					LOG.warning("Failed to load /WEB-INF/{0}: {1}", CONFIG_FILE, ex.getMessage());
				}
			}
		}

		// Fallback: try classpath resource
		ResourceFile classpathFile = new ResourceFile(CONFIG_FILE);
		if (classpathFile.exists()) {
			try (InputStream is = classpathFile.getInputStream()) {
				instance.properties.load(is);
			} catch (IOException ex) {
				LOG.warning("Failed to load {0} from classpath: {1}", CONFIG_FILE, ex.getMessage());
			}
		} else {
			// Properties file is optional \u2014 all getters use defaults when absent
			LOG.warning("No {0} found in WEB-INF/ or on classpath \u2014 using defaults", CONFIG_FILE);
		}
	}

	/**
	 * Pass 2: resolves the active profile and loads its config file on top of the
	 * already-loaded base properties.
	 *
	 * <p>The profile file name is {@code bellatia-{profile}.properties} (e.g.
	 * {@code bellatia-dev.properties}). If the file does not exist the base properties
	 * are used as-is \u2014 no error.
	 *
	 * @param appCtx application context for servlet-container resource lookup
	 */
	static void loadProfile(AppContext appCtx) {
		// Resolved only once. After setProfile or an earlier resolve, the stored value is used
		// without reading the system property or environment.
		resolveProfile();
		// The profile is lowercased, so "DEV" reads bellatia-dev.properties.
		String profileFile = "bellatia-" + activeProfile + ".properties";

		// WEB-INF path first
		String realPath = appCtx.getRealPath("/WEB-INF/" + profileFile);
		if (realPath != null) {
			ServerFile configFile = new ServerFile(realPath);
			if (configFile.exists()) {
				try (InputStream is = configFile.getInputStream()) {
					// Loaded after the base file, so keys present in both take the profile file's
					// value.
					instance.properties.load(is);
					return;
				} catch (IOException ex) {
					LOG.warning("Failed to load /WEB-INF/{0}: {1}", profileFile, ex.getMessage());
				}
			}
		}

		// Classpath fallback
		ResourceFile classpathFile = new ResourceFile(profileFile);
		if (classpathFile.exists()) {
			try (InputStream is = classpathFile.getInputStream()) {
				instance.properties.load(is);
			} catch (IOException ex) {
				LOG.warning("Failed to load profile config {0} from classpath: {1}", profileFile, ex.getMessage());
			}
		}
		// Profile file is optional \u2014 silently use base config if absent
	}

	/**
	 * Resolves the active profile in priority order:
	 * <ol>
	 *   <li>System property {@value #PROFILE_SYSTEM_PROPERTY} \u2014 {@code -Dbellatia.profile=dev}</li>
	 *   <li>Environment variable {@value #PROFILE_ENV_VARIABLE} \u2014 {@code export BELLATIA_PROFILE=dev}</li>
	 *   <li>Default: {@value #DEFAULT_PROFILE}</li>
	 * </ol>
	 */
	private static void resolveProfile() {
		if (activeProfile != null) return; // already resolved

		String profile = System.getProperty(PROFILE_SYSTEM_PROPERTY);
		// A blank system property counts as unset and falls through to the environment variable,
		// then to the default.
		if (profile == null || profile.isBlank()) {
			profile = System.getenv(PROFILE_ENV_VARIABLE);
		}
		if (profile == null || profile.isBlank()) {
			profile = DEFAULT_PROFILE;
		}
		activeProfile = profile.trim().toLowerCase();
	}
	
	/**
	 * Gets a string configuration value.
	 *
	 * @param key the configuration key
	 * @return the configuration value, or null if not found
	 */
	public String getString(String key) {
		return properties.getProperty(key);
	}
	
	/**
	 * Gets a string configuration value with a default.
	 *
	 * @param key the configuration key
	 * @param defaultValue the default value if key is not found
	 * @return the configuration value or defaultValue
	 */
	public String getString(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}
	
	/**
	 * Gets an integer configuration value.
	 *
	 * @param key the configuration key
	 * @param defaultValue the default value if key is not found or invalid
	 * @return the integer value, or defaultValue if parsing fails
	 */
	public int getInt(String key, int defaultValue) {
		String value = properties.getProperty(key);
		// Values are trimmed before parsing: " 42 " gives 42, while "4.2" logs a warning and
		// returns the default.
		if (value == null) return defaultValue;
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException ex) {
			LOG.warning("Invalid integer value for key ''{0}'': {1}", key, value);
			return defaultValue;
		}
	}
	
	/**
	 * Gets a long configuration value.
	 *
	 * @param key the configuration key
	 * @param defaultValue the default value if key is not found or invalid
	 * @return the long value, or defaultValue if parsing fails
	 */
	public long getLong(String key, long defaultValue) {
		String value = properties.getProperty(key);
		if (value == null) return defaultValue;
		try {
			return Long.parseLong(value.trim());
		} catch (NumberFormatException ex) {
			LOG.warning("Invalid long value for key ''{0}'': {1}", key, value);
			return defaultValue;
		}
	}
	
	/**
	 * Gets a double configuration value.
	 *
	 * @param key the configuration key
	 * @param defaultValue the default value if key is not found or invalid
	 * @return the double value, or defaultValue if parsing fails
	 */
	public double getDouble(String key, double defaultValue) {
		String value = properties.getProperty(key);
		if (value == null) return defaultValue;
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException ex) {
			LOG.warning("Invalid double value for key ''{0}'': {1}", key, value);
			return defaultValue;
		}
	}
	
	/**
	 * Gets a boolean configuration value.
	 * <p>
	 * Returns true if the value is "true", "yes", or "1" (case-insensitive).
	 * Returns false otherwise.
	 *
	 * @param key the configuration key
	 * @param defaultValue the default value if key is not found
	 * @return the boolean value, or defaultValue if key is not found
	 */
	public boolean getBoolean(String key, boolean defaultValue) {
		String value = properties.getProperty(key);
		// Only a missing key returns the default. Any other value, such as "on" or an empty
		// string, returns false.
		if (value == null) return defaultValue;
		String trimmed = value.trim().toLowerCase();
		return "true".equals(trimmed) || "yes".equals(trimmed) || "1".equals(trimmed);
	}
	
	/**
	 * Checks whether a configuration key exists.
	 *
	 * @param key the configuration key
	 * @return true if the key exists, false otherwise
	 */
	public boolean containsKey(String key) {
		return properties.containsKey(key);
	}
	
	/**
	 * Returns the number of configuration properties loaded.
	 *
	 * @return the count of loaded properties
	 */
	public int getPropertyCount() {
		return properties.size();
	}

	// ==================== Profile Access ====================

	/**
	 * Returns the active environment profile (e.g. {@code "dev"}, {@code "staging"},
	 * {@code "prod"}). Defaults to {@value #DEFAULT_PROFILE} when not explicitly set.
	 *
	 * @return the profile name, never null
	 */
	public String getActiveProfile() {
		// Before loadProfile or setProfile runs, this reports the default even though no profile
		// file has been read.
		return activeProfile != null ? activeProfile : DEFAULT_PROFILE;
	}

	/**
	 * Returns true if the active profile matches the given name (case-insensitive).
	 *
	 * @param name profile name to check
	 * @return true if this is the active profile
	 */
	public boolean isProfile(String name) {
		return getActiveProfile().equalsIgnoreCase(name);
	}

	/**
	 * Sets the active profile directly.
	 * Pass {@code null} to reset to the default.
	 *
	 * @param profile profile name, or null to reset
	 */
	static void setProfile(String profile) {
		// Does not reload anything. It takes effect at the next loadProfile, since resolveProfile
		// keeps a non-null value.
		activeProfile = profile != null ? profile.trim().toLowerCase() : null;
	}

	/**
	 * Clears all loaded configuration properties and the active profile.
	 */
	static void clear() {
		// Resets the profile too, so the next loadProfile resolves it again from the system
		// property and environment.
		instance.properties.clear();
		activeProfile = null;
	}
}

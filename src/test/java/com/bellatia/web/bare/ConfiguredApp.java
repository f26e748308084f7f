package com.bellatia.web.bare;

import com.bellatia.AppContext;
import com.bellatia.Application;

/** Registers the given package and, when given, sets the profile and the script path. */
public class ConfiguredApp extends Application {
	private final String pkg;
	private final String profile;
	private final String script;

	public ConfiguredApp(String pkg, String profile, String script) {
		this.pkg = pkg;
		this.profile = profile;
		this.script = script;
	}

	@Override
	protected void initialize(AppContext appCtx) {
		registerPackage(pkg);
		if (profile != null) {
			setProfile(profile);
		}
		if (script != null) {
			setBellatiaScript(script);
		}
	}

	@Override
	protected void destroy(AppContext appCtx) {
	}
}

/*
 * Drives the LicenseManager singleton with licence files written to a temporary folder and named
 * through the LICENSE_FILE_PROPERTY system property. The load helper resets the manager, points
 * the property at a file, loads and returns the status. The first test starts a whole app to see
 * what it prints, the second checks the status for each kind of bad file. clear() removes the
 * property and resets the singleton after each test, so its state does not carry over.
 */
package com.bellatia.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.bellatia.TestServer;
import com.bellatia.license.LicenseManager;
import com.bellatia.license.LicenseStatus;
import com.bellatia.license.LicenseType;
import com.bellatia.web.bare.ConfiguredApp;

/** Licence files with signatures that do not verify; no key is made. */
class WebLicenseTest {
	@TempDir
	Path dir;

	/**
	 * The file name is fixed, so each call overwrites the last licence. A null signature leaves
	 * the field out entirely.
	 */
	private Path licence(String signature) throws Exception {
		return Files.writeString(dir.resolve("bellatia-license.json"),
			"{\"licenseKey\":\"K-1\",\"licenseType\":\"ENTERPRISE\",\"licensee\":{\"name\":\"Ada\",\"organization\":\"Example Org\"},"
			+ "\"domains\":[\"app.example.com\"],\"expirationDate\":\"2099-12-31\""
			+ (signature == null ? "" : ",\"signature\":\"" + signature + "\"") + "}");
	}

	private static LicenseStatus load(Path file) {
		LicenseManager lm = LicenseManager.getInstance();
		// Reset is required, because a loaded manager does not read again, as the end of the
		// second test shows.
		lm.reset();
		if (file != null) {
			// With null the property stays unset, as clear() leaves it, so no file is found.
			System.setProperty(LicenseManager.LICENSE_FILE_PROPERTY, file.toString());
		}
		lm.loadLicense(null);
		return lm.getStatus();
	}

	@AfterEach
	void clear() {
		System.clearProperty(LicenseManager.LICENSE_FILE_PROPERTY);
		LicenseManager.getInstance().reset();
	}

	@Test
	void aLicenceWhoseSignatureDoesNotVerifyRunsAsCommunity() throws Exception {
		System.setProperty(LicenseManager.LICENSE_FILE_PROPERTY,
			licence(Base64.getEncoder().encodeToString(new byte[256])).toString());
		try (Console console = new Console();
				TestServer server = new TestServer(new ConfiguredApp("com.bellatia.web.bare", null, null))) {
			LicenseManager lm = LicenseManager.getInstance();
			// The bad signature leaves the app on COMMUNITY, and a domain check reports the same
			// status, even for the domain that the licence names.
			assertEquals(LicenseStatus.INVALID_SIGNATURE, lm.getStatus());
			assertEquals(LicenseType.COMMUNITY, lm.getLicenseType());
			assertFalse(lm.isCommercialLicensed());
			assertEquals(LicenseStatus.INVALID_SIGNATURE, lm.validateDomain("app.example.com"));
			String out = console.out();
			assertTrue(out.contains(" - Community Edition\n"), out);
			assertTrue(out.contains("License signature is invalid - running in Community Edition mode"), out);
			// No licensee line is printed for a licence that did not verify.
			assertFalse(out.contains("Licensed to"), out);
		}
	}

	@Test
	void missingBrokenAndUnsignedLicenceFiles() throws Exception {
		// With no file, an ordinary domain gets FILE_NOT_FOUND, while "dev.test" is expected to be
		// ALWAYS_ALLOWED.
		assertEquals(LicenseStatus.FILE_NOT_FOUND, load(null));
		assertEquals(LicenseStatus.FILE_NOT_FOUND, LicenseManager.getInstance().validateDomain("shop.example.com"));
		assertEquals(LicenseStatus.ALWAYS_ALLOWED, LicenseManager.getInstance().validateDomain("dev.test"));
		// A missing signature and one that is not Base64 both give INVALID_SIGNATURE.
		assertEquals(LicenseStatus.INVALID_SIGNATURE, load(licence(null)));
		assertEquals(LicenseStatus.INVALID_SIGNATURE, load(licence("not base64!")));
		Path broken = Files.writeString(dir.resolve("broken.json"), "{ not json");
		// Text that is not JSON gives PARSE_ERROR and leaves no license object.
		assertEquals(LicenseStatus.PARSE_ERROR, load(broken));
		assertNull(LicenseManager.getInstance().getLicense());
		// A loaded manager does not read again until it is reset.
		LicenseManager.getInstance().loadLicense(null);
		assertEquals(LicenseStatus.PARSE_ERROR, LicenseManager.getInstance().getStatus());
	}
}

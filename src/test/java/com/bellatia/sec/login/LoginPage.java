package com.bellatia.sec.login;

import com.bellatia.Application;
import com.bellatia.BellatiaSession;
import com.bellatia.annotations.Page;
import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.P;
import com.bellatia.security.BruteForceProtection;
import com.bellatia.security.UserPrincipal;

/**
 * The caller's login page: "?user=..&password=.." authenticates through the app's authenticator,
 * rotates the session id and logs the session in; with brute-force protection set, failures are
 * counted per account and per address, and a locked key refuses the login.
 */
@Page("/login")
public class LoginPage extends HtmlPage {
	private String message = "login";

	@Override
	protected boolean initializePage() {
		String user = getHttpRequest().getParameter("user");
		if (user == null) {
			return true;
		}
		BruteForceProtection guard = BruteForceProtection.getInstance();
		String account = "user:" + user;
		String address = "ip:" + getHttpRequest().getRemoteAddr();
		if (guard != null && (guard.isLockedOut(account) || guard.isLockedOut(address))) {
			message = "locked";
			return true;
		}
		UserPrincipal principal = Application.getAuthenticator().authenticate(user, getHttpRequest().getParameter("password"));
		if (principal == null) {
			message = "denied";
			if (guard != null) {
				guard.recordFailedAttempt(account);
				guard.recordFailedAttempt(address);
			}
			return true;
		}
		if (guard != null) {
			guard.recordSuccessfulAttempt(account);
		}
		BellatiaSession session = BellatiaSession.get();
		session.rotateSession();
		session.login(principal);
		session.setUserId(principal.getId());
		message = "welcome " + principal.getName();
		return true;
	}

	@Override
	protected void createHead(Head head) {
	}

	@Override
	protected void createBody(Body body) {
		body.addElement(new P(message));
	}
}

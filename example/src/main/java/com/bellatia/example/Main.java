package com.bellatia.example;

import org.eclipse.jetty.ee10.webapp.WebAppContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

/**
 * Starts the example web app in Jetty on localhost. The port is the system property
 * {@code port} (default 8080).
 */
public class Main {
	/**
	 * Starts the server and waits until it stops.
	 *
	 * @param args Not used.
	 * @throws Exception If the server cannot start.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		connector.setPort(Integer.getInteger("port", 8080));
		server.addConnector(connector);

		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/");
		// The library's script (META-INF/resources/bellatia.js) is the web root's only content.
		webapp.setBaseResource(webapp.getResourceFactory().newClassLoaderResource("META-INF/resources/"));
		// Scan the framework's jar and the example's classes for their servlet annotations.
		webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
			".*/bellatia-[^/]*\\.jar$|.*/classes/.*");
		webapp.setThrowUnavailableOnStartupException(true);
		server.setHandler(webapp);
		server.start();
		System.out.println("Bellatia example at http://localhost:" + connector.getLocalPort() + "/");
		server.join();
	}
}

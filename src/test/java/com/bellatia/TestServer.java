package com.bellatia;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.jetty.ee10.webapp.WebAppContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

/**
 * Runs a web app in Jetty on 127.0.0.1 for the tests: the given Application is its listener, the
 * container finds the framework's filter, servlets and WebSocket endpoint through their
 * annotations, and the library's script is served at the context root.
 */
public final class TestServer implements AutoCloseable {
	private final Server server = new Server();
	private final ServerConnector connector = new ServerConnector(server);
	public final HttpClient client = HttpClient.newBuilder()
		.cookieHandler(new java.net.CookieManager()).build();

	public TestServer(Application application) throws Exception {
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/");
		webapp.setBaseResource(webapp.getResourceFactory().newClassLoaderResource("META-INF/resources/"));
		webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/classes/.*");
		webapp.setThrowUnavailableOnStartupException(true);
		webapp.addEventListener(application);
		server.setHandler(webapp);
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + connector.getLocalPort() + path;
	}

	public HttpResponse<String> get(String path) throws Exception {
		return client.send(HttpRequest.newBuilder(URI.create(url(path))).build(),
			HttpResponse.BodyHandlers.ofString());
	}

	@Override
	public void close() throws Exception {
		server.stop();
	}
}

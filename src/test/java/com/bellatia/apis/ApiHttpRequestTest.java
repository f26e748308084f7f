/*
 * Checks that the GET, PUT, DELETE, form POST, multipart POST and raw-data PUT request classes
 * send the right method, content type and body. Each request goes to a local JDK HTTP server that
 * records what it received and answers 201 with the method and query. A second test stops that
 * server before sending, to check the failure case.
 */
package com.bellatia.apis;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApiHttpRequestTest {

    private HttpServer server;
    private String url;
    /** What the server saw: "METHOD content-type" then the body, for each request. */
    private final List<String> received = new ArrayList<>();

    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back after start to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each request adds two entries, so request n (counting from 0) is at indexes 2n and
            // 2n+1; the form POST, the fourth request, is at 6 and 7. An absent Content-Type
            // header shows as null.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type"));
            received.add(body);
            // getQuery is null when the url has no query, which gives replies such as got PUT
            // null.
            byte[] reply = ("got " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery())
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    @Test
    void sendsEveryKindOfRequest(@TempDir File dir) throws Exception {
        HttpResponse<String> response = new GetRequest(url + "?q=1").send();
        assertEquals(201, response.statusCode());
        assertEquals("got GET q=1", response.body());
        assertEquals("got PUT null", new PutRequest(url).send().body());
        assertEquals("got DELETE null", new DeleteRequest(url).send().body());

        UrlEncodedPostRequest form = new UrlEncodedPostRequest(url);
        form.addParameter("a b", "x&y=z");
        form.addParameter("n", 5);
        assertEquals("got POST null", form.send().body());

        File file = new File(dir, "note.txt");
        Files.writeString(file.toPath(), "file body");
        MultipartPostRequest multipart = new MultipartPostRequest(url);
        multipart.addParameter("title", "Hi");
        multipart.addFile("doc", file);
        multipart.send();

        RawDataPutRequest raw = new RawDataPutRequest(url, "application/json");
        raw.setData("{\"k\":1}");
        raw.send();

        assertEquals("GET null", received.get(0));
        assertEquals("PUT null", received.get(2));
        assertEquals("DELETE null", received.get(4));
        assertEquals("POST application/x-www-form-urlencoded", received.get(6));
        // Names and values are URL-encoded: the space becomes +, & becomes %26 and = becomes %3D.
        // The int 5 is written as 5, and fields are joined by & in the order they were added.
        assertEquals("a+b=x%26y%3Dz&n=5", received.get(7));
        assertTrue(received.get(8).startsWith("POST multipart/form-data; boundary="));
        // The boundary is whatever follows the first =, which is the one after boundary.
        String boundary = received.get(8).substring(received.get(8).indexOf('=') + 1);
        String part = received.get(9);
        assertTrue(part.contains("name=\"title\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nHi\r\n"));
        assertTrue(part.contains("name=\"doc\"; filename=\"note.txt\"\r\nContent-Type: text/plain\r\n"));
        // The file's content and its CRLF are followed by the closing delimiter, the boundary
        // between -- and --.
        assertTrue(part.contains("\r\n\r\nfile body\r\n--" + boundary + "--\r\n"));
        assertEquals("PUT application/json", received.get(10));
        assertEquals("{\"k\":1}", received.get(11));
    }

    @Test
    void unreachableServerGivesHttpRequestException() {
        // Stopping the server first makes the send fail, and that failure must surface as
        // HttpRequestException.
        server.stop(0);
        assertThrows(HttpRequestException.class, () -> new GetRequest(url).send());
    }
}

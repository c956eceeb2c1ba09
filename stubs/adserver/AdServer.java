/*
 * Stand-in for the ad server (not the real ad service): a small HTTP server on loopback that serves one ad page
 * to the MIDlet, which reaches it through the JVM's http.proxyHost/http.proxyPort settings pointed at it.
 * Start: java stubs/adserver/AdServer.java [port]   (port 8088 by default)
 */
package adserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class AdServer {
    /** The page the MIDlet asks for; its title is the key that the ad screen shows localized. */
    static final String PAGE = "<html><head><title>adScreenTitle</title></head><body>"
            + "<p><b>Lucky Numbers Weekly</b></p><p>Tips and results for every draw.</p>"
            + "<a href=\"http://www.adhost.example/adservlet1\">Another ad</a></body></html>";

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                boolean found = exchange.getRequestURI().getPath().equals("/adservlet1");
                byte[] body = (found ? PAGE : "<html><body>Not found</body></html>").getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        start(port);
        System.out.println("Ad server stand-in on 127.0.0.1:" + port);
    }
}

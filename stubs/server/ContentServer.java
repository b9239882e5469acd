// Stands in for the app's content server (cdn.example) and ad server (203.0.113.10): an HTTP proxy that answers from files.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

/**
 * Usage: java stubs/server/ContentServer.java PORT [DIR]
 *
 * Requests arrive in proxy form (GET http://host/path?query). The answer is the file
 * DIR/host/path (query ignored, path percent-decoded), 200 with an empty body for the
 * analytics page views (cdn.example/analytics/pageview/...), 404 otherwise.
 * Each request is printed as "METHOD URL STATUS".
 */
public class ContentServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/content").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, dir));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        log("ContentServer listening on " + server.getAddress().getPort());
    }

    static void handle(HttpExchange exchange, Path dir) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost();
        String url = uri.toString();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            url = "http://" + host + url;
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        byte[] body = null;
        int status = 404;
        if (host.equals("cdn.example") && path.startsWith("/analytics/pageview/")) {
            body = new byte[0];
            status = 200;
        } else if (!host.isEmpty()) {
            Path file = dir.resolve(host + "/" + path).normalize();
            if (file.startsWith(dir) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                status = 200;
                exchange.getResponseHeaders().set("Content-Type", contentType(file.toString()));
            }
        }
        log(exchange.getRequestMethod() + " " + url + " " + status);
        exchange.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".xml") || name.endsWith(".php")) return "text/xml";
        return "application/octet-stream";
    }

    static synchronized void log(String line) {
        System.out.println(line);
        System.out.flush();
    }
}

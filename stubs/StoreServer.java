// Stand-in for the app store: serves a package's details page holding its version.
// Run: java stubs/StoreServer.java PORT VERSIONS_FILE
// VERSIONS_FILE holds lines "package=version" and is read on each request; a package that is not
// in it gets 404. Point the app at it with -Dstore.url=http://127.0.0.1:PORT/store/apps/details?id=
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class StoreServer {

    public static void main(String[] args) throws IOException {
        final String versionsFile = args[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/store/apps/details", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String packageName = query.startsWith("id=") ? query.substring(3) : "";
            String version = null;
            for (String line : Files.readAllLines(Paths.get(versionsFile), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0 && line.substring(0, eq).trim().equals(packageName)) {
                    version = line.substring(eq + 1).trim();
                }
            }
            if (version == null) {
                reply(exchange, 404, "<html><body>Not found</body></html>");
            } else {
                // This is a bare page with only a heading and the softwareVersion div, whereas the
                // real store's details page carries much more markup.
                reply(exchange, 200, "<html><body><h1>" + packageName + "</h1>"
                        + "<div itemprop=\"softwareVersion\">" + version + "</div></body></html>");
            }
        });
        server.start();
        System.out.println("store stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=");
    }

    private static void reply(HttpExchange exchange, int code, String page) throws IOException {
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

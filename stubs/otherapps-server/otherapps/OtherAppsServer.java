package otherapps;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the other-apps host, which can't be reached here: serves the app list (apps.json)
 * and the logos from a data folder under the path the app asks for. The app reaches it as its
 * HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 * Run: java stubs/otherapps-server/otherapps/OtherAppsServer.java PORT [DATA_FOLDER]
 */
public class OtherAppsServer {

    static final String PATH = "/clients/otherApps/android/";

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = data.resolve(path.substring(path.startsWith(PATH) ? PATH.length() : 0));
            if (!Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".json") ? "application/json" : "image/png");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/otherapps-server/data");
        int port = start(Integer.parseInt(args[0]), data).getAddress().getPort();
        System.out.println("Serving " + data + " on 127.0.0.1:" + port);
    }
}

package com.lanlalin.mapeditor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's config server (the host behind ApiService, not part of the app): a plain
 * HTTP server on loopback that answers ApiService's three GET endpoints with JSON documents
 * (HttpResponse envelopes) read from a folder, by default stubs/config-server (system property
 * "config.server.dir" overrides it): latest-version.json, settings.json and banners.json. The app
 * finds it through R.string.api_base_url.
 */
public class ConfigServer {
    public static final String DEFAULT_DIR = "stubs/config-server";

    private static HttpServer server;

    /**
     * Starts serving the default folder on 127.0.0.1:port (0 picks a free port).
     *
     * @return the port served
     */
    public static int start(int port) throws IOException {
        return start(port, new File(System.getProperty("config.server.dir", DEFAULT_DIR)));
    }

    /**
     * Starts serving the documents of dir on 127.0.0.1:port, stopping a server started before.
     *
     * @return the port served
     */
    public static synchronized int start(int port, File dir) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serve("/api/v1/config/mapeditor-check-version", new File(dir, "latest-version.json"));
        serve("/api/v1/config/map-editor-setting", new File(dir, "settings.json"));
        serve("/api/v1/config/mceditor-banner-list", new File(dir, "banners.json"));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serve(String path, File document) {
        server.createContext(path, exchange -> {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, new byte[0]);
            } else if (!path.equals(exchange.getRequestURI().getPath()) || !document.isFile()) {
                send(exchange, 404, new byte[0]);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(exchange, 200, Files.readAllBytes(document.toPath()));
            }
        });
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Lets tests run the app's loaders against a local HTTP server. The constructor starts the server
 * and sets weather.api to its address, so MainActivity's URLs reach it. Tests fill bodies by path,
 * read requests to check what was sent, call await so loader results reach the main thread, and
 * stop the server in @After.
 */
package com.lorvitor.realtimeweatherandforecast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The weather API for the tests: a server on 127.0.0.1 answering each path with the JSON a test put
 * in bodies, or 404; weather.api points at it.
 */
class FakeApi {
    final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Both collections are written on the server's handler threads and read on the test thread,
     * hence the concurrent types.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    FakeApi() throws IOException {
        // Port 0 picks a free port, so tests never clash over a fixed one. A backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // getPath drops the query, so a body under /data/2.5/weather answers MainActivity's
            // request whatever its appid and q.
            String body = bodies.get(exchange.getRequestURI().getPath());
            byte[] bytes = (body == null ? "{\"message\":\"city not found\"}" : body)
                    .getBytes(StandardCharsets.UTF_8);
            // The length is in bytes, not chars, as the header requires.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Each new FakeApi overwrites the property, so it points at the latest server.
        System.setProperty("weather.api", url(""));
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void stop() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, as loaders deliver from other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up without failing after 1000 rounds of 10 ms, about 10 seconds; the caller's next
        // assert then fails instead.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static final String LONDON = "{\"coord\":{\"lon\":-0.13,\"lat\":51.51},"
            + "\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\"}],"
            + "\"main\":{\"temp\":293.15,\"pressure\":1012,\"humidity\":71},\"wind\":{\"speed\":5.7,\"deg\":230},"
            + "\"clouds\":{\"all\":75},\"dt\":1710504000,"
            + "\"sys\":{\"country\":\"GB\",\"sunrise\":1710483060,\"sunset\":1710525900},\"name\":\"London\"}";

    static String forecastItem(long dt, double temp, String main, String description) {
        return "{\"dt\":" + dt + ",\"main\":{\"temp\":" + temp + ",\"pressure\":1011,\"humidity\":76},"
                + "\"weather\":[{\"main\":\"" + main + "\",\"description\":\"" + description + "\"}],"
                + "\"clouds\":{\"all\":90},\"wind\":{\"speed\":6.2,\"deg\":220}}";
    }
}

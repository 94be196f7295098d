/*
 * Stand-in for the servers that the app calls and that can't be reached here (OpenWeatherMap,
 * WeatherAPI, Ambee): one HTTP server on 127.0.0.1 that answers each path from a JSON file of a
 * data folder, and an "https" URL handler, installed once per JVM, that sends the app's requests
 * to the port named by the system property stubs.port, with their path and query unchanged. A
 * path it doesn't know, or whose file is missing, answers 404.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServers {
    private static final Map<String, String> FILES = Map.of(
            "/data/3.0/onecall", "onecall.json",
            "/data/2.5/forecast", "forecast.json",
            "/v1/forecast.json", "alerts.json",
            "/soil/latest/by-lat-lng", "soil.json",
            "/latest/fire", "fire.json");
    public static final File DEFAULT_DATA = new File(System.getProperty("stubs.data", "stubs/data"));

    /** The data folder answered from; a run may point it elsewhere. */
    public static volatile File data = DEFAULT_DATA;
    /** Path and query of every request received, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", StubServers::answer);
        server.start();
        System.setProperty("stubs.port", String.valueOf(server.getAddress().getPort()));
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return new URL("http", "127.0.0.1", Integer.getInteger("stubs.port"), url.getFile()).openConnection();
            }
        });
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestURI().toString());
        byte[] body = null;
        try {
            if (path.equals("/geo/1.0/direct")) {
                body = findPlaces(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
            } else if (FILES.containsKey(path) && new File(data, FILES.get(path)).exists()) {
                body = Files.readAllBytes(new File(data, FILES.get(path)).toPath());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The geocoding search: places whose name holds the q text, ignoring case, at most limit. */
    private static String findPlaces(String query) throws IOException, JSONException {
        String q = "";
        int limit = 5;
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=", 2);
            String value = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
            if (parts[0].equals("q")) {
                q = value.toLowerCase();
            } else if (parts[0].equals("limit")) {
                limit = Integer.parseInt(value);
            }
        }
        JSONArray found = new JSONArray();
        JSONArray places = places();
        for (int i = 0; i < places.length() && found.length() < limit; i++) {
            JSONObject place = places.getJSONObject(i);
            if (place.getString("name").toLowerCase().contains(q)) {
                found.put(place);
            }
        }
        return found.toString();
    }

    public static JSONArray places() throws IOException, JSONException {
        return new JSONArray(new String(Files.readAllBytes(new File(data, "places.json").toPath()), StandardCharsets.UTF_8));
    }
}

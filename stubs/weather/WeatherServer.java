// Stand-in for the outside weather web service that WeatherActivity asks (it can't be had here): a
// small HTTP server on this machine's loopback that answers GET /data/2.5/weather?q=<city>&units=
// <metric|imperial>&APPID=<key> from the cities in stubs/weather/cities.csv. Start it with
// `java stubs/weather/WeatherServer.java [port]` from the project folder (or WeatherServer.start in a test)
// and point the app at it with the pref WEATHER_SERVER_URL = http://127.0.0.1:<port>.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Serves the current weather of the cities in its data file, in the units asked for. */
public class WeatherServer {

    /** Starts the server on the loopback address; port 0 picks a free port (see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        Map<String, String[]> cities = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("stubs/weather/cities.csv"), StandardCharsets.UTF_8)) {
            String[] city = line.split(",");
            if (!line.startsWith("#") && city.length == 3) cities.put(city[0].trim().toLowerCase(Locale.ROOT), city);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/weather", exchange -> answer(exchange, cities));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Map<String, String[]> cities) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        // Only a bare name matches, so "city,countrycode", which the real service accepts, gets
        // 404.
        String[] city = cities.get(query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT));
        int status = 200;
        String body;
        // Any non-empty key passes; the real service also answers 401 for keys it never issued.
        if (query.getOrDefault("APPID", "").isEmpty()) {
            status = 401;
            body = "{\"cod\":401,\"message\":\"Invalid API key.\"}";
        } else if (city == null || !exchange.getRequestURI().getPath().equals("/data/2.5/weather")) {
            status = 404;
            body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        } else {
            double celsius = Double.parseDouble(city[1].trim());
            String units = query.getOrDefault("units", "");
            // Like the real service: metric is Celsius, imperial Fahrenheit, anything else Kelvin.
            double temp = units.equals("metric") ? celsius : units.equals("imperial") ? celsius * 9 / 5 + 32 : celsius + 273.15;
            // Only these four fields are sent; the real reply carries many more.
            body = String.format(Locale.ROOT, "{\"name\":\"%s\",\"weather\":[{\"main\":\"%s\"}],\"main\":{\"temp\":%.2f},\"cod\":200}",
                    city[0].trim(), city[2].trim(), temp);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Weather stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/weather");
    }
}

// Stands in for two outside servers that cannot be had here: OpenWeatherMap's current-weather API
// (GET /data/2.5/weather?q=<city>&units=<standard|metric|imperial>&appid=<key>, answered from the city table
// cities.csv, temperatures kept in °C and given in the units asked for) and the maker's promo feed
// (POST /third_party_service/app_service.php with form fields appkey and device, answered with the apps of
// apps.json). Run: java stubserver.StubServer [port]; tests call StubServer.start(0).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StubServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.out.println("-Dopenweathermap.base.url=" + base);
        System.out.println("-Dpromo.feed.url=" + base + "/third_party_service/app_service.php");
    }

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/weather", StubServer::weather);
        server.createContext("/third_party_service/app_service.php", StubServer::promoFeed);
        server.start();
        return server;
    }

    static void weather(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        // Only the name before the first comma is matched, case-insensitively, so a country code
        // after it is ignored. appid and lang are never read, so any key is accepted, unlike the
        // real API, which rejects an invalid key with 401.
        String[] city = findCity(query.getOrDefault("q", "").split(",")[0].trim());
        if (city == null) {
            send(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
            return;
        }
        String units = query.getOrDefault("units", "standard");
        double wind = Double.parseDouble(city[10]) * (units.equals("imperial") ? 2.23694 : 1);
        // Answers with fewer fields than the real API, with no id, timezone or wind direction.
        // Sunrise and sunset are the table's UTC times on today's UTC date, whatever the city.
        String json = String.format(Locale.ROOT, "{\"coord\":{\"lon\":%s,\"lat\":%s},"
                        + "\"weather\":[{\"description\":\"%s\",\"icon\":\"%s\"}],"
                        + "\"main\":{\"temp\":%.2f,\"feels_like\":%.2f,\"temp_min\":%.2f,\"temp_max\":%.2f,"
                        + "\"pressure\":%s,\"humidity\":%s},\"visibility\":%s,\"wind\":{\"speed\":%.2f},"
                        + "\"clouds\":{\"all\":%s},\"dt\":%d,\"sys\":{\"country\":\"%s\",\"sunrise\":%d,\"sunset\":%d},"
                        + "\"name\":\"%s\",\"cod\":200}",
                city[3], city[2], city[15], city[16], temperature(city[4], units), temperature(city[5], units),
                temperature(city[6], units), temperature(city[7], units), city[9], city[8], city[12], wind, city[11],
                System.currentTimeMillis() / 1000, city[1], todayUtc(city[13]), todayUtc(city[14]), city[0]);
        send(exchange, 200, json);
    }

    static void promoFeed(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> params = form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
        if (!exchange.getRequestMethod().equals("POST") || !params.containsKey("appkey")) {
            send(exchange, 400, "{\"error\":\"POST appkey and device\"}");
            return;
        }
        send(exchange, 200, new String(read(StubServer.class.getResourceAsStream("apps.json")), StandardCharsets.UTF_8));
    }

    // One row of cities.csv: name,country,lat,lon,temp_c,feels_like_c,temp_min_c,temp_max_c,humidity,pressure,
    // wind_ms,clouds,visibility,sunrise_utc,sunset_utc,description,icon
    static String[] findCity(String name) throws java.io.IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("cities.csv"), StandardCharsets.UTF_8))) {
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                String[] row = line.split(",");
                if (row[0].equalsIgnoreCase(name)) return row;
            }
        }
        return null;
    }

    static double temperature(String celsius, String units) {
        double c = Double.parseDouble(celsius);
        if (units.equals("metric")) return c;
        if (units.equals("imperial")) return c * 9 / 5 + 32;
        return c + 273.15;
    }

    static long todayUtc(String time) {
        return LocalDate.now(ZoneOffset.UTC).atTime(LocalTime.parse(time)).toEpochSecond(ZoneOffset.UTC);
    }

    static Map<String, String> form(String text) throws java.io.IOException {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

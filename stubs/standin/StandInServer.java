/*
 * Stand-in for the two web servers the app calls, which cannot be reached here: OpenWeatherMap's
 * current-weather call (GET /data/2.5/weather, asked by BaiDuLocationUtil) and the version file
 * (GET /version/gjversion.txt, asked by MainActivity). It answers both on loopback, in the JSON
 * shapes WeatherBean and VersionBean read, and anything else with 404. The app reaches it when
 * the settings key_weather_host and key_version_host hold its baseUrl().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInServer {

    /** Clear sky at 293.15 K (20.0 °C). */
    public static final String WEATHER = "{\"weather\":[{\"id\":\"800\",\"main\":\"Clear\","
            + "\"description\":\"clear sky\"}],\"main\":{\"temp\":293.15,\"feels_like\":292.5,"
            + "\"temp_min\":291.15,\"temp_max\":295.15,\"pressure\":1012,\"humidity\":60},"
            + "\"wind\":{\"speed\":\"3.1\",\"deg\":\"120\"},\"clouds\":{\"all\":0}}";
    public static final String VERSION = "{\"force\":0,\"versionCode\":1,\"downloadUrl\":\"\","
            + "\"isOssUpload\":1,\"prompting\":0}";

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Serves on the loopback address at the given port; 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** "http://<loopback address>:<port>", the value for the host settings. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** Path and query of every request received, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().toString());
        // Query ignored: every place and key get one weather; OpenWeatherMap answers 401 without a
        // valid appid.
        String path = exchange.getRequestURI().getPath();
        // OpenWeatherMap sends id, speed and deg as numbers, not strings.
        String body = "/data/2.5/weather".equals(path) ? WEATHER
                : "/version/gjversion.txt".equals(path) ? VERSION : null;
        byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

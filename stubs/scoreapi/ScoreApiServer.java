// Stand-in for the live cricket score API server (not reachable here): a small HTTP server on this machine
// that holds matches, each with its detail and scorecard, read from a JSON data file
// ({"meta": {...}, "matches": [{..., "series": {"id": ...}, "id": ..., "detail": {...}, "scorecard": {...}}]}),
// and answers ApiInterface's calls: GET matches, matchdetail and scorecards?seriesid=&matchid=
// (404 for an unknown match).
package scoreapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ScoreApiServer {
    private final JsonObject data;
    private final HttpServer server;

    public ScoreApiServer(Reader dataFile) throws IOException {
        data = JsonParser.parseReader(dataFile).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
    }

    /** Starts the server; returns its base URL. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonElement body = null;
        if (path.equals("matches")) {
            JsonArray matches = new JsonArray();
            for (JsonElement match : data.getAsJsonArray("matches")) {
                JsonObject listed = match.getAsJsonObject().deepCopy();
                listed.remove("detail");
                listed.remove("scorecard");
                matches.add(listed);
            }
            JsonObject list = new JsonObject();
            list.add("meta", data.get("meta"));
            list.add("matches", matches);
            body = list;
        } else if (path.equals("matchdetail") || path.equals("scorecards")) {
            JsonObject match = find(exchange.getRequestURI().getQuery());
            if (match != null) {
                String part = path.equals("matchdetail") ? "detail" : "scorecard";
                body = match.has(part) ? match.get(part) : new JsonObject();
            }
        }
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject find(String query) {
        String seriesId = null, matchId = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue[0].equals("seriesid")) {
                seriesId = keyValue.length > 1 ? keyValue[1] : "";
            } else if (keyValue[0].equals("matchid")) {
                matchId = keyValue.length > 1 ? keyValue[1] : "";
            }
        }
        for (JsonElement element : data.getAsJsonArray("matches")) {
            JsonObject match = element.getAsJsonObject();
            if (match.get("id").getAsString().equals(matchId)
                    && match.getAsJsonObject("series").get("id").getAsString().equals(seriesId)) {
                return match;
            }
        }
        return null;
    }
}

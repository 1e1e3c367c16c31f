// Stand-in for the app's backend (the real server cannot be reached from here). It serves the three
// endpoints HRetrofitClient calls: GET api/agreement/list, POST api/config/update, POST api/feedback.
// Agreement URLs and update configs come from a JSON data file; received feedback is appended to a log.
// Run: java stubs/backend/BackendServer.java [port] [dataFile] [feedbackLog]
//      (defaults 8089, stubs/backend/data.json, stubs/backend/feedback.log; port 0 picks a free port)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/backend/data.json");
        Path feedbackLog = Path.of(args.length > 2 ? args[2] : "stubs/backend/feedback.log");
        Map<?, ?> data = (Map<?, ?>) Json.parse(Files.readString(dataFile));

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route(server, "GET", "/api/agreement/list", body -> ok(data.get("agreements")));
        route(server, "POST", "/api/config/update", body -> {
            Map<?, ?> configs = (Map<?, ?>) data.get("updateConfigs");
            Object config = configs == null ? null : configs.get(body.get("configKey"));
            Map<String, Object> result = new LinkedHashMap<>();
            if (config != null) {
                result.put("configValue", Json.write(config));
                result.put("status", 1);
            } else {
                result.put("status", 0);
            }
            return ok(result);
        });
        route(server, "POST", "/api/feedback", body -> {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("time", LocalDateTime.now().toString());
            entry.put("content", body.get("content"));
            entry.put("contact", body.get("contact"));
            synchronized (BackendServer.class) {
                Files.writeString(feedbackLog, Json.write(entry) + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            return ok("received");
        });
        server.start();
        System.out.println("Backend stand-in listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("message", "ok");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    interface Handler {
        /** Gets the request's JSON object body (empty for GET) and returns the response body. */
        Object handle(Map<?, ?> body) throws IOException;
    }

    /** Serves one exact path and method; a POST body that is not a JSON object gets 400. */
    private static void route(HttpServer server, String method, String path, Handler handler) {
        server.createContext(path, ex -> {
            if (!ex.getRequestURI().getPath().equals(path)) {
                send(ex, 404, error(404, "not found"));
            } else if (!ex.getRequestMethod().equals(method)) {
                send(ex, 405, error(405, "method not allowed"));
            } else {
                Map<?, ?> body = method.equals("POST") ? readBody(ex) : Map.of();
                if (body == null) {
                    send(ex, 400, error(400, "bad json"));
                } else {
                    send(ex, 200, handler.handle(body));
                }
            }
        });
    }

    /** The request body as a JSON object, or null when it is not one. */
    private static Map<?, ?> readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            Object value = Json.parse(text);
            return value instanceof Map ? (Map<?, ?>) value : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A tiny JSON reader and writer: objects → Map, arrays → List, numbers → Long or Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            Object value = p.value();
            p.skipSpace();
            if (p.i != p.s.length()) throw p.fail("trailing text");
            return value;
        }

        private Object value() {
            skipSpace();
            if (i >= s.length()) throw fail("unexpected end");
            char c = s.charAt(i);
            if (c == '{') return object();
            if (c == '[') return array();
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            return number();
        }

        private Map<String, Object> object() {
            Map<String, Object> m = new LinkedHashMap<>();
            i++;
            skipSpace();
            if (peek() == '}') { i++; return m; }
            while (true) {
                skipSpace();
                if (peek() != '"') throw fail("expected a key");
                String key = string();
                skipSpace();
                expect(':');
                m.put(key, value());
                skipSpace();
                if (peek() == ',') { i++; continue; }
                expect('}');
                return m;
            }
        }

        private List<Object> array() {
            List<Object> list = new ArrayList<>();
            i++;
            skipSpace();
            if (peek() == ']') { i++; return list; }
            while (true) {
                list.add(value());
                skipSpace();
                if (peek() == ',') { i++; continue; }
                expect(']');
                return list;
            }
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            i++;
            while (true) {
                if (i >= s.length()) throw fail("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                if (i >= s.length()) throw fail("unterminated string");
                char e = s.charAt(i++);
                switch (e) {
                    case '"': case '\\': case '/': b.append(e); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'u':
                        if (i + 4 > s.length()) throw fail("bad escape");
                        try {
                            b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        } catch (NumberFormatException ex) {
                            throw fail("bad escape");
                        }
                        i += 4;
                        break;
                    default: throw fail("bad escape");
                }
            }
        }

        /**
         * Takes the longest run of sign, digit, dot and exponent characters, so forms such as +1
         * or 01 are read even though the JSON grammar rejects them. A run with a dot, e or E
         * becomes a Double, any other a Long. A run that does not parse, including an empty one,
         * fails with bad value.
         */
        private Number number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            try {
                if (n.contains(".") || n.contains("e") || n.contains("E")) return Double.parseDouble(n);
                return Long.parseLong(n);
            } catch (NumberFormatException e) {
                throw fail("bad value");
            }
        }

        private char peek() {
            if (i >= s.length()) throw fail("unexpected end");
            return s.charAt(i);
        }

        private void expect(char c) {
            if (peek() != c) throw fail("expected '" + c + "'");
            i++;
        }

        private void skipSpace() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private IllegalArgumentException fail(String why) {
            return new IllegalArgumentException(why + " at " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    switch (c) {
                        case '"': b.append("\\\""); break;
                        case '\\': b.append("\\\\"); break;
                        case '\n': b.append("\\n"); break;
                        case '\r': b.append("\\r"); break;
                        case '\t': b.append("\\t"); break;
                        default:
                            if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                            else b.append(c);
                    }
                }
                b.append('"');
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(o, b);
                }
                b.append(']');
            } else {
                b.append(v); // Number or Boolean
            }
        }
    }
}

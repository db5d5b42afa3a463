package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for all of the app's backend servers (device sign-in, account and billing API,
 * promotions CMS, playlist/EPG/timeshift CDN, VOD catalogs, log server, IP lookup, speed test,
 * payment pages and the live/archive streams), in one small HTTP server on 127.0.0.1. State lives
 * in memory ({@link State}), seeded from stubs/data/seed.json. Payment pages always answer unpaid.
 *
 * <p>Every service is reached at the server root, so each app setting gets {@code http://127.0.0.1:PORT/}:
 * <ul>
 * <li>hlsclient auth base ({@code R.string.o}/{@code n}, {@code EndpointConfig.baseUrl}) and the
 *     category-icon CDN → {@code http://127.0.0.1:PORT/} ({@code /v4.3/hlsclient/auth}, {@code /cdn/...})</li>
 * <li>QR sign-in {@code https://auth.example/v3/hlsclient/qr/get} → {@code http://127.0.0.1:PORT/v3/hlsclient/qr/get}</li>
 * <li>custom (IP) auth {@code https://custom-auth.example/} → {@code http://127.0.0.1:PORT/}</li>
 * <li>B2C account API ({@code R.string.k}/{@code j}) and mystery activation → {@code http://127.0.0.1:PORT/}</li>
 * <li>CMS ({@code R.string.W}) → {@code http://127.0.0.1:PORT} (the app adds {@code /})</li>
 * <li>QR payment API (the fixed base in {@code AuthB2CModule}) → {@code http://127.0.0.1:PORT} ({@code /api/request})</li>
 * <li>playlist CDN ({@code https://tvlists.example}), {@code https://cdn.example/} (approve/unhold,
 *     second-transcoder list), EPG ({@code https://tvguide.example}), Mediateka
 *     ({@code https://streams.example}), VOD base ({@code https://epg.example}), images
 *     ({@code https://images.example}), timeshift default → {@code http://127.0.0.1:PORT}</li>
 * <li>log server {@code http://logs.example:3100/} → {@code http://127.0.0.1:PORT/} ({@code /loki/api/v1/push})</li>
 * <li>IP lookup {@code https://media.example/myip.html} → {@code http://127.0.0.1:PORT/myip.html}</li>
 * <li>speed test {@code https://cdn01.media.example/monitoring/stream?_=$randnum} →
 *     {@code http://127.0.0.1:PORT/monitoring/stream?_=$randnum}; {@code -Dstub.speed=MBITS} sends it at that link
 *     speed (a slow line), else at once</li>
 * </ul>
 * The sign-in answer points playlist, EPG, timeshift and VOD back at the host the request came to.
 *
 * <p>Start: {@code java -Dstub.port=8089 -Dstub.data=stubs/data/seed.json -cp <classes>:<gson.jar> stubserver.StubServer}.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** A response: status, content type, body and extra headers. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** The link speed the body goes out at, in Mbit/s; 0 sends it at once. */
        int mbits;

        Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        Resp header(String name, String value) { headers.put(name, value); return this; }
    }

    /** Thrown by a handler to answer at once with the given response (an error the app checks). */
    static final class Fail extends RuntimeException {
        final Resp resp;

        Fail(Resp resp) { super(null, null, false, false); this.resp = resp; }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    /** One request: path groups, query and form parameters, body. */
    static final class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final String body;
        Matcher m;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            // The raw target: a path starting with "//" (base URL joined with a leading "/") is no authority here.
            String target = ex.getRequestURI().toString().replaceFirst("^https?://[^/]*", "");
            int q = target.indexOf('?');
            path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(q < 0 ? null : target.substring(q + 1));
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (!"GET".equals(ex.getRequestMethod()) && (type == null || !type.contains("json"))) parse(body);
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                params.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String g(int group) { return m.group(group); }

        int gi(int group) { return Integer.parseInt(m.group(group)); }

        String p(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** An integer parameter, or the given B2C error code when it is missing or not a number. */
        int num(String name, int failCode) {
            try {
                return (int) Double.parseDouble(params.get(name));
            } catch (RuntimeException e) {
                throw b2c(failCode, "Parameter " + name + " is missing or not a number");
            }
        }

        /** An integer parameter, or the fallback when it is missing or not a number. */
        int opt(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** Scheme and host this request came to, e.g. http://127.0.0.1:8089 */
        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        String ip() { return ex.getRemoteAddress().getAddress().getHostAddress(); }
    }

    private record Route(Pattern pattern, Handler handler) {}

    private final State state;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    boolean verbose;

    private StubServer(State state) {
        this.state = state;
        new Auth(state).register(this);
        new Account(state).register(this);
        new Content(state).register(this);
        on("/loki/api/v1/push", r -> {
            state.logs.add(r.body);
            return new Resp(204, "text/plain", new byte[0]);
        });
        on("/myip\\.html", r -> text(200, r.ip()));
        on("/monitoring/stream", r -> {
            Resp resp = new Resp(200, "application/octet-stream", new byte[1 << 20]).header("Node", "stub-node-1");
            resp.mbits = Integer.getInteger("stub.speed", 0);
            return resp;
        });
        on("/img/([\\w.-]+)\\.png", r -> image(r.g(1)));
    }

    /** Starts a server on 127.0.0.1 with state from the seed; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(State.load());
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(Integer.getInteger("stub.port", 8089));
        s.verbose = true;
        System.out.println("Stand-in server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** The in-memory state; tests use it to look at or change what the server holds. */
    public State state() { return state; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void on(String regex, Handler h) { routes.add(new Route(Pattern.compile(regex), h)); }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req(ex);
            resp = text(404, "No such call: " + r.path);
            for (Route route : routes) {
                r.m = route.pattern.matcher(r.path);
                if (r.m.matches()) {
                    resp = call(route.handler, r);
                    break;
                }
            }
            if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.status);
        } catch (Exception e) {
            e.printStackTrace();
            resp = text(500, String.valueOf(e));
        }
        for (Map.Entry<String, String> h : resp.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            int chunk = resp.mbits > 0 ? resp.mbits * 12_500 : Math.max(resp.body.length, 1); // 1/10 s of the link
            for (int i = 0; i < resp.body.length; i += chunk) {
                out.write(resp.body, i, Math.min(chunk, resp.body.length - i));
                if (resp.mbits > 0) try { Thread.sleep(100); } catch (InterruptedException e) { return; }
            }
        }
    }

    private Resp call(Handler h, Req r) throws Exception {
        try {
            synchronized (state) { // answers are serialized under the lock too: they may hold live state
                Object result = h.handle(r);
                return result instanceof Resp ? (Resp) result : json(200, result);
            }
        } catch (Fail f) {
            return f.resp;
        }
    }

    // ---- helpers shared by the handlers ----

    /** An ordered JSON object from key/value pairs; null values are left out of the output. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Resp json(int status, Object body) {
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Resp text(int status, String body) {
        return new Resp(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** A B2C API error: {@code {"code": code, "msg": msg}} with HTTP 200, as the account API answers. */
    static Fail b2c(int code, String msg) { return new Fail(json(200, o("code", code, "msg", msg))); }

    /** A successful B2C answer {@code {"code":200,"msg":"OK","response":...}}. */
    static Map<String, Object> ok(Object response) { return o("code", 200, "msg", "OK", "response", response); }

    /** A solid placeholder image whose colour comes from its name. */
    static Resp image(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Resp(200, "image/png", out.toByteArray());
    }
}

/*
 * Stand-in for the app's backend, which cannot be had here: a small REST server on the JDK's
 * com.sun.net.httpserver that serves every endpoint the app's Retrofit services call, under both
 * bases api/v1/ and api/v2/, with its state in memory (see Store). Start it on its own with
 * main (port from the first argument or -Dstubserver.port, default 8089), or from tests with
 * start()/stop()/reset(); lastSmsCode(mobile) gives a test the code the server "sent".
 */
package sd.aqar.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StubServer {
    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static Store store;
    private static final List<String> requests = new ArrayList<>();

    /** An answer other than 200: the app reads {"message": …} with the HTTP status. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request as the handlers see it. */
    static class Req {
        String method, path, token, lang;
        final JsonObject query = new JsonObject();
        JsonObject json = new JsonObject();
        Multipart multipart;
        byte[] body;

        String q(String key) {
            String v = Store.str(query, key);
            return v == null || v.isEmpty() ? null : v;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", DEFAULT_PORT);
        start(port);
        System.out.println("[stub-server] listening on " + baseUrl());
    }

    /** Starts on 8089; does nothing when already running. */
    public static synchronized void start() throws IOException {
        start(DEFAULT_PORT);
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        store = new Store(new Lookups(), "http://127.0.0.1:" + port + "/");
        server = bind(port);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    /**
     * Binds the port. When a copy of this class in another class loader (another Robolectric
     * sandbox) holds it, that copy is asked to stop first.
     */
    private static HttpServer bind(int port) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (java.net.BindException e) {
                if (attempt == 20) throw e;
                try {
                    if (attempt == 0) new java.net.URL("http://127.0.0.1:" + port + "/__stop").openStream().close();
                } catch (IOException ignored) {
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Forgets every user, token, code, property, message … and seeds afresh. */
    public static synchronized void reset() {
        if (store != null) store = new Store(new Lookups(), store.base);
        synchronized (requests) {
            requests.clear();
        }
    }

    /** The requests served since the last reset, as "METHOD /path?query", in order. */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code made for a mobile (log-in, mobile change or support regenerate), or null. */
    public static String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastCode(mobile);
        }
    }

    /** What the app posted to a kept endpoint ("feedbacks", "support_requests", …), as JSON texts in order. */
    public static String received(String what) {
        synchronized (store) {
            return String.valueOf(store.kept.get(what));
        }
    }

    /** Adds or changes a row of states/cities/neighborhoods/blocks, stamped now (JSON object text). */
    public static void putLookup(String table, String jsonRow) {
        synchronized (store) {
            store.lookups.put(table, new JsonParser().parse(jsonRow).getAsJsonObject());
        }
    }

    /** Makes every SMS code the server holds expire now (their time ran out). */
    public static void expireCodes() {
        synchronized (store) {
            for (JsonObject c : store.codes) c.addProperty("expire_at", Lookups.now());
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        Store s = store;
        if (ex.getRequestURI().getPath().equals("/__stop")) new Thread(StubServer::stop).start();
        try {
            Req r = read(ex);
            Object answer;
            synchronized (s) {
                answer = route(s, r);
            }
            if (answer instanceof Multipart.FilePart) {
                Multipart.FilePart f = (Multipart.FilePart) answer;
                out = f.data;
                type = f.contentType.contains("*") ? java.net.URLConnection.guessContentTypeFromName(f.filename) : f.contentType;
            } else {
                out = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = error(f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            out = error("Bad request: " + e);
        }
        System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        synchronized (requests) {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/api/v[12]/", "").replaceAll("^/|/$", "");
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) r.query.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        r.lang = "ar".equals(ex.getRequestHeaders().getFirst("lang")) ? "ar" : "en";
        if (auth != null) r.token = auth.replaceFirst("^Bearer ", "").trim();
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            r.body = buf.toByteArray();
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            r.multipart = new Multipart(ct, r.body);
        } else if (r.body.length > 0) {
            JsonElement e = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
        }
        return r;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    /** Method and path to the store; "{id}" is the last path segment. */
    private static Object route(Store s, Req r) {
        String[] seg = r.path.split("/");
        String id = seg[seg.length - 1];
        s.lang = r.lang;
        String head = seg.length > 1 ? r.path.substring(0, r.path.lastIndexOf('/')) : r.path;
        switch (r.method + " " + r.path) {
            case "GET states": case "GET cities": case "GET neighborhoods": case "GET blocks":
                return s.named(s.lookups.changedSince(r.path, r.q("updated_at")));
            case "GET category_attributes_types": return s.categoryAttributes(r);
            case "GET auth/mobile": return s.requestLoginCode(r.q("mobile"));
            case "POST auth/mobile": return s.verifyLoginCode(r);
            case "GET auth/facebook": return s.facebookLogin(r);
            case "DELETE auth/logout": return s.logout(r);
            case "POST mobile_codes": return s.verifyMobileChange(r);
            case "GET mobile_codes": return s.mobileCodes(r);
            case "GET support_mobile_codes": return s.regenerateCode(r);
            case "POST support_mobile_codes": return s.smsNotReceived(r);
            case "POST support_requests": return s.keep("support_requests", r);
            case "POST feedbacks": return s.feedback(r);
            case "PUT update_mobile": return s.updateMobile(r);
            case "POST notification_tokens": return s.notificationToken(r);
            case "GET property_ads": return s.ads();
            case "POST properties/find": return s.find(r);
            case "POST properties": return s.addProperty(r);
            case "POST dashboard/properties": return s.dashboard(r);
            case "GET favorite_properties": return s.favorites(r);
            case "POST favorite_properties": return s.favorite(r);
            case "POST property_views": return s.view(r);
            case "POST property_calls": return s.call(r);
            case "GET conversations": return s.conversations(r);
            case "GET messages": return s.messages(r);
            case "POST messages": return s.sendMessage(r);
            default:
        }
        switch (r.method + " " + head) {
            case "GET users": return s.user(id);
            case "PUT users": return s.updateUser(r, id);
            case "GET properties": return s.property(id);
            case "POST properties": return s.updateProperty(r, id);
            case "DELETE favorite_properties": return s.unfavorite(r, id);
            case "GET is_favorite": return s.isFavorite(r, id);
            case "PUT dashboard/properties_supervise": return s.supervise(r, id);
            case "PUT dashboard/properties_manage": return s.manage(r, id);
            case "PUT conversations": return s.markSeen(r, id);
            case "GET files": return s.file(id);
            default:
                throw new Fail(404, "Not found: " + r.method + " " + r.path);
        }
    }
}

// Stand-in for the app's REST backend: an HTTP server on loopback that routes the app's calls to the in-memory Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RestServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A route's work: returns the object written as the 200 JSON body, or throws ApiError. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final Store mStore = new Store();
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final int mRequestedPort;
    private HttpServer mServer;
    private ExecutorService mExecutor;

    public RestServer(int port) {
        mRequestedPort = port;
        AccountRoutes.register(this);
        FeedRoutes.register(this);
        PlaceRoutes.register(this);
    }

    /** Paths are stored without the trailing slash, since the app is inconsistent about it. */
    void route(String method, String path, Handler handler) {
        mRoutes.put(method + " " + trim(path), handler);
    }

    private static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    public void start() {
        try {
            mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), mRequestedPort), 0);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        mServer.createContext("/", this::handle);
        // Daemon threads, so a test JVM that forgets stop() still exits.
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "rest-stub");
            t.setDaemon(true);
            return t;
        });
        mServer.setExecutor(mExecutor);
        mServer.start();
        mStore.baseUrl = "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mExecutor.shutdownNow();
            mServer = null;
        }
    }

    public int getPort() {
        return mServer == null ? mRequestedPort : mServer.getAddress().getPort();
    }

    public Store getStore() {
        return mStore;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = trim(ex.getRequestURI().getPath());
            if (path.startsWith("/media/")) {
                serveMedia(ex, path.substring(7));
                return;
            }
            Handler h = mRoutes.get(ex.getRequestMethod() + " " + path);
            if (h == null) {
                throw new ApiError(404, 404, "Unknown route " + ex.getRequestMethod() + " " + path);
            }
            Req req = new Req(ex, mStore);
            synchronized (mStore) {
                body = h.handle(req);
            }
            if (body instanceof Map && !((Map<?, ?>) body).containsKey("success")) {
                // Every caller that checks the body looks for "success" in it.
                Map<String, Object> copy = new LinkedHashMap<>();
                copy.put("success", "success");
                copy.putAll((Map<String, Object>) body);
                body = copy;
            }
        } catch (ApiError e) {
            status = e.status;
            body = Store.m("code", e.code, "error", e.getMessage(), "errors", e.errors);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Store.m("code", 500, "error", String.valueOf(e), "errors", new LinkedHashMap<>());
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void serveMedia(HttpExchange ex, String id) throws IOException {
        Store.Media media;
        synchronized (mStore) {
            media = mStore.media.get(id);
        }
        if (media == null) {
            send(ex, 404, "application/json", "{\"code\":404,\"error\":\"No such file\",\"errors\":{}}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, media.type, media.bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An error answer: HTTP status plus the {code, error, errors} body that WrappedCallback reads. */
    static class ApiError extends RuntimeException {
        final int status;
        final int code;
        final Map<String, String> errors;

        ApiError(int status, int code, String message) {
            this(status, code, message, new LinkedHashMap<>());
        }

        ApiError(int status, int code, String message, Map<String, String> errors) {
            super(message);
            this.status = status;
            this.code = code;
            this.errors = errors;
        }
    }

    static class Upload {
        String filename;
        String type;
        byte[] bytes;
    }

    /** One request: query, form and multipart values under one lookup, plus the caller's session. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        final String timezone;
        final Store store;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            this.timezone = ex.getRequestHeaders().getFirst("X-TorveVan-Timezone");
            parseUrlEncoded(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        private void parseUrlEncoded(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key.trim(), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delimiter, headersEnd);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                String type = "";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                if (filename != null) {
                    Upload upload = new Upload();
                    upload.filename = filename;
                    upload.type = type;
                    upload.bytes = content;
                    files.put(name, upload);
                } else if (name != null) {
                    String value = new String(content, StandardCharsets.UTF_8);
                    // @Part String values go through the Gson converter and arrive JSON-quoted.
                    if (type.contains("json") && value.startsWith("\"")) {
                        value = GSON.fromJson(value, String.class);
                    }
                    params.put(name, value);
                }
                pos = next;
            }
        }

        private static String headerParam(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** A parameter, or null when absent or empty. */
        String p(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String name) {
            String v = p(name);
            if (v == null) {
                throw new ApiError(400, 10, "Missing " + name, Store.errors(name, "This field is required"));
            }
            return v;
        }

        int i(String name, int def) {
            try {
                return p(name) == null ? def : (int) Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Double d(String name) {
            try {
                return p(name) == null ? null : Double.valueOf(p(name));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        boolean b(String name) {
            return "true".equals(p(name)) || "1".equals(p(name));
        }

        /** The list parameters arrive as JSON array text, or as one plain id. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            String v = p(name);
            if (v == null) {
                return out;
            }
            if (v.trim().startsWith("[")) {
                for (JsonElement e : new JsonParser().parse(v).getAsJsonArray()) {
                    out.add(e.getAsString());
                }
            } else {
                for (String s : v.split(",")) {
                    if (!s.trim().isEmpty()) {
                        out.add(s.trim());
                    }
                }
            }
            return out;
        }

        ZoneId zone() {
            try {
                return timezone == null ? ZoneId.of("UTC") : ZoneId.of(timezone);
            } catch (Exception e) {
                return ZoneId.of("UTC");
            }
        }

        /** The signed-in member; anonymous sessions get 92 (login required). */
        Store.User user() {
            Store.User u = viewer();
            if (u == null) {
                throw new ApiError(401, 92, "Please log in to do this");
            }
            return u;
        }

        /** The caller, or null for an anonymous session; unknown tokens get 92, deactivated accounts 89, ended sessions 64. */
        Store.User viewer() {
            String token = p("token");
            if (token != null && store.revoked.containsKey(token)) {
                throw new ApiError(401, 89, "This account has been deactivated");
            }
            if (token != null && store.ended.containsKey(token)) {
                throw new ApiError(401, 64, "Your password was changed on another device; please log in again");
            }
            String id = token == null ? null : store.tokens.get(token);
            if (id == null) {
                throw new ApiError(401, 92, "Login required");
            }
            return id.isEmpty() ? null : store.users.get(id);
        }
    }

    /** Starts the REST stand-in and the chat stand-in on one user and token store. */
    public static void main(String[] args) throws Exception {
        RestServer server = new RestServer(Integer.getInteger("stub.rest.port", 8080));
        server.start();
        System.out.println("REST stand-in listening on http://127.0.0.1:" + server.getPort() + "/");
        stubserver.xmpp.XmppServer chat = new stubserver.xmpp.XmppServer(
                Integer.getInteger("stub.xmpp.port", 5222), server.getStore(), "xmpp.example");
        chat.start();
        System.out.println("XMPP stand-in listening on 127.0.0.1:" + chat.getPort());
    }
}

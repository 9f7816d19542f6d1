// Stand-in for the app's backend: a small JDK HTTP server reached through the JVM proxy setting, routing on host+path.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {
    public static final Gson GSON = new Gson();
    static final String[] AREAS = {"Account", "Web", "Home", "Market", "CloudHook", "CloudOrder", "FreeRoot", "Script", "Vip", "Start"};
    private static Backend shared;

    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** A request: query and form (or JSON body) params, case-insensitive names. */
    public static class Req {
        public String method, host, path, body;
        public final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        public String s(String k) {
            return p.get(k);
        }

        public long l(String k, long def) {
            String v = p.get(k);
            try {
                return v == null ? def : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int i(String k, int def) {
            return (int) l(k, def);
        }
    }

    /** A raw answer: status and body text. */
    public static class Reply {
        final int status;
        final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A user of the shared store; areas read and write it. */
    public static class User {
        public long UserID;
        public String UserName, Phone, Password, NickName;
        public int IsVip;
        /** VipApi: the VIP's end ("yyyy-MM-dd"), the account id of the user centre, and 1 for a script author. */
        public String VIPExpireTime;
        public long UCID;
        public int IsAuthor;
        /** The device code of the user's login session (AccountApi); "" once logged out. */
        public String Device;
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> lists = new ConcurrentHashMap<>();
    public final List<User> users = Collections.synchronizedList(new ArrayList<User>());
    private HttpServer server;
    private ExecutorService pool;

    /** Starts once per class loader and points the JVM's HTTP proxy at it; https URLs go as plain http (like a proxy the phone trusts). */
    public static synchronized Backend shared() throws Exception {
        if (shared == null) {
            shared = new Backend();
            shared.start();
            try {
                URL.setURLStreamHandlerFactory(p -> !"https".equals(p) ? null : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        return new URL("http", u.getHost(), u.getPort(), u.getFile()).openConnection();
                    }
                });
            } catch (Error alreadySet) {
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(shared.port()));
        return shared;
    }

    public void start() throws Exception {
        for (String a : AREAS) {
            try {
                Class.forName("backend." + a + "Api").getMethod("register", Backend.class).invoke(null, this);
            } catch (ClassNotFoundException ignored) {
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Registers (or replaces) the handler of a URL, e.g. an HttpConstants value; scheme, query and case don't count. */
    public void on(String url, Handler h) {
        routes.put(key(url), h);
    }

    /** A named list in the shared store (orders, claims...). */
    @SuppressWarnings("unchecked")
    public <T> List<T> list(String name) {
        return (List<T>) lists.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public User user(long id) {
        synchronized (users) {
            for (User u : users) if (u.UserID == id) return u;
        }
        return null;
    }

    /** Reads a data file shipped in stubs/server/data. */
    public static <T> T data(String file, Type type) throws Exception {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + file)) {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        }
    }

    /** model.ResultWrapper shape: code 1 with data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = fail(1, "");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** Data of a ResultForPageWrapper: the page of `all` asked by CurrentPage/PageSize (Rdata) and its PageInfo (Pages). */
    public static Map<String, Object> page(List<?> all, Req q) {
        int size = Math.max(1, q.i("PageSize", 10)), cur = Math.max(1, q.i("CurrentPage", 1));
        int from = Math.min(all.size(), (cur - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> pages = new LinkedHashMap<>();
        pages.put("CurrentPage", cur);
        pages.put("PageSize", size);
        pages.put("DataCount", all.size());
        pages.put("IsLastPage", to >= all.size() ? 1 : 0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Rdata", new ArrayList<>(all.subList(from, to)));
        d.put("Pages", pages);
        return d;
    }

    static String key(String url) {
        String s = url.toLowerCase();
        int i = s.indexOf("://");
        if (i >= 0) s = s.substring(i + 3);
        i = s.indexOf('?');
        if (i >= 0) s = s.substring(0, i);
        s = s.replaceAll("/+", "/");
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    private void serve(HttpExchange ex) {
        try {
            Req q = new Req();
            URI u = ex.getRequestURI();
            q.method = ex.getRequestMethod();
            q.host = u.getHost() != null ? u.getHost() : ex.getRequestHeaders().getFirst("Host");
            q.path = u.getPath();
            parse(q.p, u.getRawQuery());
            q.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (q.body.trim().startsWith("{")) {
                JsonObject o = JsonParser.parseString(q.body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet())
                    q.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else {
                parse(q.p, q.body);
            }
            Handler h = routes.get(key(q.host + q.path));
            Object r = h == null ? null : h.handle(q);
            if (r == null) send(ex, 404, "not found");
            else if (r instanceof Reply) send(ex, ((Reply) r).status, ((Reply) r).body);
            else if (r instanceof byte[]) sendFile(ex, (byte[]) r);
            else send(ex, 200, r instanceof String ? (String) r : GSON.toJson(r));
        } catch (Exception e) {
            send(ex, 500, String.valueOf(e));
        }
    }

    private static void parse(Map<String, String> m, String s) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String body) {
        send(ex, status, body.getBytes(StandardCharsets.UTF_8), (body.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
    }

    /** A file (byte[] handler result); a Range request ("bytes=N-", a continued download) gets 206 and the rest from N. */
    private static void sendFile(HttpExchange ex, byte[] b) {
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        if (range != null) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (b.length - 1) + "/" + b.length);
        send(ex, range == null ? 200 : 206, Arrays.copyOfRange(b, from, b.length), "application/octet-stream");
    }

    /** A file (byte[] handler result) or text, with its Content-Length. */
    private static void send(HttpExchange ex, int status, byte[] b, String type) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, b.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }
}

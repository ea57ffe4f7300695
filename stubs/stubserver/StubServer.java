// Stand-in for the app's GraphQL server, written for this project (the real server can't be had).
// This file: the HTTP server on 127.0.0.1, started by the tests and by the start command. It
// answers POST /graphql (JSON {query, variables}, or the multipart photo upload), the analytics
// posts (any other POST), the stand-in payment pages under /pay/ (always unpaid), and the images
// its data points at (/img/, /avatar/). Tests may also use the few accessors below; nothing in the
// app calls them.
package stubserver;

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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Store store;
    private final Map<String, Gql.Resolver> resolvers = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        AccountHandlers.register(resolvers, store);
        CatalogHandlers.register(resolvers, store);
        PurchaseHandlers.register(resolvers, store);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        System.out.println("[stubserver] listening on " + baseUrl);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the server by itself: java stubserver.StubServer [port] (default 0, any free port). */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Thread.currentThread().join();
    }

    /** E.g. "http://127.0.0.1:PORT/"; the app's "graphql" path is relative to it. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ------------------------------------------------------------ for tests' own calls only

    /** The last SMS code sent to a phone (any format, digits count) or e-mail; null if none. */
    public String lastSmsCode(String phoneOrEmail) {
        synchronized (store) {
            return store.smsCodes.get(Store.contactKey(phoneOrEmail));
        }
    }

    /** The password restorePassword last sent to a phone or e-mail; null if none. */
    public String lastRestoredPassword(String phoneOrEmail) {
        synchronized (store) {
            return store.sentPasswords.get(Store.contactKey(phoneOrEmail));
        }
    }

    /** The only way a card payment becomes paid: as if the gateway had confirmed it. */
    public void markPaid(String transactionId) {
        synchronized (store) {
            Store.Txn t = store.txns.get(transactionId);
            if (t == null) throw new IllegalArgumentException("no transaction " + transactionId);
            store.expire(t);
            if (!t.status.equals("RESERVED") && !t.status.equals("PENDING_PAYMENT") && !t.status.equals("PAID")) {
                throw new IllegalStateException("transaction " + transactionId + " is " + t.status);
            }
            store.completePayment(t);
        }
    }

    /** RESERVED, PENDING_PAYMENT, PAID, CANCELLED or EXPIRED; null for an unknown id. */
    public String transactionStatus(String transactionId) {
        synchronized (store) {
            Store.Txn t = store.txns.get(transactionId);
            if (t == null) return null;
            store.expire(t);
            return t.status;
        }
    }

    /** Moves a showtime to another start, its length kept (e.g. one that starts soon, to test the sales window). */
    public void moveShowtime(String showtimeId, long beginMillis) {
        synchronized (store) {
            Store.Showtime st = store.showtime(showtimeId);
            st.end = beginMillis + (st.end - st.begin);
            st.begin = beginMillis;
        }
    }

    /** As if the user had followed the link in the confirmation e-mail. */
    public void confirmEmail(String email) {
        synchronized (store) {
            Store.User u = store.userByLogin(email);
            if (u == null) throw new IllegalArgumentException("no user with e-mail " + email);
            u.emailConfirmed = true;
        }
    }

    /** Makes updateBlock answer blockAccess = true (or false again). */
    public void setAppBlocked(boolean blocked) {
        synchronized (store) {
            store.updateBlock.addProperty("blockAccess", blocked);
        }
    }

    /** Root field names of every GraphQL request so far, in order. */
    public List<String> operations() {
        synchronized (store) {
            return new ArrayList<>(store.operations);
        }
    }

    /** The data of every issueReport so far (the feed's voting card), in order. */
    public List<JsonObject> issueReports() {
        synchronized (store) {
            return new ArrayList<>(store.issueReports);
        }
    }

    // ------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/graphql") && method.equals("POST")) {
                graphql(ex);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("/avatar/")) {
                byte[] photo = null;
                synchronized (store) {
                    Store.User u = store.users.get(path.substring("/avatar/".length()).replace(".png", ""));
                    if (u != null) photo = u.photo;
                }
                if (photo == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", photo);
            } else if (path.startsWith("/pay/")) {
                drain(ex);
                String html = "<html><head><meta charset=\"UTF-8\"></head><body><h1>Оплата не завершена</h1>"
                        + "<p>Stand-in payment gateway: the payment stays unpaid.</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST")) {
                drain(ex); // analytics
                send(ex, 200, "application/json; charset=utf-8", "{}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "text/plain; charset=utf-8", "cinema stub server".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void graphql(HttpExchange ex) throws IOException {
        byte[] body = drain(ex);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> context = new HashMap<>();
        String query;
        JsonObject variables = null;
        String operationName = null;
        // The "map" part of the GraphQL multipart request convention is stored among the text
        // fields but never read here, so a file is not placed into the variables it maps to:
        // resolvers find it only in the context, under "file:" plus its part name, or under "file"
        // for the first file part.
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Map<String, String> fields = new HashMap<>();
            multipart(body, type, fields, context);
            query = fields.get("query");
            if (fields.containsKey("variables")) variables = object(fields.get("variables"));
            if (query == null && fields.containsKey("operations")) {
                JsonObject ops = object(fields.get("operations"));
                query = Store.str(ops, "query");
                variables = ops.has("variables") && ops.get("variables").isJsonObject() ? ops.getAsJsonObject("variables") : variables;
            }
        } else {
            JsonObject req = object(new String(body, StandardCharsets.UTF_8));
            query = Store.str(req, "query");
            if (req.has("variables") && req.get("variables").isJsonObject()) variables = req.getAsJsonObject("variables");
            operationName = Store.str(req, "operationName");
        }
        JsonObject response;
        synchronized (store) {
            response = Gql.execute(query, variables, operationName, resolvers, context, store.operations);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(response).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject object(String json) {
        try {
            JsonElement e = JsonParser.parseString(json == null || json.isEmpty() ? "{}" : json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** multipart/form-data: text parts into fields; file parts into context as "file:<name>" (and "file"). */
    private static void multipart(byte[] body, String contentType, Map<String, String> fields, Map<String, Object> context) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // the CRLF before the boundary
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, Math.max(contentStart, contentEnd));
            Matcher nm = NAME.matcher(headers);
            String name = nm.find() ? nm.group(1) : "";
            if (FILENAME.matcher(headers).find() || headers.toLowerCase().contains("content-type: image/")) {
                context.put("file:" + name, content);
                context.putIfAbsent("file", content);
            } else {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] drain(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ------------------------------------------------------------ placeholder images

    /** A plain one-colour PNG per name (posters 2:3, the rest 16:9), made without AWT. */
    private byte[] image(String path) {
        synchronized (store) {
            return store.images.computeIfAbsent(path, p -> {
                boolean tall = p.contains("poster") || p.contains("-big") || p.contains("-hq") || p.contains("-promo");
                int w = tall ? 200 : 320;
                int h = tall ? 300 : 180;
                int hash = p.hashCode();
                return png(w, h, (hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff);
            });
        }
    }

    static byte[] png(int w, int h, int r, int g, int b) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(r);
                raw.write(g);
                raw.write(b);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}

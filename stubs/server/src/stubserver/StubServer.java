/*
 * The replacement of the app's backend, for tries and tests: a small HTTP server on 127.0.0.1 that
 * answers every path of the app's Retrofit interfaces (cn.melbelia.ttx_student.api) from a state
 * kept in memory and seeded from stubs/server/data.json, takes the qiniu SDK's form uploads and
 * serves the files back, and serves the HTML pages the app opens.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PAGE = Pattern.compile("/view/article/(\\d+)\\.jhtml");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Routes.Route> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String dataPath = System.getProperty("ttx.server.data", "stubs/server/data.json");
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataPath)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        store = new Store(data, base);
        new Routes(store).register(routes);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server with a fresh state on 127.0.0.1 (port 0 takes a free one). */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("the server cannot start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last phone code made for this phone number, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            Store.PhoneCode code = store.phoneCodes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /** Publishes a new app version: the version check then offers it to older apps. */
    public void publishVersion(int versionCode) {
        synchronized (store) {
            store.data.getAsJsonObject("appVersion").addProperty("versionCode", versionCode);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(Integer.parseInt(System.getProperty("ttx.server.port", "8088")));
        System.out.println("ttx server on " + server.store.base);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher page = PAGE.matcher(path);
            if (method.equals("GET") && path.startsWith("/files/")) {
                file(ex, URLDecoder.decode(path.substring("/files/".length()), "UTF-8"));
            } else if (method.equals("GET") && page.matches()) {
                page(ex, page.group(1));
            } else if (method.equals("POST") && path.equals("/") && type != null
                    && type.startsWith("multipart/form-data")) {
                upload(ex, type);
            } else if (method.equals("POST") && routes.containsKey(path.substring(1))) {
                api(ex, routes.get(path.substring(1)));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Routes.Route route) throws IOException {
        Map<String, String> form = form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
        Routes.Req req = new Routes.Req(form, ex.getRequestHeaders().getFirst("sessionId"), store);
        Object body;
        synchronized (store) {
            try {
                Object answer = route.answer(req);
                if (answer instanceof Routes.Bare) {
                    body = ((Routes.Bare) answer).body;
                } else {
                    body = envelope("1", "操作成功", answer);
                }
            } catch (Routes.Fail f) {
                body = envelope(f.code, f.getMessage(), null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> envelope(String code, String message, Object object) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("object", object);
        return m;
    }

    /** An application/x-www-form-urlencoded body; a field left out is absent. */
    static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private void file(HttpExchange ex, String key) throws IOException {
        byte[] bytes;
        String type;
        synchronized (store) {
            bytes = store.files.get(key);
            type = store.fileTypes.get(key);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type != null ? type : sniff(bytes), bytes);
    }

    private static String sniff(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    private void page(HttpExchange ex, String id) throws IOException {
        String html;
        synchronized (store) {
            html = Routes.page(store, id);
        }
        if (html == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- qiniu form upload

    /**
     * The qiniu SDK's form upload: a multipart POST to the upload host's root with the fields
     * token, key (left out when the caller gives none), crc32 and file. The answer is the JSON
     * {"key","hash"} with HTTP 200; the SDK counts it as done on 200 with a JSON body.
     */
    private void upload(HttpExchange ex, String contentType) throws IOException {
        Map<String, Part> parts = multipart(read(ex.getRequestBody()), contentType);
        Part file = parts.get("file");
        Part token = parts.get("token");
        if (file == null || token == null) {
            uploadAnswer(ex, 400, error("file or token missing"));
            return;
        }
        String key = parts.containsKey("key") ? parts.get("key").text() : null;
        JsonObject upload = store.data.getAsJsonObject("upload");
        String refused = checkToken(token.text(), key, upload.get("accessKey").getAsString(),
                upload.get("secretKey").getAsString(), upload.get("bucket").getAsString());
        if (refused != null) {
            uploadAnswer(ex, 401, error(refused));
            return;
        }
        if (parts.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(file.data);
            if (!String.valueOf(crc.getValue()).equals(parts.get("crc32").text())) {
                uploadAnswer(ex, 406, error("crc32 not match"));
                return;
            }
        }
        String hash = etag(file.data);
        if (key == null) {
            key = hash;
        }
        synchronized (store) {
            // This stub always overwrites a stored file under the same key. Qiniu does so only
            // when the token's scope is "bucket:key"; with a bare "bucket" scope it is insert-only
            // and refuses a key that already exists.
            store.files.put(key, file.data);
            if (file.type != null && !file.type.startsWith("application/octet-stream")) {
                store.fileTypes.put(key, file.type);
            } else {
                store.fileTypes.remove(key);
            }
        }
        // This stub always answers with key and hash. Qiniu sends the policy's returnBody instead
        // when the token sets one.
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("key", key);
        answer.put("hash", hash);
        uploadAnswer(ex, 200, answer);
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", message);
        return m;
    }

    private void uploadAnswer(HttpExchange ex, int status, Object body) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", Store.token(8));
        send(ex, status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** An upload token is accessKey:sign:policy, sign = urlsafe-base64(HMAC-SHA1(secretKey, policy)). */
    static String makeToken(String accessKey, String secretKey, String bucket, long deadline) {
        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("scope", bucket);
        policy.put("deadline", deadline);
        String encoded = Base64.getUrlEncoder().encodeToString(GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return accessKey + ":" + sign(secretKey, encoded) + ":" + encoded;
    }

    private static String checkToken(String token, String key, String accessKey, String secretKey, String bucket) {
        String[] t = token.split(":");
        if (t.length != 3 || !t[0].equals(accessKey) || !t[1].equals(sign(secretKey, t[2]))) {
            return "bad token";
        }
        JsonObject policy;
        try {
            policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            return "bad token";
        }
        // Of the upload policy, this stub reads only deadline and scope. Other policy fields, such
        // as size or MIME limits, insertOnly and callbacks, are ignored here, while qiniu enforces
        // them.
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return "expired token";
        }
        String scope = policy.get("scope").getAsString();
        if (!scope.equals(bucket) && !scope.equals(bucket + ":" + key)) {
            return "scope not match";
        }
        return null;
    }

    private static String sign(String secretKey, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** qiniu's etag: SHA-1 of the data (of each 4 MB block's SHA-1 for larger data), urlsafe base64. */
    static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            java.security.MessageDigest sha1 = java.security.MessageDigest.getInstance("SHA-1");
            byte[] out;
            if (data.length <= block) {
                out = concat(new byte[] {0x16}, sha1.digest(data));
            } else {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (int i = 0; i < data.length; i += block) {
                    sha1.update(data, i, Math.min(block, data.length - i));
                    all.write(sha1.digest());
                }
                out = concat(new byte[] {(byte) 0x96}, sha1.digest(all.toByteArray()));
            }
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    static final class Part {
        byte[] data;
        String type;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** The named parts of a multipart/form-data body. */
    static Map<String, Part> multipart(byte[] body, String contentType) {
        Map<String, Part> parts = new HashMap<>();
        Matcher b = BOUNDARY.matcher(contentType);
        if (!b.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            int dataEnd = next - 2;
            part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line);
                    if (n.find()) {
                        name = n.group(1);
                    }
                } else if (lower.startsWith("content-type:")) {
                    part.type = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                parts.put(name, part);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

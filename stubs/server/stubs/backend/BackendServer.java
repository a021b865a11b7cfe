// Backend stand-in (the real server can't be had here): HTTPS on 443 and HTTP on 80 for every host, routing on the path.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    private static final String FLAG = "stubs.backend.started";
    /** The loopback address that the hosts file maps every server name to (the build's backend.address). */
    private static final String ADDRESS = System.getProperty("stubs.backend.address", "127.0.0.1");
    private static HttpsServer https;
    private static HttpServer http;
    private static ExecutorService pool;

    public static synchronized void start() throws Exception {
        if (System.getProperty(FLAG) != null) return;
        System.setProperty(FLAG, "true");
        Store.load();
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("app.tls.dir") + "/server.p12")) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        https = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http = HttpServer.create(new InetSocketAddress(ADDRESS, 80), 50);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", BackendServer::handle);
            s.setExecutor(pool);
        }
        Thread starter = new Thread(() -> { https.start(); http.start(); }); // the servers' dispatcher threads inherit its daemon flag
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    public static synchronized void stop() {
        if (https == null) return;
        https.stop(0);
        http.stop(0);
        pool.shutdownNow();
        https = null;
        System.clearProperty(FLAG);
    }

    /** The push token stored for a user id or email (update_gcm_id, insert_fcm_token_from_users), or null. */
    public static String token(String owner) {
        synchronized (Store.class) { return Store.tokens.get(owner); }
    }

    /** The stored records of one kind (e.g. "attendance"), as JSON array text. */
    public static String records(String kind) {
        synchronized (Store.class) { return new org.json.JSONArray(Store.db(kind)).toString(); }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = URI.create(ex.getRequestURI().getRawPath()).normalize().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = new HashMap<>();
            List<Multipart.Part> files = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.toLowerCase().startsWith("multipart/")) {
                for (Multipart.Part part : Multipart.parse(body, type)) {
                    if (part.filename != null) files.add(part);
                    else p.put(part.name, part.text());
                }
            } else form(new String(body, StandardCharsets.UTF_8), p);
            String answer = null, file = null;
            if (path.startsWith("/PaaS/index.php/auth/")) answer = call(path.substring(path.lastIndexOf('/') + 1), p, files);
            else if (path.startsWith("/PaaS/healthcare/index.php/")) {
                String rest = path.substring("/PaaS/healthcare/index.php/".length());
                String ep = rest.substring(rest.indexOf('/') + 1).replaceAll("^/+", "");
                answer = call(ep, p, files);
                if (answer == null) file = ep;
            } else if (path.startsWith("/PaaS/healthcare/")) file = path.substring("/PaaS/healthcare/".length());
            File f = file == null ? null : Store.file(file);
            if (answer != null) send(ex, 200, "text/html; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
            else if (f != null) send(ex, 200, URLConnection.guessContentTypeFromName(f.getName()), Files.readAllBytes(f.toPath()));
            else send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String call(String ep, Map<String, String> p, List<Multipart.Part> files) throws Exception {
        synchronized (Store.class) {
            return Api.call(ep, p, files);
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
        ex.close();
    }
}

/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * BackendServer: the JDK's HttpServer on 127.0.0.1 and a free port. The app is pointed at url()
 * through its own setting, "Base_url" in the SharedPreferences file "lanvito". Besides the API it
 * serves the files the app downloads: pictures under /img/ (PNG drawn here), the upgrade APK under
 * /download/ and article pages under /h5/.
 *
 *   BackendServer s = BackendServer.start();   // free port
 *   s.url();                                   // "http://127.0.0.1:PORT/"
 *   s.stop();
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    public final Store store;
    private final Router router;
    private byte[] apk;
    /** Log each request to stderr (system property lanvito.server.log=true). */
    private final boolean log = Boolean.getBoolean("lanvito.server.log");

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(Store.loadSeed(), url);
        router = Router.build(store, this);
        // One thread: the state needs no locking and requests are answered in arrival order.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "lanvito-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    /** Base URL with the trailing slash Retrofit needs, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/img/qr.png")) {
                Req q = Req.read(ex, store);
                send(ex, 200, "image/png", RestaurantHandler.qrPng(q.str("", "text"), q.integer(280, "width")));
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
                return;
            }
            if (path.startsWith("/download/")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            if (path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", DiscoveryHandler.page(store, path.substring(4), ex.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Store current = store;
            Req r = Req.read(ex, current);
            JsonObject out;
            try {
                out = router.dispatch(r);
            } catch (Exception e) {
                e.printStackTrace();
                out = Out.fail("Server error: " + e);
            }
            if (log) {
                System.err.println("[backend] " + r + "\n  -> " + out);
            }
            if (r.signChecked && !r.signOk) {
                // The app signs every POST; a mismatch means the request was not built like ApiClient's.
                System.err.println("[backend] warning: sign does not match for " + path);
            }
            if (out == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        Out.fail(404, "No such endpoint: " + path).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", Json.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The upgrade package: a zip built once, whose md5 is the apkSign checkVersion answers. */
    public synchronized byte[] apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                String version = Json.string(store.cfg("upgrade"), "newestVersion", "");
                zip.write(("<manifest package=\"com.lanvito.takeoutfood\" versionName=\"" + version + "\"/>").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            apk = bytes.toByteArray();
        }
        return apk;
    }

    /** A small PNG whose colour comes from the name, so each picture differs. */
    static byte[] png(String name) throws IOException {
        int w = 120;
        int h = 90;
        int hash = name.hashCode();
        byte r = (byte) (80 + (hash & 0x7f));
        byte g = (byte) (80 + ((hash >> 8) & 0x7f));
        byte b = (byte) (80 + ((hash >> 16) & 0x7f));
        byte[] raw = new byte[h * (1 + w * 3)];
        int k = 0;
        for (int y = 0; y < h; y++) {
            raw[k++] = 0;
            for (int x = 0; x < w; x++) {
                boolean band = ((x + y) / 15) % 2 == 0;
                raw[k++] = band ? r : (byte) (r + 20);
                raw[k++] = band ? g : (byte) (g + 20);
                raw[k++] = band ? b : (byte) (b + 20);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8;
        ihdr[9] = 2;
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void putInt(byte[] a, int at, int v) {
        a[at] = (byte) (v >>> 24);
        a[at + 1] = (byte) (v >>> 16);
        a[at + 2] = (byte) (v >>> 8);
        a[at + 3] = (byte) v;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c);
    }
}

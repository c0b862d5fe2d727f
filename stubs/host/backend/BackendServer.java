// Stand-in backend (not the real service): the app's API under /api/ on 127.0.0.1 over the JDK's own HTTP server,
// its agreement pages under /mobile/, and a plain stand-in for WeChat's sign-in service (sns/oauth2/access_token).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start in-process with {@code BackendServer.start(18765)} (a second start stops the running one and begins
 * with fresh state). Base URL:
 * http://127.0.0.1:PORT/api/. Besides the API it serves placeholder pictures (static/pic/NAME.png), episode
 * videos (static/video/ID_NUM.mp4), uploads (uploads/NAME), plain pages (page/NAME.html) and pay pages
 * (pay/SN, always unpaid). The sign field is taken without checking it.
 */
public final class BackendServer {
    private static final String STOP_KEY = "backend.stand-in.stop";
    private static BackendServer running;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendApi api;
    private final Runnable stopper = this::stop;

    /** One part of a multipart body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private BackendServer(int port) throws IOException {
        this.api = new BackendApi("http://127.0.0.1:" + port + "/api/");
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-" + port);
            t.setDaemon(true);
            return t;
        });
        server.createContext("/api/", this::serve);
        server.createContext("/mobile/", this::serveArticle);
        server.createContext("/sns/oauth2/access_token", this::serveWechatToken);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1:port; a running one is stopped first, so every start begins with the seed state. */
    public static synchronized BackendServer start(int port) {
        if (running != null) {
            running.stop();
        }
        // A stand-in started from another class loader (e.g. another Robolectric sandbox) is stopped too.
        Object other = System.getProperties().get(STOP_KEY);
        if (other instanceof Runnable) {
            ((Runnable) other).run();
        }
        try {
            running = new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1:" + port, e);
        }
        System.getProperties().put(STOP_KEY, running.stopper);
        return running;
    }

    public void stop() {
        synchronized (BackendServer.class) {
            server.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
            System.getProperties().remove(STOP_KEY, stopper);
        }
    }

    /** Test hook, the only way a user becomes VIP (payment never succeeds). Returns false for an unknown phone. */
    public boolean setVip(String phone, boolean vip) {
        return api.setVip(phone, vip);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            String[] seg = path.split("/");
            if (seg.length >= 3 && seg[0].equals("static") && seg[1].equals("pic")) {
                send(ex, 200, "image/png", BackendMedia.picture(seg[2].replaceAll("\\.png$", "")));
            } else if (seg.length >= 3 && seg[0].equals("static") && seg[1].equals("video")) {
                send(ex, 200, "video/mp4", BackendMedia.video());
            } else if (seg.length >= 2 && seg[0].equals("uploads")) {
                byte[] data = api.upload(seg[1]);
                if (data == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, api.uploadType(seg[1]), data);
                }
            } else if (seg.length >= 2 && seg[0].equals("page")) {
                String name = seg[1].replaceAll("\\.html$", "");
                sendHtml(ex, 200, name, "<p>" + name + "</p><p>华禾剧场（测试页面）</p>");
            } else if (seg.length >= 2 && seg[0].equals("pay")) {
                if (api.hasOrder(seg[1])) {
                    sendHtml(ex, 200, "支付", "<p>订单 " + seg[1] + "</p><p id=\"status\">未支付</p>");
                } else {
                    sendHtml(ex, 404, "支付", "<p>订单不存在</p>");
                }
            } else if (seg.length >= 2) {
                Map<String, String> params = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                Part file = null;
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                    for (Part part : parseMultipart(body, type)) {
                        if (part.filename != null) {
                            file = part;
                        } else {
                            params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                        }
                    }
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                String route = (seg[0] + "/" + seg[1]).toLowerCase(Locale.ROOT);
                Map<String, Object> answer = api.handle(route, params, file);
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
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

    /** The agreement pages that WebViewActivity opens from the server's root. */
    private static final Map<String, String> ARTICLES = Map.of(
            "/mobile/Article/details/app/hhjc/id/new_user_agreement.html", "用户协议",
            "/mobile/Article/details/app/hhjc/id/new_privacy_agreement.html", "隐私政策");

    private void serveArticle(HttpExchange ex) throws IOException {
        try {
            String title = ARTICLES.get(ex.getRequestURI().getPath());
            if (title == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                sendHtml(ex, 200, title, "<h3>" + title + "</h3><p>华禾剧场（测试页面）</p>");
            }
        } finally {
            ex.close();
        }
    }

    /** WeChat's code exchange: an openid and access_token made from the code; an empty code is refused. */
    private void serveWechatToken(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String code = query.getOrDefault("code", "");
            Map<String, Object> answer = new LinkedHashMap<>();
            // Only the code is read here, and any non-empty code succeeds every time it is sent,
            // with a token and openid built from it. The real WeChat endpoint also checks appid,
            // secret and grant_type, accepts each code only once, and its success answer also
            // carries a refresh_token, which this stub leaves out.
            if (code.isEmpty()) {
                answer.put("errcode", 40029);
                answer.put("errmsg", "invalid code");
            } else {
                answer.put("access_token", "wx-token-" + code);
                answer.put("expires_in", 7200);
                answer.put("openid", "wx-openid-" + code);
                answer.put("scope", "snsapi_userinfo");
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void sendHtml(HttpExchange ex, int status, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    /** urlencoded pairs; a repeated key keeps its last value (the app sends body fields after the common ones). */
    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String t = piece.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = t.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = "";
            String filename = null;
            String type = "";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            parts.add(new Part(name, filename, type, data));
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) {
                return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

// Stand-in for the fund platform's server: the HTTP front (gateway, OCR, files, web pages) and the reply helpers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Settings (system property, else environment): port / STUB_PORT (18080), ocr.cardnum / STUB_OCR_CARDNUM,
 * confirm.seconds / STUB_CONFIRM_SECONDS (60, how long an order stays pending before it is confirmed).
 */
public class StubServer {

    interface Handler {
        JSONObject handle(Req req);
    }

    /** One gateway request: its form fields and the customer its session or customer number names. */
    static final class Req {
        final Map<String, String> p;
        Store.User user;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !get(k).isEmpty();
        }
    }

    static final Map<String, Handler> HANDLERS = new HashMap<>();
    /** Bizcodes that are refused with 100019 unless they carry a known session key. */
    static final java.util.Set<String> NEED_SESSION = new java.util.HashSet<>();

    private static HttpServer server;
    static Store store;
    static String baseUrl;

    static {
        AccountHandlers.register();
        TradeHandlers.register();
    }

    static void on(String bizcode, boolean needSession, Handler h) {
        HANDLERS.put(bizcode, h);
        if (needSession) NEED_SESSION.add(bizcode);
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        store = new Store();
        baseUrl = "http://127.0.0.1:" + port;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/gateway", StubServer::gateway);
        server.createContext("/ocr", StubServer::ocr);
        server.createContext("/files/", StubServer::files);
        server.createContext("/web/", StubServer::web);
        server.createContext("/sa", ex -> send(ex, 200, "text/plain", "ok"));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        log("fund-server stand-in listening on " + baseUrl);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(setting("port", "STUB_PORT", "18080")));
    }

    static String setting(String prop, String env, String def) {
        String v = System.getProperty(prop);
        if (v == null || v.isEmpty()) v = System.getenv(env);
        return v == null || v.isEmpty() ? def : v;
    }

    static void log(String s) {
        System.out.println("[stub] " + s);
        System.out.flush();
    }

    // ---- front ends ----

    private static void gateway(HttpExchange ex) throws IOException {
        Map<String, String> p = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (Map.Entry<String, String> e : parseForm(q).entrySet()) p.putIfAbsent(e.getKey(), e.getValue());
        JSONObject reply;
        try {
            reply = dispatch(p);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail("999999", "系统繁忙，请稍后再试");
        }
        log("bizcode " + p.get("bizcode") + " -> " + reply.getString("rstcode"));
        send(ex, 200, "application/json; charset=UTF-8", JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect));
    }

    static JSONObject dispatch(Map<String, String> p) {
        Req req = new Req(p);
        String biz = req.get("bizcode");
        Handler h = HANDLERS.get(biz);
        if (h == null) return fail("100099", "不支持的业务: " + biz);
        synchronized (store) {
            if (req.has("sessionkey")) {
                req.user = store.bySession(req.get("sessionkey"));
                if (req.user == null) return fail("100019", "登录已失效，请重新登录");
            } else if (NEED_SESSION.contains(biz)) {
                return fail("100019", "登录已失效，请重新登录");
            } else {
                req.user = store.byCustNo(req.has("mctcustno") ? req.get("mctcustno") : req.get("custno"));
            }
            return h.handle(req);
        }
    }

    private static void ocr(HttpExchange ex) throws IOException {
        JSONObject in = JSON.parseObject(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        String image = "";
        try {
            image = in.getJSONArray("inputs").getJSONObject(0).getJSONObject("image").getString("dataValue");
        } catch (RuntimeException ignored) {
        }
        String card = setting("ocr.cardnum", "STUB_OCR_CARDNUM", "");
        JSONObject value = new JSONObject(true);
        if (image != null && !image.isEmpty() && !card.isEmpty()) {
            value.put("card_num", card);
            value.put("success", true);
        } else {
            value.put("success", false);
        }
        JSONObject outputValue = new JSONObject(true);
        outputValue.put("dataType", 50);
        outputValue.put("dataValue", value.toJSONString());
        JSONObject out = new JSONObject(true);
        out.put("outputs", new JSONArray().fluentAdd(new JSONObject().fluentPut("outputValue", outputValue)));
        log("ocr -> " + value.toJSONString());
        send(ex, 200, "application/json; charset=UTF-8", out.toJSONString());
    }

    private static void files(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] body = name.contains("..") ? null : Store.resource("files/" + name);
        if (body == null) {
            send(ex, 404, "text/plain", "not found");
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        String[] names = {"help", "常见问题", "risktest", "风险测评问卷", "service", "服务详情", "brand", "品牌介绍",
                "protocol", "服务协议", "ruler", "交易规则", "service-detail", "服务详情", "offline", "转账支付规则",
                "whatis", "什么是组合服务", "product", "产品详情", "invest", "投资", "aip", "定投协议", "about", "关于我们",
                "aipdetail", "定投详情", "home", "首页", "account", "开户指引", "news", "资讯", "share", "分享",
                "risk", "风险提示", "notice", "公告", "web", "平台页面"};
        for (int i = 0; i < names.length; i += 2) PAGES.put(names[i], names[i + 1]);
    }

    private static void web(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/web/".length());
        String name = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        String title = PAGES.containsKey(name) ? PAGES.get(name) : name;
        String q = ex.getRequestURI().getRawQuery();
        Map<String, String> query = new HashMap<>();
        for (String kv : q == null ? new String[0] : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        if ("risktest/submit".equals(path)) {
            // The questionnaire's answer: record the level for the customer, then hand it to the app's risktest link.
            int level = Math.max(1, Math.min(5, Integer.parseInt(query.getOrDefault("risklevel", "3"))));
            String invalidDt = Store.addDays(Store.today(), 730);
            synchronized (store) {
                Store.User u = store.byCustNo(query.get("mctcustno"));
                if (u != null) {
                    u.risklevel = level;
                    u.riskdate = Store.today();
                    u.confirmedNotices.clear();
                }
            }
            ex.getResponseHeaders().set("Location", "zlxzg://risktest?risklevel=" + level + "&invalidDt=" + invalidDt
                    + "&answer=" + level + "&question=1&fundtype=" + level);
            send(ex, 302, "text/plain; charset=UTF-8", "");
            return;
        }
        StringBuilder levels = new StringBuilder();
        if ("risktest".equals(name)) {
            for (int level = 1; level <= 5; level++)
                levels.append("<p><a href=\"/web/risktest/submit?risklevel=").append(level).append("&mctcustno=")
                        .append(esc(query.getOrDefault("mctcustno", ""))).append("\">风险等级 ").append(level).append("</a></p>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h2>" + esc(title)
                + "</h2><p>本页由测试服务器提供（" + esc(path) + "）。</p>" + levels
                + (q == null ? "" : "<p>" + esc(URLDecoder.decode(q, "UTF-8")) + "</p>") + "</body></html>";
        send(ex, 200, "text/html; charset=UTF-8", html);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- reply helpers ----

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("rstcode", "000000");
        o.put("rstmsg", "成功");
        return o;
    }

    static JSONObject ok(Map<String, ?> fields) {
        JSONObject o = ok();
        o.putAll(fields);
        return o;
    }

    static JSONObject fail(String code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("rstcode", code);
        o.put("rstmsg", msg);
        return o;
    }

    /** A list reply; an empty list is the 100006 "no data" answer. */
    static JSONObject list(Collection<?> rows) {
        if (rows.isEmpty()) {
            JSONObject o = fail("100006", "暂无数据");
            o.put("datalist", new JSONArray());
            o.put("total", 0);
            return o;
        }
        JSONObject o = ok();
        o.put("datalist", new JSONArray(new java.util.ArrayList<Object>(rows)));
        o.put("total", rows.size());
        return o;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** A url from the data file: a path is made absolute against this server. */
    static String url(String u) {
        return u == null || !u.startsWith("/") ? u : baseUrl + u;
    }

    // ---- plumbing ----

    static Map<String, String> parseForm(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) return m;
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8").trim();
                m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}

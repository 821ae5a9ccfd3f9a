// Stand-in for the fund platform's server: what it holds in memory (customers, cards, orders, plans, messages)
// and the catalogue of fund-portfolio services read from catalogue.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Store {

    static final class User {
        String mctcustno, mobileno, passwd, channel;
        String custname, idno, addr, email, residenttype, appkey;
        String tradepwd;
        int tradeChances = 5;
        int risklevel;
        String riskdate = "";
        final java.util.Set<String> confirmedNotices = new java.util.HashSet<>();
        final java.util.Set<String> verifiedDevices = new java.util.HashSet<>(); // appkeys the phone was checked on (3013 003)
        final List<Card> cards = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Plan> plans = new ArrayList<>();
        final List<Msg> msgs = new ArrayList<>();
        final Map<String, String> follow = new HashMap<>();
        final Map<String, String> taxInfo = new HashMap<>();
    }

    static final class Card {
        String bankid, bankname, bankacco, mobileno, tradeacco;
    }

    static final class PendingBind {
        User user;
        String code, bankid, bankacco, custname, idno, mobileno, addr;
    }

    static final class Order {
        String serialno, apkind, serviceid, tradeacco, paytype, contractno;
        double amount, shares, cost;
        long created;
        boolean cancelled, transfer;
        String canceldt = "", canceltm = "";
    }

    static final class Plan {
        String contractno, serviceid, tradeacco, cycle, day, status = "N";
        double amount;
        long created;
        String lastSerial = "";
    }

    static final class Msg {
        int id;
        String biztype, title, content, url;
        int read;
        long time;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, PendingBind> pendingBinds = new HashMap<>();
    final JSONObject catalogue;
    final long confirmMillis;
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    Store() {
        catalogue = JSON.parseObject(new String(resource("catalogue.json"), StandardCharsets.UTF_8));
        confirmMillis = 1000L * Long.parseLong(StubServer.setting("confirm.seconds", "STUB_CONFIRM_SECONDS", "60"));
    }

    // ---- lookups ----

    User bySession(String key) {
        return sessions.get(key);
    }

    User byCustNo(String no) {
        return no == null ? null : users.get(no);
    }

    /** A customer by phone number or ID-card number. */
    User byLogin(String id) {
        for (User u : users.values()) {
            if (id.equals(u.mobileno) || id.equalsIgnoreCase(u.idno == null ? "" : u.idno)) return u;
        }
        return null;
    }

    String newSession(User u) {
        sessions.values().remove(u);
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, u);
        return key;
    }

    String nextId(String prefix) {
        return prefix + today() + (++seq);
    }

    String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    JSONObject service(String id) {
        for (Object o : catalogue.getJSONArray("services")) {
            JSONObject s = (JSONObject) o;
            if (s.getString("serviceid").equals(id)) return s;
        }
        return null;
    }

    JSONArray services() {
        return catalogue.getJSONArray("services");
    }

    JSONObject bank(String id) {
        for (Object o : catalogue.getJSONArray("banks")) {
            if (((JSONObject) o).getString("bank_id").equalsIgnoreCase(id)) return (JSONObject) o;
        }
        return null;
    }

    Card card(User u, String tradeacco) {
        for (Card c : u.cards) if (c.tradeacco.equals(tradeacco)) return c;
        return u.cards.isEmpty() ? null : u.cards.get(0);
    }

    Msg message(User u, String biztype, String title, String content, String url) {
        Msg m = new Msg();
        m.id = ++seq;
        m.biztype = biztype;
        m.title = title;
        m.content = content;
        m.url = url == null ? "" : url;
        m.time = Math.max(System.currentTimeMillis(), u.msgs.isEmpty() ? 0 : u.msgs.get(0).time + 1); // each of a customer's messages a time of its own: msg_id_ex is made of it
        u.msgs.add(0, m);
        return m;
    }

    // ---- orders and values ----

    /** "C" cancelled, "W" waiting for a transfer, "N" accepted, "Y" confirmed. */
    String state(Order o) {
        if (o.cancelled) return "C";
        if (o.transfer) return "W";
        return System.currentTimeMillis() - o.created < confirmMillis ? "N" : "Y";
    }

    /** Daily values of a service, the last one dated today. Index 0 is the oldest. */
    double[] navs(JSONObject service) {
        JSONArray a = service.getJSONArray("navs");
        double[] v = new double[a.size()];
        for (int i = 0; i < v.length; i++) v[i] = a.getDoubleValue(i);
        return v;
    }

    /** The value of a service on a day (yyyyMMdd); days before the series take its first value. */
    double nav(JSONObject service, String day) {
        double[] v = navs(service);
        int back = daysBetween(day, today());
        return v[Math.max(0, v.length - 1 - Math.max(0, back))];
    }

    // ---- dates ----

    static String today() {
        return fmt("yyyyMMdd", new Date());
    }

    static String day(long millis) {
        return fmt("yyyyMMdd", new Date(millis));
    }

    static String time(long millis) {
        return fmt("HHmmss", new Date(millis));
    }

    static String fmt(String pattern, Date d) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static String addDays(String day, int n) {
        Calendar c = cal(day);
        c.add(Calendar.DAY_OF_MONTH, n);
        return fmt("yyyyMMdd", c.getTime());
    }

    static Calendar cal(String day) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyyMMdd").parse(day));
            return c;
        } catch (Exception e) {
            return Calendar.getInstance();
        }
    }

    static int daysBetween(String from, String to) {
        return (int) Math.round((cal(to).getTimeInMillis() - cal(from).getTimeInMillis()) / 86400000.0);
    }

    // ---- passwords: the app sends the hex of DES(ECB, PKCS5) under the key its DesCipher holds ----

    static String decrypt(String hex) {
        try {
            byte[] key = new byte[8];
            byte[] k = StubServer.setting("des.key", "STUB_DES_KEY", "PLACEHOLDER_DES_KEY").getBytes(StandardCharsets.UTF_8);
            System.arraycopy(k, 0, key, 0, Math.min(8, k.length));
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
            byte[] in = new byte[hex.length() / 2];
            for (int i = 0; i < in.length; i++) in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            return new String(c.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return hex; // not the app's cipher text: taken as sent
        }
    }

    // ---- data files: on the class path, else under stubs/server/src/main/resources ----

    static byte[] resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + name)) {
            if (in != null) return StubServer.readAll(in);
            File f = new File("stubs/server/src/main/resources/stubserver/" + name);
            if (!f.isFile()) f = new File("src/main/resources/stubserver/" + name);
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } catch (Exception e) {
            return null;
        }
    }
}

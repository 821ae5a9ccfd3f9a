// Stand-in for the fund platform's server: the service catalogue, orders, holdings with their charts and
// yields, trade history and regular-investment plans, all computed from the orders and the daily values.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandlers.checkTradePwd;
import static stubserver.AccountHandlers.noUser;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.store;

final class TradeHandlers {

    /** One holding: a service bought through one card; its trade account is the card's plus the service id. */
    static final class Hold {
        JSONObject svc;
        Store.Card card;
        String id;
        double shares, cost, onway, exiting;
        int onwayCount;
    }

    static void register() {
        // ---- catalogue ----
        on("1175", false, r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : store.services()) {
                JSONObject s = (JSONObject) o;
                if (r.has("serviceid") ? s.getString("serviceid").equals(r.get("serviceid"))
                        : !r.has("servicetype") || s.getString("servicetype").equals(r.get("servicetype"))) rows.add(serviceRow(s));
            }
            return list(rows);
        });
        on("1191", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : store.services()) {
                JSONObject s = (JSONObject) o;
                String t = r.get("servicetype");
                if (t.isEmpty() || t.equals(s.getString("servicetype")) || t.equals(s.getString("serviceid"))) {
                    JSONObject row = serviceRow(s);
                    double[] v = store.navs(s);
                    row.putAll(obj("canbuy", "1", "fundst", "0", "navdt", Store.today(), "nav", v[v.length - 1],
                            "establishdate", Store.addDays(Store.today(), -v.length + 1), "rundays", v.length,
                            "yield1y", (v[v.length - 1] / v[0] - 1), "accyieldrate", (v[v.length - 1] / v[0] - 1),
                            "ifmultiple", "1", "zltype", "0", "minredamt", s.get("minredamt")));
                    rows.add(row);
                }
            }
            return list(rows);
        });

        // ---- orders ----
        on("2145", true, r -> {
            Store.User u = r.user;
            JSONObject s = store.service(r.get("serviceid"));
            if (s == null) return fail("100005", "服务不存在");
            if (u.risklevel == 0) return fail("100005", "请先完成风险测评");
            if (s.getIntValue("risklevel") > u.risklevel && !"1".equals(r.get("postponeflag")))
                return fail("100005", "该服务风险等级高于您的风险承受能力");
            Store.Card card = cardOf(u, r.get("tradeacco"));
            if (card == null) return fail("100005", "请先关联银行卡");
            JSONObject pwd = checkTradePwd(u, r.get("tradepwd"));
            if (!"000000".equals(pwd.getString("rstcode"))) return pwd;
            double amt = parse(r.get("subamt"));
            boolean held = holdings(u, Long.MAX_VALUE).containsKey(card.tradeacco + s.getString("serviceid"));
            double min = s.getDoubleValue(held ? "minaddbidamt" : "minbidamt");
            if (amt < min) return fail("100005", "参与金额不能低于" + money(min) + "元");
            if (amt > s.getDoubleValue("maxbidamt")) return fail("100005", "参与金额不能高于" + money(s.getDoubleValue("maxbidamt")) + "元");
            boolean transfer = "1".equals(r.get("paymenttp"));
            JSONObject bank = store.bank(card.bankid);
            if (!transfer && (amt > bank.getDoubleValue("perlimitamt") || spentToday(u, card.tradeacco) + amt > bank.getDoubleValue("daylimitamt")))
                return fail("100005", "超出银行卡支付限额，可选择转账支付");
            Store.Order o = order(u, "X22", s, card, amt, transfer);
            store.message(u, "trade", "参与申请已受理", "您参与" + s.getString("servicename") + " " + money(amt) + "元的申请已受理。", "");
            JSONObject row = orderRow(u, o);
            JSONObject reply = ok(obj("serialno", o.serialno, "appno", o.serialno, "amount", amt, "subamt", money(amt),
                    "apdt", row.get("apdt"), "aptm", row.get("aptm"), "workdate", row.get("workdate"), "ackdt", row.get("ackdate"),
                    "profitdt", row.get("profitdt"), "applyst", row.get("applyst"), "payst", row.get("payst"), "handletype", "000",
                    "paymsg", transfer ? "请尽快完成转账" : "支付成功", "showreminder", transfer ? 1 : 0,
                    "reminder", transfer ? "请在" + Store.addDays(Store.today(), 1) + "前完成转账" : "",
                    "serveName", s.getString("servicename"), "cardInfo", card.bankname + "(" + AccountHandlers.tail(card.bankacco) + ")",
                    "payType", transfer ? "1" : "0", "offlineTransDt", row.get("offlineTransDt")));
            reply.putAll(store.catalogue.getJSONObject("collectionAccount"));
            return reply;
        });
        on("1163", false, r -> {
            if (r.user == null) return noUser();
            List<Object> rows = new ArrayList<>();
            for (int i = r.user.orders.size() - 1; i >= 0; i--) { // newest first: RunningDealFragment waits for its new order at the top
                Store.Order o = r.user.orders.get(i);
                String st = store.state(o);
                if (r.has("serialno") ? o.serialno.equals(r.get("serialno")) : ("N".equals(st) || "W".equals(st))) rows.add(orderRow(r.user, o));
            }
            JSONObject reply = list(rows);
            reply.putAll(store.catalogue.getJSONObject("collectionAccount"));
            return reply;
        });
        on("2107", true, r -> {
            Store.Order o = null;
            for (Store.Order x : r.user.orders) if (x.serialno.equals(r.get("serialno"))) o = x;
            if (o == null) return fail("100006", "订单不存在");
            JSONObject pwd = checkTradePwd(r.user, r.get("tradepwd"));
            if (!"000000".equals(pwd.getString("rstcode"))) return pwd;
            String st = store.state(o);
            if (!"N".equals(st) && !"W".equals(st)) return fail("100005", "该订单已确认，不能撤单");
            long now = System.currentTimeMillis();
            o.cancelled = true;
            o.canceldt = Store.day(now);
            o.canceltm = Store.time(now);
            store.message(r.user, "trade", "撤单成功", "流水号" + o.serialno + "的申请已撤销。", "");
            return ok(obj("serialno", o.serialno, "totalbal", money(o.amount), "availablebal", money(o.amount), "frozenbal", "0.00",
                    "canceldt", o.canceldt, "canceltm", o.canceltm, "canceltransferdt", Store.addDays(o.canceldt, 1)));
        });
        on("2147", true, r -> {
            Store.User u = r.user;
            Hold h = holdings(u, Long.MAX_VALUE).get(r.get("tradeacco"));
            if (h == null || !h.svc.getString("serviceid").equals(r.get("productid"))) return fail("100006", "持有记录不存在");
            JSONObject pwd = checkTradePwd(u, r.get("tradepwd"));
            if (!"000000".equals(pwd.getString("rstcode"))) return pwd;
            double nav = store.nav(h.svc, Store.today()), avail = h.shares * nav, amt = parse(r.get("subamt"));
            if (amt > avail + 0.005) return fail("100005", "退出金额超过可退出金额" + money(avail) + "元");
            if (amt < h.svc.getDoubleValue("minredamt")) return fail("100005", "退出金额不能低于" + money(h.svc.getDoubleValue("minredamt")) + "元");
            double rest = avail - amt;
            if (rest > 0.005 && rest < h.svc.getDoubleValue("minholdamt"))
                return fail("100005", "剩余持有金额不能低于" + money(h.svc.getDoubleValue("minholdamt")) + "元，请全部退出");
            Store.Order o = order(u, "X24", h.svc, h.card, amt, false);
            o.shares = rest <= 0.005 ? h.shares : amt / nav;
            o.cost = h.cost * o.shares / h.shares;
            store.message(u, "trade", "退出申请已受理", "您退出" + h.svc.getString("servicename") + " " + money(amt) + "元的申请已受理。", "");
            JSONObject row = orderRow(u, o);
            return ok(obj("serialno", o.serialno, "apdt", row.get("apdt"), "aptm", row.get("aptm"), "workdate", row.get("workdate"),
                    "ackdt", row.get("ackdate"), "transferdt", row.get("transferdt"), "subamt", money(amt), "apkind", "X24",
                    "applyst", row.get("applyst"), "productnm", h.svc.getString("servicename"), "paytype", "0",
                    "payname", h.card.bankname, "exitMoney", round(amt)));
        });

        // ---- holdings, charts, yields, history ----
        on("1169", true, r -> {
            double cost = 0, value = 0, onway = 0;
            int onwayCount = 0;
            List<Object> rows = new ArrayList<>();
            for (Hold h : holdings(r.user, Long.MAX_VALUE).values()) {
                double nav = store.nav(h.svc, Store.today()), mv = h.shares * nav;
                cost += h.cost;
                value += mv;
                onway += h.onway;
                onwayCount += h.onwayCount;
                JSONObject s = h.svc;
                rows.add(obj("productid", s.getString("serviceid"), "productnm", s.getString("servicename"),
                        "servicename", s.getString("servicename"), "serviceid", s.getString("serviceid"), "servicetype", s.getString("servicetype"),
                        "tradeacco", h.id, "paytype", "0", "paybanknm", h.card.bankname, "paybankno", AccountHandlers.tail(h.card.bankacco),
                        "navdt", Store.today(), "followflag", r.user.follow.getOrDefault(h.id, "Y"), "onwayflag", h.onwayCount > 0 ? "1" : "0",
                        "canmodifyadjust", "1", "unprofit", money(h.exiting), "cost", round(h.cost), "mktvalue", round(mv), "profit", round(mv - h.cost),
                        "availableamt", round(mv), "minholdamt", s.getDoubleValue("minholdamt"), "minredamt", s.getDoubleValue("minredamt"),
                        "targetannualyield", s.getDoubleValue("targetannualyield"), "canredeem", h.shares > 0 ? 1 : 0, "transferholding", 0));
            }
            return ok(obj("navdt", Store.today(), "onwaycount", onwayCount, "onwaytotalamt", round(onway), "totalCost", round(cost),
                    "totalMktValue", round(value), "totalProfit", round(value - cost), "datalist", rows, "total", rows.size()));
        });
        on("1161", false, r -> r.user == null ? noUser() : valueChart(r.user, ""));
        on("1159", false, r -> r.user == null ? noUser() : valueChart(r.user, r.get("tradeacco")));
        on("1167", false, r -> {
            if (r.user == null) return noUser();
            List<Object> rows = new ArrayList<>();
            double max = 0, min = 0;
            JSONObject svc = null;
            for (String d : days(r.user)) {
                double[] cv = costAndValue(r.user, r.get("tradeacco"), d);
                if (cv[0] <= 0) continue;
                svc = svc != null ? svc : serviceOf(r.user, r.get("tradeacco"));
                double y = cv[1] / cv[0] - 1;
                max = rows.isEmpty() ? y : Math.max(max, y);
                min = rows.isEmpty() ? y : Math.min(min, y);
                rows.add(obj("navdt", d, "yieldrate", round6(y), "targetannualyield", svc == null ? 0 : svc.getFloatValue("targetannualyield")));
            }
            JSONObject o = list(rows);
            o.put("max", round6(max));
            o.put("min", round6(min));
            return o;
        });
        on("1155", false, r -> {
            if (r.user == null) return noUser();
            String t = r.get("tradeacco");
            List<Object> rows = new ArrayList<>(), pending = new ArrayList<>();
            double prevProfit = 0, max = 0, min = 0;
            String earliest = "";
            for (String d : days(r.user)) {
                double[] cv = costAndValue(r.user, t, d);
                if (cv[0] <= 0 && rows.isEmpty()) continue;
                if (earliest.isEmpty()) earliest = d;
                double day = cv[1] - cv[0] - prevProfit;
                prevProfit = cv[1] - cv[0];
                max = rows.isEmpty() ? day : Math.max(max, day);
                min = rows.isEmpty() ? day : Math.min(min, day);
                rows.add(0, obj("navdt", d, "dayprofit", round(day), "onWay", false));
            }
            for (Store.Order o : r.user.orders)
                if (matches(o, t) && "N".equals(store.state(o))) pending.add(obj("navdt", Store.day(o.created)));
            return ok(obj("currentprofit", round(prevProfit), "earliestNavdt", earliest, "max", round(max), "min", round(min),
                    "datalist", rows, "pendinglist", pending, "total", rows.size()));
        });
        on("1171", false, r -> {
            if (r.user == null) return noUser();
            List<Object> rows = new ArrayList<>();
            for (int i = r.user.orders.size() - 1; i >= 0; i--) {
                Store.Order o = r.user.orders.get(i);
                if (r.has("serialno") && !o.serialno.equals(r.get("serialno"))) continue;
                if (r.has("tradeacco") && !matches(o, r.get("tradeacco"))) continue;
                if ("1".equals(r.get("investflag")) && (o.cancelled || !"Y".equals(store.state(o)))) continue;
                // history holds finished orders: pending ones are in the running list (1163)
                if (!r.has("serialno") && ("N".equals(store.state(o)) || "W".equals(store.state(o)))) continue;
                rows.add(historyRow(r.user, o));
            }
            return list(rows);
        });

        // ---- regular-investment plans and rebalancing follow ----
        on("2359", true, r -> {
            runPlans(r.user);
            List<Object> rows = new ArrayList<>();
            for (Store.Plan p : r.user.plans) {
                if (r.has("contractno") && !p.contractno.equals(r.get("contractno"))) continue;
                if (r.has("mipst") && !p.status.equals(r.get("mipst"))) continue;
                rows.add(planRow(r.user, p));
            }
            JSONObject o = list(rows);
            o.put("cancreate", r.user.cards.isEmpty() ? "0" : "1");
            return o;
        });
        on("2361", true, r -> savePlan(r, null));
        on("2363", true, r -> {
            for (Store.Plan p : r.user.plans) if (p.contractno.equals(r.get("contractno"))) return savePlan(r, p);
            return fail("100006", "定投计划不存在");
        });
        on("2365", true, r -> {
            Store.Plan p = null;
            for (Store.Plan x : r.user.plans) if (x.contractno.equals(r.get("contractno"))) p = x;
            if (p == null) return fail("100006", "定投计划不存在");
            JSONObject pwd = checkTradePwd(r.user, r.get("tradepwd"));
            if (!"000000".equals(pwd.getString("rstcode"))) return pwd;
            String to = r.get("mipst");
            if ("C".equals(p.status)) return fail("100005", "定投计划已终止");
            if ("P".equals(to) && !"N".equals(p.status)) return fail("100005", "定投计划已暂停");
            if ("N".equals(to) && !"P".equals(p.status)) return fail("100005", "定投计划正在执行");
            if (!"P".equals(to) && !"N".equals(to) && !"C".equals(to)) return fail("100005", "状态有误");
            p.status = to;
            return planState(p);
        });
        on("2367", true, r -> {
            JSONObject pwd = checkTradePwd(r.user, r.get("tradepwd"));
            if (!"000000".equals(pwd.getString("rstcode"))) return pwd;
            Store.Plan paused = null;
            int n = 0;
            for (Store.Plan p : r.user.plans) {
                if ("N".equals(p.status) && store.service(p.serviceid).getIntValue("risklevel") > r.user.risklevel) {
                    p.status = "P";
                    paused = paused == null ? p : paused;
                    n++;
                }
            }
            if (paused == null) return ok(obj("mipst", ""));
            JSONObject o = planState(paused);
            o.put("friendMsg", "已暂停" + n + "个超出风险承受能力的定投计划");
            return o;
        });
        on("2375", true, r -> {
            if (!holdings(r.user, Long.MAX_VALUE).containsKey(r.get("tradeacco"))) return fail("100006", "持有记录不存在");
            r.user.follow.put(r.get("tradeacco"), "N".equalsIgnoreCase(r.get("followflag")) ? "N" : "Y");
            return ok(obj("followflag", r.user.follow.get(r.get("tradeacco"))));
        });
    }

    // ---- orders ----

    private static Store.Order order(Store.User u, String kind, JSONObject s, Store.Card card, double amt, boolean transfer) {
        Store.Order o = new Store.Order();
        o.serialno = store.nextId("");
        o.apkind = kind;
        o.serviceid = s.getString("serviceid");
        o.tradeacco = card.tradeacco;
        o.amount = amt;
        o.transfer = transfer;
        o.paytype = transfer ? "1" : "0";
        o.created = System.currentTimeMillis();
        o.shares = amt / store.nav(s, Store.today());
        o.cost = amt;
        u.orders.add(o);
        return o;
    }

    private static boolean matches(Store.Order o, String tradeacco) {
        return tradeacco.isEmpty() || tradeacco.equals(o.tradeacco) || tradeacco.equals(o.tradeacco + o.serviceid);
    }

    private static Store.Card cardOf(Store.User u, String tradeacco) {
        for (Store.Card c : u.cards) if (c.tradeacco.equals(tradeacco)) return c;
        return tradeacco.isEmpty() && !u.cards.isEmpty() ? u.cards.get(0) : null;
    }

    static double spentToday(Store.User u, String tradeacco) {
        double sum = 0;
        for (Store.Order o : u.orders)
            if (!o.cancelled && !o.transfer && !"X24".equals(o.apkind) && o.tradeacco.equals(tradeacco) && Store.day(o.created).equals(Store.today()))
                sum += o.amount;
        return sum;
    }

    /** Quick-pay money of revoked buys on this card: the app offers it back as "撤单资金" (sumAvailable). */
    static double revokedQuickPay(Store.User u, String tradeacco) {
        double sum = 0;
        for (Store.Order o : u.orders)
            if (o.cancelled && !o.transfer && !"X24".equals(o.apkind) && o.tradeacco.equals(tradeacco))
                sum += o.amount;
        return sum;
    }

    private static JSONObject orderRow(Store.User u, Store.Order o) {
        JSONObject s = store.service(o.serviceid);
        Store.Card c = store.card(u, o.tradeacco);
        String st = store.state(o), apdt = Store.day(o.created);
        String kind = "X22".equals(o.apkind) ? "参与" : "X24".equals(o.apkind) ? "退出" : "定投";
        JSONObject row = obj("serialno", o.serialno, "_id", o.serialno, "apkind", o.apkind, "appkinddetail", kind, "typedetail", kind,
                "fundid", o.serviceid, "fundnm", s.getString("servicename"), "servicename", s.getString("servicename"),
                "applyst", st, "payst", o.transfer ? "N" : "Y", "handletype", "000", "payType", o.transfer ? 1 : 0, "paytype", o.paytype,
                "tradeacco", o.tradeacco, "subamt", round(o.amount), "subquty", round(o.shares), "apdt", apdt, "aptm", Store.time(o.created),
                "workdate", apdt, "ackdate", Store.addDays(apdt, 1), "profitdt", Store.addDays(apdt, 2),
                "transferdt", Store.addDays(apdt, 2), "offlinetransferamt", o.transfer ? round(o.amount) : 0,
                "offlineTransDt", Store.addDays(apdt, 1), "summary", "", "paymsg", "", "cancancel", "N".equals(st) || "W".equals(st) ? 1 : 0,
                "canceldt", o.canceldt, "canceltm", o.canceltm, "canceltransferdt", o.cancelled ? Store.addDays(o.canceldt, 1) : "",
                "currentServerDate", Store.today(), "payname", c == null ? "" : c.bankname);
        row.putAll(store.catalogue.getJSONObject("collectionAccount"));
        return row;
    }

    private static JSONObject historyRow(Store.User u, Store.Order o) {
        JSONObject row = orderRow(u, o);
        Store.Card c = store.card(u, o.tradeacco);
        boolean done = "Y".equals(store.state(o));
        // the history screens read S for a confirmed order and the time as HH:mm:ss
        row.putAll(obj("applyst", done ? "S" : row.get("applyst"), "aptm", Store.fmt("HH:mm:ss", new java.util.Date(o.created)), "fundchinesenm", row.get("fundnm"), "costamt", round(o.amount), "ackamt", done ? money(o.amount) : "",
                "realackamt", done ? money(o.amount) : "", "fee", "0.00", "finalyieldrate", "", "interest", "0.00",
                "paybanknm", c == null ? "" : c.bankname, "paybankno", c == null ? "" : AccountHandlers.tail(c.bankacco),
                "profitdiv", "", "retmsg", "", "sackdt", done ? row.get("ackdate") : "", "sworkdate", row.get("workdate"),
                "tran_remark", "", "transferdate", row.get("transferdt"), "subamt", money(o.amount)));
        return row;
    }

    // ---- holdings and values ----

    /** Holdings by trade account, counting orders placed up to the given time. */
    static Map<String, Hold> holdings(Store.User u, long upTo) {
        Map<String, Hold> m = new LinkedHashMap<>();
        for (Store.Order o : u.orders) {
            if (o.cancelled || o.created > upTo) continue;
            String id = o.tradeacco + o.serviceid;
            Hold h = m.get(id);
            if (h == null) {
                h = new Hold();
                h.id = id;
                h.svc = store.service(o.serviceid);
                h.card = store.card(u, o.tradeacco);
                m.put(id, h);
            }
            String st = store.state(o);
            if ("X24".equals(o.apkind)) {
                h.shares -= o.shares;
                h.cost -= o.cost;
                if (!"Y".equals(st)) h.exiting += o.amount;
            } else if ("Y".equals(st)) {
                h.shares += o.shares;
                h.cost += o.cost;
            } else {
                h.onway += o.amount;
                h.onwayCount++;
            }
        }
        m.values().removeIf(h -> h.shares < 1e-6 && h.onwayCount == 0);
        return m;
    }

    /** Cost and value on a day of the confirmed holdings matching a trade account ("" = all). */
    private static double[] costAndValue(Store.User u, String tradeacco, String day) {
        long end = Store.cal(Store.addDays(day, 1)).getTimeInMillis() - 1;
        double cost = 0, value = 0;
        for (Hold h : holdings(u, end).values()) {
            if (!tradeacco.isEmpty() && !tradeacco.equals(h.id) && !tradeacco.equals(h.card.tradeacco)) continue;
            cost += h.cost;
            value += h.shares * store.nav(h.svc, day);
        }
        return new double[]{cost, value};
    }

    private static JSONObject serviceOf(Store.User u, String tradeacco) {
        for (Hold h : holdings(u, Long.MAX_VALUE).values()) if (tradeacco.isEmpty() || tradeacco.equals(h.id)) return h.svc;
        return null;
    }

    /** The days from the first order to today. */
    private static List<String> days(Store.User u) {
        List<String> d = new ArrayList<>();
        if (u.orders.isEmpty()) return d;
        for (String day = Store.day(u.orders.get(0).created); day.compareTo(Store.today()) <= 0; day = Store.addDays(day, 1)) d.add(day);
        return d;
    }

    private static JSONObject valueChart(Store.User u, String tradeacco) {
        List<Object> rows = new ArrayList<>();
        for (String d : days(u)) {
            double[] cv = costAndValue(u, tradeacco, d);
            if (cv[0] <= 0 && rows.isEmpty()) continue;
            rows.add(obj("_id", d, "navdt", d, "currentcostamt", round(cv[0]), "marketvalue", round(cv[1])));
        }
        return list(rows);
    }

    // ---- plans ----

    private static JSONObject savePlan(StubServer.Req r, Store.Plan p) {
        Store.User u = r.user;
        JSONObject s = store.service(r.get("serviceid"));
        if (s == null) return fail("100005", "服务不存在");
        if (!"1".equals(s.getString("periodicstatus"))) return fail("100005", "该服务暂不支持定投");
        if (p != null && "P".equals(p.status)) return fail("100005", "暂停中的定投计划不能修改");
        if (p != null && "C".equals(p.status)) return fail("100005", "定投计划已终止");
        JSONObject pwd = checkTradePwd(u, r.get("tradepwd"));
        if (!"000000".equals(pwd.getString("rstcode"))) return pwd;
        if (p == null)
            for (Store.Plan x : u.plans)
                if (x.serviceid.equals(s.getString("serviceid")) && !"C".equals(x.status)) return fail("100022", "该服务已有定投计划");
        double amt = parse(r.get("mipamt"));
        if (amt < s.getDoubleValue("minmipamt")) return fail("100005", "定投金额不能低于" + money(s.getDoubleValue("minmipamt")) + "元");
        if (amt > s.getDoubleValue("maxbidamt")) return fail("100005", "定投金额不能高于" + money(s.getDoubleValue("maxbidamt")) + "元");
        String cycle = r.get("mipcycle"), day = r.get("mipday");
        int dayNo = (int) parse(day);
        boolean weekly = cycle.endsWith("W");
        if (!cycle.matches("MM|QQ|2M|2W|WW") || dayNo < 1 || dayNo > (weekly ? 5 : 28)) return fail("100005", "扣款周期或扣款日有误");
        Store.Card card = cardOf(u, r.get("tradeacco"));
        if (card == null) return fail("100005", "请先关联银行卡");
        if (p == null) {
            p = new Store.Plan();
            p.contractno = store.nextId("M");
            p.created = System.currentTimeMillis();
            u.plans.add(p);
        }
        p.serviceid = s.getString("serviceid");
        p.tradeacco = card.tradeacco;
        p.amount = amt;
        p.cycle = cycle;
        p.day = day;
        return ok(obj("contractno", p.contractno, "mipcontract", planRow(u, p)));
    }

    private static JSONObject planState(Store.Plan p) {
        return ok(obj("contractno", p.contractno, "mipst", p.status, "nextmipdate", "N".equals(p.status) ? nextDate(p, Store.today()) : "",
                "tserialno", p.lastSerial));
    }

    /** The first debit day of a plan after the given day. */
    private static String nextDate(Store.Plan p, String after) {
        int want = (int) parse(p.day);
        String d = Store.addDays(after, 1);
        for (int i = 0; i < 400; i++, d = Store.addDays(d, 1)) {
            java.util.Calendar c = Store.cal(d);
            if (p.cycle.endsWith("W") ? c.get(java.util.Calendar.DAY_OF_WEEK) - 1 == want : c.get(java.util.Calendar.DAY_OF_MONTH) == want) {
                int months = Store.cal(Store.day(p.created)).get(java.util.Calendar.MONTH) - c.get(java.util.Calendar.MONTH);
                if ("QQ".equals(p.cycle) && months % 3 != 0 || "2M".equals(p.cycle) && months % 2 != 0) continue;
                return d;
            }
        }
        return d;
    }

    /** Places the plan debits that fell due since the last look. */
    private static void runPlans(Store.User u) {
        for (Store.Plan p : u.plans) {
            if (!"N".equals(p.status)) continue;
            String last = Store.day(p.created);
            for (Store.Order o : u.orders) if (p.contractno.equals(o.contractno)) last = Store.day(o.created);
            for (String due = nextDate(p, last); due.compareTo(Store.today()) <= 0; due = nextDate(p, due)) {
                Store.Order o = order(u, "X39", store.service(p.serviceid), store.card(u, p.tradeacco), p.amount, false);
                o.contractno = p.contractno;
                p.lastSerial = o.serialno;
            }
        }
    }

    private static JSONObject planRow(Store.User u, Store.Plan p) {
        JSONObject s = store.service(p.serviceid);
        Store.Card c = store.card(u, p.tradeacco);
        JSONArray records = new JSONArray();
        String last = "";
        for (Store.Order o : u.orders) {
            if (!p.contractno.equals(o.contractno)) continue;
            last = Store.day(o.created);
            records.add(obj("payst", "Y", "subamt", (float) o.amount, "apdt", last, "applyst", store.state(o),
                    "contractno", p.contractno, "serialno", o.serialno, "ishistory", "0"));
        }
        String next = "N".equals(p.status) ? nextDate(p, Store.today()) : "";
        return obj("contractNo", p.contractno, "tradeAcco", p.tradeacco, "serviceId", p.serviceid, "serviceName", s.getString("servicename"),
                "serviceType", s.getString("servicetype"), "custNo", u.mctcustno, "fundId", p.serviceid, "mipApkind", "X39",
                "payStatus", "Y", "mipAmt", (float) p.amount, "mipDay", p.day, "mipCycle", p.cycle, "mipDat", next,
                "lastMipDat", last, "nextMipDat", next, "subMipDat", next, "mipStartDt", Store.day(p.created), "mipEndDt", "",
                "displayBankNm", c == null ? "" : c.bankname + "(" + AccountHandlers.tail(c.bankacco) + ")", "contractSt", p.status,
                "minAddBidAmt", s.getFloatValue("minaddbidamt"), "maxBidAmt", s.getFloatValue("maxbidamt"),
                "minBidAmt", s.getFloatValue("minmipamt"), "minHoldAmt", s.getFloatValue("minholdamt"),
                "canModify", "N".equals(p.status) ? "1" : "0", "canPause", "N".equals(p.status) ? "1" : "0",
                "canRestart", "P".equals(p.status) ? "1" : "0", "canStop", "C".equals(p.status) ? "0" : "1", "mipType", "0",
                "mipRecords", records);
    }

    // ---- rows and numbers ----

    private static JSONObject serviceRow(JSONObject s) {
        JSONObject row = new JSONObject(true);
        for (Map.Entry<String, Object> e : s.entrySet()) if (!"navs".equals(e.getKey())) row.put(e.getKey(), e.getValue());
        row.putAll(obj("servicestatus", "1", "defdivmethod", "1", "ismoddivmethod", "0", "currenttimemillis", System.currentTimeMillis(),
                // today and the next three days: BuyFragment's confirm and profit days are 1 and 2 (2 and 3 after 15:00)
                "timeseries", Store.today() + "|" + Store.addDays(Store.today(), 1) + "|" + Store.addDays(Store.today(), 2) + "|" + Store.addDays(Store.today(), 3)));
        return row;
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s.replace(",", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static double round6(double d) {
        return Math.round(d * 1e6) / 1e6;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }
}

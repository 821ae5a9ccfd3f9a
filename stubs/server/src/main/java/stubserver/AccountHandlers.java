// Stand-in for the fund platform's server: customers, SMS codes, passwords, bank cards, risk level,
// messages, notices and the other account-side bizcodes.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.store;

final class AccountHandlers {

    private static final long CODE_VALID_MS = 10 * 60 * 1000L;
    private static final String[] RISK_NAMES = {"未测评", "安全型", "保守型", "稳健型", "积极型", "进取型"}; // FundUtils.getRiskTypeName

    static void register() {
        // ---- registration, login, SMS ----
        on("2357", false, r -> {
            Store.User u = store.byLogin(r.get("custid"));
            return ok(obj("isReg", u == null ? 0 : 1, "msg", u == null ? "可以开户" : "已注册"));
        });
        on("3011", false, r -> {
            String phone = r.get("mobileno"), biz = r.get("smsbizcode");
            if (!phone.matches("1\\d{10}")) return fail("100003", "手机号码格式不正确");
            Store.User owner = store.byLogin(phone);
            if ("007".equals(biz) && owner != null) return fail("100003", "该手机号已注册，请直接登录");
            if (("009".equals(biz) || "010".equals(biz)) && owner == null) return fail("100003", "该手机号尚未注册");
            // mid-login (complete info) the app sends no customer number: 3013 then checks it
            if ("003".equals(biz) && owner != null && r.has("mctcustno") && !owner.mctcustno.equals(r.get("mctcustno")))
                return fail("100003", "该手机号已被其他账户使用");
            String code = store.code();
            store.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis()), "0"});
            StubServer.log("[sms] to " + phone + ": 您的验证码是 " + code + "（业务 " + biz + "），10分钟内有效");
            return ok();
        });
        on("3013", false, r -> {
            if (!codeMatches(r.get("mobileno"), r.get("authcode"))) return fail("100003", "验证码错误或已失效");
            Store.User owner = store.byLogin(r.get("mobileno"));
            if (r.has("mctcustno") && owner != null && !owner.mctcustno.equals(r.get("mctcustno")))
                return fail("100003", "该手机号已被其他账户使用");
            store.smsCodes.get(r.get("mobileno"))[2] = String.valueOf(System.currentTimeMillis());
            // the phone check of a login (003): this device, which the login named, needs it no more
            if ("003".equals(r.get("smsbizcode")) && owner != null && owner.appkey != null) owner.verifiedDevices.add(owner.appkey);
            Store.User u = store.byLogin(r.get("mobileno"));
            return ok(obj("custst", u == null ? "C" : custst(u)));
        });
        on("2009", false, r -> {
            String phone = r.get("mobileno");
            if (!phone.matches("1\\d{10}")) return fail("100001", "手机号码格式不正确");
            if (store.byLogin(phone) != null) return fail("100001", "该手机号已注册");
            if (!r.has("passwd")) return fail("100001", "请设置登录密码");
            Store.User u = new Store.User();
            u.mctcustno = String.valueOf(800000000L + store.users.size() + 1);
            u.mobileno = phone;
            u.passwd = Store.decrypt(r.get("passwd"));
            u.channel = r.get("from");
            store.users.put(u.mctcustno, u);
            store.message(u, "notify", "欢迎注册", "您已成功注册，完成风险测评并关联银行卡后即可参与组合服务。", "");
            for (Object o : store.catalogue.getJSONArray("news")) {
                JSONObject n = (JSONObject) o;
                store.message(u, "news", n.getString("title"), n.getString("content"), StubServer.url(n.getString("url")));
            }
            StubServer.log("registered customer " + u.mctcustno + " (" + phone + ")");
            return userInfo(u, store.newSession(u));
        });
        on("2301", false, r -> {
            Store.User u = store.byLogin(r.get("idno"));
            if (u == null) return fail("100002", "账户不存在，请先注册");
            if (!u.passwd.equals(Store.decrypt(r.get("passwd")))) return fail("100004", "登录密码错误");
            if (r.has("appkey")) u.appkey = r.get("appkey");
            return userInfo(u, store.newSession(u));
        });
        on("2317", false, r -> {
            Store.User u = store.byLogin(r.get("idno"));
            if (u == null || !u.passwd.equals(Store.decrypt(r.get("passwd")))) return fail("100004", "账户或登录密码错误");
            String key = null;
            for (java.util.Map.Entry<String, Store.User> e : store.sessions.entrySet()) if (e.getValue() == u) key = e.getKey();
            return userInfo(u, key != null ? key : store.newSession(u));
        });

        // ---- customer info and its changes ----
        on("2309", true, r -> userInfo(r.user, r.get("sessionkey")));
        on("1183", false, r -> r.user == null ? fail("100006", "客户不存在") : userInfo(r.user, null));
        on("2305", false, r -> {
            if (r.user == null) return noUser();
            if (!r.user.passwd.equals(Store.decrypt(r.get("passwd")))) return fail("100004", "原登录密码错误");
            String nw = Store.decrypt(r.get("newpasswd"));
            if (nw.equals(r.user.passwd)) return fail("100004", "新密码不能与原密码相同");
            r.user.passwd = nw;
            return userInfo(r.user, null);
        });
        on("2331", false, r -> {
            Store.User u = store.byLogin(r.get("custid"));
            if (u == null) return fail("100002", "账户不存在");
            String[] c = store.smsCodes.get(u.mobileno);
            if (c == null || System.currentTimeMillis() - Long.parseLong(c[2]) > CODE_VALID_MS)
                return fail("100003", "请先完成短信验证");
            u.passwd = Store.decrypt(r.get("passwd"));
            store.sessions.values().remove(u);
            return ok();
        });
        on("3035", false, r -> {
            Store.User u = store.byLogin(r.get("mobileno"));
            if (u == null) return fail("100002", "该手机号尚未注册");
            if (u.idno == null) return fail("100005", "该账户尚未实名认证，请联系客服");
            if (!u.idno.equalsIgnoreCase(r.get("idno")) || !u.custname.equals(r.get("invnm")))
                return fail("100005", "姓名或身份证号与账户信息不符");
            return ok();
        });
        on("3033", true, r -> {
            String phone = r.get("mobileno");
            if (!r.get("oldmobileno").isEmpty() && !r.get("oldmobileno").equals(r.user.mobileno))
                return fail("100005", "原手机号不符");
            if (!codeMatches(phone, r.get("authcode"))) return fail("100003", "验证码错误或已失效");
            Store.User other = store.byLogin(phone);
            if (other != null && other != r.user) return fail("100003", "该手机号已被其他账户使用");
            r.user.mobileno = phone;
            return ok();
        });
        on("3031", true, r -> {
            if (!r.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("100005", "邮箱格式不正确");
            r.user.email = r.get("email");
            return ok();
        });
        on("2347", true, r -> {
            if (!r.has("addr")) return fail("100005", "请填写地址");
            r.user.addr = r.get("addr");
            if (r.has("residenttype")) r.user.residenttype = r.get("residenttype");
            return ok();
        });
        on("2351", true, r -> {
            for (String k : new String[]{"surname", "firstname", "permanentaddress", "birthplacechinese", "birthplaceenglish",
                    "canprovidetaxpayeridno", "taxpayercountry", "taxpayeridno", "failprovidereason", "failprovidedesc", "writer"})
                if (r.has(k)) r.user.taxInfo.put(k, r.get(k));
            if (r.has("residenttype")) r.user.residenttype = r.get("residenttype");
            if (r.has("addr")) r.user.addr = r.get("addr");
            return ok();
        });
        on("2311", true, r -> {
            r.user.appkey = r.get("appkey");
            store.sessions.remove(r.get("sessionkey"));
            return ok();
        });

        // ---- trade password ----
        on("2329", true, r -> {
            String pwd = Store.decrypt(r.get("passwd"));
            if (!pwd.matches("\\d{6}")) return fail("100005", "交易密码须为6位数字");
            r.user.tradepwd = pwd;
            r.user.tradeChances = 5;
            return ok();
        });
        on("2333", true, r -> checkTradePwd(r.user, Store.decrypt(r.get("passwd"))));
        on("2327", true, r -> {
            JSONObject check = checkTradePwd(r.user, Store.decrypt(r.get("passwd")));
            if (!"000000".equals(check.getString("rstcode"))) return check;
            String nw = Store.decrypt(r.get("newpasswd"));
            if (!nw.matches("\\d{6}")) return fail("100005", "交易密码须为6位数字");
            if (nw.equals(r.user.tradepwd)) return fail("100005", "新交易密码不能与原密码相同");
            r.user.tradepwd = nw;
            return ok();
        });

        // ---- bank cards ----
        on("3015", false, r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : store.catalogue.getJSONArray("banks")) {
                JSONObject b = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                row.putAll(b);
                row.put("features", features(b));
                rows.add(row);
            }
            return list(rows);
        });
        on("2215", false, r -> {
            if (r.user == null) return noUser();
            JSONObject bank = store.bank(r.get("bankid"));
            if (bank == null) return fail("100005", "暂不支持该银行");
            String acco = r.get("bankacco").replace(" ", "");
            if (!acco.matches("\\d{10,19}")) return fail("100005", "银行卡号有误");
            if (!r.get("idno").matches("\\d{15}|\\d{17}[\\dXx]")) return fail("100005", "身份证号输入有误");
            if (!r.get("mobileno").matches("1\\d{10}")) return fail("100005", "预留手机号有误");
            if (r.user.idno != null && !r.user.idno.equalsIgnoreCase(r.get("idno")))
                return fail("100005", "身份证号与已认证信息不符");
            Store.User other = store.byLogin(r.get("idno"));
            if (other != null && other != r.user) return fail("100005", "该身份证已在其他账户认证");
            for (Store.Card c : r.user.cards) if (c.bankacco.equals(acco)) return fail("100005", "该银行卡已关联");
            Store.PendingBind b = new Store.PendingBind();
            b.user = r.user;
            b.code = store.code();
            b.bankid = bank.getString("bank_id");
            b.bankacco = acco;
            b.custname = r.get("custname");
            b.idno = r.get("idno");
            b.mobileno = r.get("mobileno");
            b.addr = r.get("addr");
            String serial = store.nextId("B");
            store.pendingBinds.put(serial, b);
            StubServer.log("[sms] to " + b.mobileno + ": " + bank.getString("bnk_nm") + "验证码 " + b.code + "，用于关联尾号"
                    + acco.substring(acco.length() - 4) + "的银行卡");
            return ok(obj("serialno", serial, "bankId", b.bankid, "bankNm", bank.getString("bnk_nm"), "bankAcco", acco,
                    "name", b.custname, "idno", b.idno, "mobileNo", b.mobileno, "addr", b.addr));
        });
        on("2209", false, r -> {
            Store.PendingBind b = store.pendingBinds.get(r.get("serialno"));
            if (b == null) return fail("100003", "请先获取验证码");
            if (!b.code.equals(r.get("authcode"))) return fail("100003", "验证码错误");
            store.pendingBinds.remove(r.get("serialno"));
            Store.Card c = new Store.Card();
            c.bankid = b.bankid;
            c.bankname = store.bank(b.bankid).getString("bnk_nm");
            c.bankacco = b.bankacco;
            c.mobileno = b.mobileno;
            c.tradeacco = store.nextId("TA");
            b.user.cards.add(c);
            b.user.custname = b.custname;
            b.user.idno = b.idno.toUpperCase();
            if (b.addr != null && !b.addr.isEmpty()) b.user.addr = b.addr;
            store.message(b.user, "notify", "银行卡关联成功", "您已成功关联" + c.bankname + "尾号" + tail(c.bankacco) + "的银行卡。", "");
            return ok(obj("status", "Y"));
        });
        on("2307", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Card c : r.user.cards) {
                JSONObject bank = store.bank(c.bankid);
                double spent = TradeHandlers.spentToday(r.user, c.tradeacco);
                double day = bank.getDoubleValue("daylimitamt");
                rows.add(obj("bankAcco", mask(c.bankacco), "bankKey", c.bankid, "name", c.bankname, "tradeacco", c.tradeacco,
                        "bankid", c.bankid, "accounttype", "1", "tradeaccost", "N", "daylimitamt", bank.getString("daylimitamt"),
                        "perlimitamt", bank.getString("perlimitamt"), "tradeLimit", spent >= day,
                        "sumAvailable", TradeHandlers.money(TradeHandlers.revokedQuickPay(r.user, c.tradeacco)), "pzbid", c.bankid, "features", features(bank)));
            }
            return list(rows);
        });

        // ---- risk level and its notices ----
        on("2011", true, r -> {
            int level = Integer.parseInt(r.get("risklevel").isEmpty() ? "0" : r.get("risklevel"));
            if (level < 1 || level > 5) return fail("100005", "风险等级有误");
            r.user.risklevel = level;
            r.user.riskdate = Store.today();
            r.user.confirmedNotices.clear();
            return ok(obj("risklevel", level));
        });
        StubServer.Handler risk = r -> {
            if (r.user == null) return noUser();
            if (r.user.risklevel == 0) return fail("100006", "尚未进行风险测评");
            JSONArray notices = riskNotices(r.user);
            JSONObject first = notices.isEmpty() ? riskNotice(r.user, 0, "0", "") : notices.getJSONObject(0);
            return ok(obj("riskNotice", first, "datalist", notices));
        };
        on("1157", false, risk);
        on("3047", true, risk);
        on("3049", true, r -> {
            r.user.confirmedNotices.add(r.get("id"));
            return ok();
        });

        // ---- feedback, device, messages, notices, update, card BIN ----
        on("3005", false, r -> {
            if (!r.has("content")) return fail("100005", "请填写反馈内容");
            StubServer.log("feedback from " + r.get("contact") + ": " + r.get("content"));
            return ok();
        });
        on("3041", false, r -> {
            StubServer.log("device " + r.get("devicetype") + " " + r.get("deviceid") + " " + r.get("packagename"));
            return ok();
        });
        on("3019", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Msg m : r.user.msgs)
                if (!r.has("biztype") || r.get("biztype").equals(m.biztype)) rows.add(messageRow(r.user, m));
            return page(rows, r);
        });
        on("3021", true, r -> {
            String id = r.has("msg_id") ? r.get("msg_id") : r.get("id");
            int n = 0;
            for (Store.Msg m : r.user.msgs) {
                if (id.isEmpty() ? (!r.has("biztype") || r.get("biztype").equals(m.biztype)) : id.equals(String.valueOf(m.id)) || id.equals(exId(r.user, m))) {
                    m.read = r.get("read").isEmpty() ? 1 : Integer.parseInt(r.get("read"));
                    n++;
                }
            }
            return n == 0 ? fail("100006", "消息不存在") : ok(obj("unread", String.valueOf(unread(r.user))));
        });
        on("3023", true, r -> {
            boolean removed = r.user.msgs.removeIf(m -> r.get("id").equals(String.valueOf(m.id)));
            return removed ? ok(obj("unread", String.valueOf(unread(r.user)))) : fail("100006", "消息不存在");
        });
        on("3051", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Msg m : r.user.msgs) if ("news".equals(m.biztype)) rows.add(messageRow(r.user, m));
            return page(rows, r);
        });
        StubServer.Handler notices = r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : store.catalogue.getJSONArray("notices")) {
                JSONObject n = (JSONObject) o;
                rows.add(obj("noticeId", n.getIntValue("noticeId"), "title", n.getString("title"), "url", StubServer.url(n.getString("url"))));
            }
            return list(rows);
        };
        on("3045", false, notices);
        on("3063", true, notices);
        on("3039", false, r -> {
            JSONObject u = store.catalogue.getJSONObject("update");
            return ok(obj("version", u.getString("version"),
                    "versionCode", StubServer.setting("update.versionCode", "STUB_UPDATE_VERSIONCODE", u.getString("versionCode")),
                    "url", StubServer.baseUrl + "/files/" + u.getString("file"), "content", u.getString("content"),
                    "checkVersionType", u.getBooleanValue("checkVersionType")));
        });
        on("3053", false, r -> {
            byte[] f = Store.resource("files/bankCardBin.txt");
            if (f == null) return fail("100006", "暂无卡BIN文件");
            // the file's first line is its version in seconds, as the app's StringUtils.toTimestamp makes it of updateDt
            String version = new String(f, java.nio.charset.StandardCharsets.UTF_8).split("\\r?\\n")[0].trim();
            String updateDt = Store.fmt("yyyyMMddHHmmss", new java.util.Date(Long.parseLong(version) * 1000));
            return ok(obj("fileUrl", StubServer.baseUrl + "/files/bankCardBin.txt", "updateDt", updateDt));
        });
    }

    // ---- helpers ----

    static JSONObject noUser() {
        return fail("100019", "登录已失效，请重新登录");
    }

    private static boolean codeMatches(String phone, String code) {
        String[] c = store.smsCodes.get(phone);
        return c != null && c[0].equals(code) && System.currentTimeMillis() - Long.parseLong(c[1]) < CODE_VALID_MS;
    }

    static String custst(Store.User u) {
        return u.cards.isEmpty() ? "C" : "N";
    }

    /** 2333: the trade password check that counts the tries left down. */
    static JSONObject checkTradePwd(Store.User u, String pwd) {
        if (u.tradepwd == null) return fail("100005", "尚未设置交易密码");
        if (u.tradeChances <= 0) {
            JSONObject o = fail("100022", "交易密码已锁定，请找回交易密码");
            o.put("errchance", "0");
            return o;
        }
        if (!u.tradepwd.equals(pwd)) {
            u.tradeChances--;
            JSONObject o = fail("100022", u.tradeChances > 0 ? "交易密码错误，还可尝试" + u.tradeChances + "次" : "交易密码已锁定，请找回交易密码");
            o.put("errchance", String.valueOf(u.tradeChances));
            return o;
        }
        u.tradeChances = 5;
        return ok();
    }

    static JSONObject userInfo(Store.User u, String sessionkey) {
        JSONObject o = ok();
        String idno = u.idno == null ? "" : u.idno;
        o.putAll(obj("loginId", u.mobileno, "sessionkey", sessionkey, "mctcustno", u.mctcustno, "custname", u.custname == null ? "" : u.custname,
                "idno", idno, "idtype", "0", "mobileno", u.mobileno, "email", u.email == null ? "" : u.email,
                "addr", u.addr == null ? "" : u.addr, "custst", custst(u), "mobileverifist", u.verifiedDevices.contains(u.appkey) ? "N" : "Y",
                "hastradepasswd", u.tradepwd == null ? 0 : 1, "bindbankmount", String.valueOf(u.cards.size()),
                "xzgrisklevel", u.risklevel, "xzgevaldate", u.riskdate,
                "xzginvaliddt", u.riskdate.isEmpty() ? "" : Store.addDays(u.riskdate, 730),
                "age", age(idno), "spxzgtype", u.orders.isEmpty() ? 1 : 0, "sptype", u.orders.isEmpty() ? 1 : 0,
                "spzlpaytype", 0, "unreadcount", unread(u), "investor_class", "0", "investorauthstatus", "0",
                "assetcheckstatus", "0", "residenttype", u.residenttype == null ? "" : u.residenttype));
        if (!u.taxInfo.isEmpty()) {
            JSONObject f = new JSONObject(true);
            f.putAll(u.taxInfo);
            f.put("residenttype", u.residenttype);
            o.put("foreignerinfo", f);
        }
        return o;
    }

    /** The customer's unread messages (3021 and 3023 send it as the string the app's CountNews reads). */
    private static int unread(Store.User u) {
        int n = 0;
        for (Store.Msg m : u.msgs) if (m.read == 0) n++;
        return n;
    }

    private static String age(String idno) {
        if (idno.length() != 18) return "";
        int y = Integer.parseInt(idno.substring(6, 10));
        return String.valueOf(Integer.parseInt(Store.today().substring(0, 4)) - y - (Store.today().substring(4).compareTo(idno.substring(10, 14)) < 0 ? 1 : 0));
    }

    /** One notice per holding or plan whose service is riskier than the customer's level, unless confirmed. */
    private static JSONArray riskNotices(Store.User u) {
        JSONArray a = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Store.Plan p : u.plans) {
            JSONObject s = store.service(p.serviceid);
            if (!"C".equals(p.status) && s.getIntValue("risklevel") > u.risklevel && seen.add(p.serviceid))
                a.add(riskNotice(u, a.size() + 1, "5", s.getString("risklevel")));
        }
        for (Store.Order o : u.orders) {
            JSONObject s = store.service(o.serviceid);
            if (!o.cancelled && s.getIntValue("risklevel") > u.risklevel && seen.add(o.serviceid))
                a.add(riskNotice(u, a.size() + 1, "1", s.getString("risklevel")));
        }
        a.removeIf(n -> u.confirmedNotices.contains(String.valueOf(((JSONObject) n).getIntValue("id"))));
        return a;
    }

    private static JSONObject riskNotice(Store.User u, int id, String type, String buyLevel) {
        boolean invalid = !u.riskdate.isEmpty() && Store.daysBetween(Store.addDays(u.riskdate, 730), Store.today()) > 0;
        return obj("id", id, "noticeType", type, "buyRiskLevel", buyLevel, "custRiskLevel", u.risklevel,
                "custRiskName", RISK_NAMES[u.risklevel], "riskInvalid", invalid);
    }

    private static JSONArray features(JSONObject bank) {
        JSONArray a = new JSONArray();
        a.add(obj("desc", "快捷支付"));
        a.add(obj("desc", "支持定投"));
        a.add(obj("desc", "单笔" + wan(bank.getString("perlimitamt")) + "，单日" + wan(bank.getString("daylimitamt"))));
        return a;
    }

    private static String wan(String amt) {
        double d = Double.parseDouble(amt) / 10000;
        return (d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d)) + "万";
    }

    static String tail(String acco) {
        return acco.substring(Math.max(0, acco.length() - 4));
    }

    static String mask(String acco) {
        return acco.substring(0, 4) + " **** **** " + tail(acco);
    }

    private static JSONObject messageRow(Store.User u, Store.Msg m) {
        String when = Store.fmt("yyyy-MM-dd HH:mm:ss", new java.util.Date(m.time));
        return obj("id", String.valueOf(m.id), "msg_id", String.valueOf(m.id), "msg_id_ex", exId(u, m), "read", m.read,
                "updatetime", m.time, "updatetimestamp_display1", when, "custno", u.mctcustno,
                "msg_json", obj("biztype", m.biztype, "title", m.title, "content", m.content, "edittime_display", when,
                        "url", m.url, "is_richtext", "0"));
    }

    /** A push's message id as the app's NewsDetailActivity parses it: the customer number, then the time in milliseconds. */
    private static String exId(Store.User u, Store.Msg m) {
        return u.mctcustno + m.time;
    }

    private static JSONObject page(List<Object> rows, StubServer.Req r) {
        int size = r.has("pagesize") ? Integer.parseInt(r.get("pagesize")) : 20;
        int index = r.has("pageindex") ? Integer.parseInt(r.get("pageindex")) : 1;
        int from = Math.min(rows.size(), Math.max(0, (index - 1) * size));
        JSONObject o = list(rows.subList(from, Math.min(rows.size(), from + size)));
        o.put("total", rows.size());
        return o;
    }
}

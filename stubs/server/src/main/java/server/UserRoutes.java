// Stand-in for the app's servers: start-up, users, sign-in, registration, verification codes, trading
// accounts, profile, account opening/KYC and security settings.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class UserRoutes {
    private UserRoutes() {
    }

    static final String[][] COUNTRIES = {{"AU", "Australia", "61"}, {"CN", "China", "86"}, {"GB", "United Kingdom", "44"},
            {"MY", "Malaysia", "60"}, {"TH", "Thailand", "66"}, {"VN", "Vietnam", "84"}};

    /** The provinces and cities of the countries above: country code, province, city. */
    static final String[][] PLACES = {{"AU", "New South Wales", "Sydney"}, {"AU", "Victoria", "Melbourne"}, {"CN", "Guangdong", "Shenzhen"},
            {"CN", "Shanghai", "Shanghai"}, {"GB", "England", "London"}, {"GB", "England", "Manchester"}, {"GB", "Scotland", "Edinburgh"},
            {"MY", "Selangor", "Shah Alam"}, {"TH", "Bangkok", "Bangkok"}, {"VN", "Ho Chi Minh City", "Ho Chi Minh City"}};

    static final String[] CODE_KEYS = {"validateCode", "smsCode", "randStr", "verifyCode", "emailCode", "otp", "code"};

    /** Phone or email the request is about; the e-mail calls that send only the session token are about the signed-in user's e-mail. */
    static String target(Req r) {
        String t = r.any("userTel", "phoneNum", "mobile", "phone", "email", "userEmail", "count", "newEmail");
        if (t.isEmpty() && r.path.startsWith("email/")) {
            Map<String, Object> u = r.store.userByToken(r.headers.getOrDefault("app-token", ""));
            u = u == null ? r.userOrNull() : u;
            t = u == null ? "" : str(u.get("email"));
        }
        return t;
    }

    /** Orders version names by their dot-separated numbers ("1.10.0" after "1.9.2"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(i < x.length ? (long) num(x[i]) : 0, i < y.length ? (long) num(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** Accepts a code sent to the target for any purpose; else the "wrong code" error. */
    /** A phone number as the profile shows it: the first three and last four digits, the rest hidden. */
    static String masked(String tel) {
        return tel.length() <= 7 ? tel : tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4);
    }

    static void requireCode(Req r) {
        String t = target(r);
        for (String k : CODE_KEYS) {
            if (r.store.checkCode(t, "", r.s(k))) {
                return;
            }
        }
        throw new StubServer.Fail(StubServer.COPY.contains(r.path) ? "10100051" : "V50000", "Verification code is incorrect");
    }

    /** The code a sign-in of a 2FA user gets when it brings neither the authenticator code nor a code sent to it. */
    static final String TWO_FACTOR_CODE = "V10031";
    /** thirdpartyType of a Telegram account, as the app sends it: the one third-party sign-in the app finishes on its 2FA screen. */
    static final String TELEGRAM_TYPE = "3";

    /**
     * A sign-in finished on the 2FA screen carries the authenticator code (current or previous 30-second step), an
     * empty or wrong one is refused; one the 2FA screen switched to a code sent by e-mail or SMS carries that code
     * (validateCode). A 2FA user's sign-in with neither is answered TWO_FACTOR_CODE, with the ways a code can be sent
     * to the user instead (verificationMethods: "phone", "email"); null lets the sign-in go on.
     */
    static Object askTwoFactor(Req r, Map<String, Object> u) {
        if (r.p.containsKey("authCode")) {
            LoginTRoutes.requireAuthenticatorCode(r, u);
        } else if (Boolean.TRUE.equals(u.get("twoFactor")) && !sentTo(r, str(u.get("email"))) && !sentTo(r, str(u.get("userTel")))) {
            List<String> ways = new ArrayList<>();
            if (!str(u.get("userTel")).isEmpty()) {
                ways.add("phone");
            }
            if (!str(u.get("email")).isEmpty()) {
                ways.add("email");
            }
            return new StubServer.Coded(TWO_FACTOR_CODE, m("verificationMethods", ways), "Please enter the code of your authenticator app");
        }
        return null;
    }

    private static boolean sentTo(Req r, String target) {
        return !target.isEmpty() && r.store.checkCode(target, "", r.s("validateCode"));
    }

    static Map<String, Object> loginObj(Store st, Map<String, Object> u) {
        Map<String, Object> a = st.find("accounts", "accountId", u.get("currentAccount"));
        Map<String, Object> acc = a == null ? m() : m("accountServer", a.get("serverId"), "accountType", a.get("accountType"),
                "acountCd", a.get("accountId"), "currencyType", a.get("currency"), "id", a.get("id"), "platform", a.get("platform"),
                "state", "demo".equals(a.get("type")) ? "3" : "2", "userId", u.get("userId"), "userNick", u.get("userNick"),
                "lastLoginDate", String.valueOf(Store.now()), "mt4Password", "");
        return m("userId", u.get("userId"), "token", u.get("token"), "loginToken", u.get("token"), "countryCode", u.get("countryCode"),
                "code", u.get("code"), "userTel", u.get("userTel"), "email", u.get("email"), "userNick", u.get("userNick"),
                "pic", u.get("pic"), "fastCloseState", "0", "status", u.get("status"), "accountMN", acc,
                "regulator", u.get("regulator"), "userType", Boolean.TRUE.equals(u.get("ib")) ? 1 : 0, "crmUserId", u.get("userId"),
                "twoFactorUser", u.get("twoFactor"), "isBind2FA", u.get("twoFactor"), "emailStatus", str(u.get("email")).isEmpty() ? "0" : "1");
    }

    /** Signs the user in: new token, and the V10016 (client) / V10017 (IB) success codes. */
    static Object signIn(Store st, Map<String, Object> u) {
        u.put("token", "tk" + st.nextId() + Long.toHexString(st.random.nextLong()));
        st.add("sessions", m("token", u.get("token"), "userId", u.get("userId")));
        st.add("devices", m("userId", u.get("userId"), "device", "Android", "loginTime", Store.now(), "ip", "127.0.0.1"));
        return new StubServer.Coded(Boolean.TRUE.equals(u.get("ib")) ? "V10017" : "V10016", loginObj(st, u));
    }

    static Map<String, Object> accountRow(Store st, Map<String, Object> a) {
        Map<String, Object> f = st.figures(a);
        String type = str(a.get("type"));
        Map<String, Object> detail = m("acountCd", a.get("accountId"), "accountId", a.get("accountId"), "currencyType", a.get("currency"),
                "equity", str(f.get("equity")), "guarantee", str(f.get("marginused")), "profit", str(f.get("profit")),
                "profitRate", "0", "readyOnlyAccount", a.get("readOnly"), "lastLoginDate", lastLogin(a), "lastLogin", a.getOrDefault("lastLogin", a.get("createTime")),
                "leverage", str(a.get("leverage")), "nickName", a.get("nickName"), "credit", str(f.get("credit")),
                "floatingPl", str(f.get("profit")), "freeMargin", str(f.get("marginavailable")), "marginUsed", str(f.get("marginused")),
                "marginLevel", str(f.get("marginutil")), "payRate", str(f.get("marginutil")), "balance", str(f.get("balance")), "serverId", a.get("serverId"),
                "serverAccountId", a.get("accountId"), "isSignal", "0", "createTime", str(a.get("createTime")));
        return m("acountCd", a.get("accountId"), "accountId", a.get("accountId"), "nickName", a.get("nickName"),
                "accountServer", a.get("serverId"), "serverId", a.get("serverId"), "platform", a.get("platform"),
                "accountType", a.get("accountType"), "state", "2", "accountDealType", type.equals("demo") ? "3" : type.equals("copy") ? "5" : "1",
                "secondSuccess", "1", "detailData", detail, "currencyType", a.get("currency"), "isDemo", type.equals("demo"),
                "type", type, "balance", f.get("balance"), "equity", f.get("equity"), "leverage", str(a.get("leverage")),
                "readyOnlyAccount", a.get("readOnly"), "mtsAccount", a.get("accountId"), "password", a.get("password"));
    }

    static Map<String, Object> accounts(Store st, Map<String, Object> u) {
        List<Object> trading = new ArrayList<>();
        List<Object> demo = new ArrayList<>();
        List<Object> copy = new ArrayList<>();
        List<Object> rebate = new ArrayList<>();
        for (Map<String, Object> a : st.all("accounts", "userId", u.get("userId"))) {
            Map<String, Object> row = accountRow(st, a);
            String type = str(a.get("type"));
            (type.equals("demo") ? demo : type.equals("copy") ? copy : type.equals("rebate") ? rebate : trading).add(row);
        }
        List<Object> all = new ArrayList<>(trading);
        all.addAll(copy);
        all.addAll(demo);
        return m("listTradingAccount", all, "listDemoAccount", demo, "listStAccount", copy, "listRebateAccount", rebate,
                "havingAccount", !trading.isEmpty(), "havingStAccount", !copy.isEmpty(), "havingAuditWritesStAccount", false,
                "email", u.get("email"), "bindingEmail", !str(u.get("email")).isEmpty(), "isAppraisal", "pass".equals(u.get("appraisal")),
                "type", trading.isEmpty() ? 0 : 1, "list", all);
    }

    /** An account's last sign-in (its opening until it is first signed in to), as the account rows show it. */
    static String lastLogin(Map<String, Object> a) {
        return new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new java.util.Date((long) num(a.getOrDefault("lastLogin", a.get("createTime")))));
    }

    /** The details of each account for the account list (queryAccountInfoList): trading, copy trading (with what its
     * copies hold and made) and the IB's rebate accounts (commission earned in all and today, clients). */
    static Map<String, Object> accountDetails(Store st, Map<String, Object> u) {
        List<Object> trading = new ArrayList<>();
        List<Object> copy = new ArrayList<>();
        List<Object> rebate = new ArrayList<>();
        List<Map<String, Object>> earned = FundsRoutes.entries(st, u);
        String today = FundsRoutes.day(Store.now());
        for (Map<String, Object> a : st.all("accounts", "userId", u.get("userId"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> d = (Map<String, Object>) accountRow(st, a).get("detailData");
            String type = str(a.get("type"));
            if (type.equals("rebate")) {
                List<Map<String, Object>> mine = earned.stream().filter(e -> a.get("accountId").equals(e.get("rebate"))).collect(java.util.stream.Collectors.toList());
                rebate.add(m("acountCd", a.get("accountId"), "currencyType", a.get("currency"), "lastLoginDate", d.get("lastLoginDate"),
                        "comsion", str(Store.round(mine.stream().mapToDouble(e -> num(e.get("commission"))).sum(), 2)),
                        "todayComsion", str(Store.round(mine.stream().filter(e -> today.equals(e.get("day"))).mapToDouble(e -> num(e.get("commission"))).sum(), 2)),
                        "custNum", String.valueOf(mine.stream().map(e -> ((Map<?, ?>) e.get("client")).get("userId")).distinct().count())));
            } else if (type.equals("copy")) {
                double follow = st.all("follows", x -> a.get("accountId").equals(x.get("accountId")) && !"stopped".equals(x.get("status")))
                        .stream().mapToDouble(x -> num(x.get("amount"))).sum();
                double closed = st.all("orders", o -> a.get("accountId").equals(o.get("accountId")) && "closed".equals(o.get("status")))
                        .stream().mapToDouble(o -> num(o.get("profit"))).sum();
                d.put("followEquity", str(Store.round(follow, 2)));
                d.put("wholeHistoryProfit", str(Store.round(closed, 2)));
                copy.add(d);
            } else {
                trading.add(d);
            }
        }
        return m("listTradingAccount", trading, "listStAccount", copy, "listRebateAccount", rebate);
    }

    static void register(StubServer s) {
        Store st = s.store;

        // ---- start-up ----
        s.on("data/server/time", r -> m("st", String.valueOf(Store.now())));
        s.on("img/query", r -> {
            Map<String, Object> ad = st.find("adverts", "imgType", r.s("imgType"));
            return m("imgUrl", ad == null ? "" : ad.get("imgUrl"), "appJumpDefModel", m("openType", "", "urls", m()));
        });
        s.on("maintenance/v2", r -> m("status", false, "content", ""));
        // The newest version the stand-in knows of is the newest any install has reported: id 1 when the caller's is that one.
        s.on("apk/checkVersion", r -> {
            String v = r.any("versionName", "version");
            if (st.find("appVersions", "versionName", v) == null) {
                st.add("appVersions", m("versionName", v));
            }
            String newest = st.table("appVersions").stream().map(x -> str(x.get("versionName"))).max(UserRoutes::compareVersions).orElse(v);
            boolean latest = compareVersions(v, newest) >= 0;
            return new StubServer.Coded("00000000", m("id", latest ? 1 : 0, "versionName", newest, "forceFlag", 0, "isUpdate", !latest,
                    "dlPath", latest ? "" : s.httpUrl() + "h5/download-" + newest, "introduction", latest ? "" : "Version " + newest),
                    latest ? "You are using the latest version." : "success"); // the settings screen shows this message for the latest version
        });
        s.on("popWindow", r -> {
            Map<String, Object> u = r.userOrNull();
            // the home pop-up: the newest campaign this user has not opened from it (events/addClicksCount)
            Map<String, Object> event = MoreRoutes.content(st, "event").stream().filter(e -> u == null || st.all("clicks", c -> "events/addClicksCount".equals(c.get("path"))
                    && u.get("userId").equals(c.get("userId")) && str(e.get("id")).equals(((Map<?, ?>) c.get("params")).get("eventsId"))).isEmpty())
                    .findFirst().orElse(null);
            String url = event == null ? "" : s.httpUrl() + "h5/event-" + event.get("id");
            return m("tokenExpire", u == null && !r.token().isEmpty() ? "1" : "0", "realAccount",
                    u != null && !st.all("accounts", a -> u.get("userId").equals(a.get("userId")) && "live".equals(a.get("type"))).isEmpty(),
                    "appEvent", event == null ? null : m("eventId", event.get("id"), "imgUrl", url + ".png",
                            "appJumpDefModel", CampaignRoutes.jump(s, event)));
        });
        s.on("message/count", r -> {
            Map<String, Object> u = r.userOrNull();
            long unread = u == null ? 0 : st.all("messages", x -> u.get("userId").equals(x.get("userId")) && !Boolean.TRUE.equals(x.get("read"))).size();
            return m("ftdReport", "0", "userSource", "app", "currency", "USD", "amountUSD", "0", "amount", "0", "count", unread);
        });
        s.on("message/fcmbind message/fcmRefresh push/deviceToken/bind/v1 push/deviceToken/unbind/v1 push/deviceToken/delete/v1", r -> {
            st.table("pushTokens").removeIf(x -> r.any("fcmToken", "deviceToken", "token").equals(x.get("deviceToken")));
            if (!r.path.contains("unbind") && !r.path.contains("delete") && !"0".equals(r.s("bindOpt"))) { // bindOpt 0: the older unbind
                st.add("pushTokens", m("deviceToken", r.any("fcmToken", "deviceToken", "registrationId"), "userId", r.s("userId")));
            }
            return null;
        });
        // places of residence: the countries, a country's provinces (country: its name), a province's cities (province: its code),
        // each narrowed by query and listed under its initial
        s.on("queryAddress", r -> {
            Map<String, List<Object>> groups = new java.util.TreeMap<>();
            for (int i = 0; i < COUNTRIES.length; i++) {
                String[] c = COUNTRIES[i];
                for (String[] x : PLACES) {
                    String name;
                    Map<String, Object> row;
                    if (!x[0].equals(c[0])) {
                        continue;
                    } else if (r.p.containsKey("province")) {
                        name = x[2];
                        row = m("cityNameEn", x[2], "cityCode", c[0] + "-" + x[2]);
                        if (!(c[0] + "-" + x[1]).equals(r.s("province"))) {
                            continue;
                        }
                    } else if (r.p.containsKey("country")) {
                        name = x[1];
                        row = m("provinceNameEn", x[1], "provinceCode", c[0] + "-" + x[1]);
                        if (!c[1].equals(r.s("country"))) {
                            continue;
                        }
                    } else {
                        name = c[1];
                        row = m("id", i + 1, "countryNameEn", c[1]);
                    }
                    if (name.toLowerCase().contains(r.s("query").toLowerCase())) {
                        List<Object> g = groups.computeIfAbsent(name.substring(0, 1), k -> new ArrayList<>());
                        if (!g.contains(row)) {
                            g.add(row);
                        }
                    }
                }
            }
            List<Object> out = new ArrayList<>();
            groups.forEach((k, v) -> out.add(m("lettername", k, "list", v)));
            return out;
        });
        s.on("selectCountryNumber selectCountryNumberClassifyScreening queryNationalitys", r -> {
            Map<String, List<Object>> groups = new java.util.TreeMap<>();
            List<Object> flat = new ArrayList<>();
            int id = 1;
            for (String[] x : COUNTRIES) {
                Map<String, Object> c = m("countryCode", x[0], "countryName", x[1], "countryEngName", x[1], "country", x[1], "countryNum", x[2],
                        "id", id++, "isShow", 1, "nationality", x[1], "nationalityCn", x[1], "countryId", x[0]);
                flat.add(c);
                groups.computeIfAbsent(x[1].substring(0, 1), k -> new ArrayList<>()).add(c);
            }
            if (r.path.equals("selectCountryNumber")) {
                return flat;
            }
            List<Object> out = new ArrayList<>();
            groups.forEach((k, v) -> out.add(m("lettername", k, "list", v)));
            return out;
        });

        // ---- codes ----
        s.on("getTelSms getTelRegisterSms getTelBindingSms forgetpwd/getVerificationCode email/sendEmailCode "
                + "passKey/sendEmailCode", r -> {
            String t = target(r);
            if (t.isEmpty()) {
                throw new StubServer.Fail("V10030", "Please enter the phone number or email");
            }
            if (r.path.startsWith("forgetpwd/") && st.userByLogin(t) == null) {
                throw new StubServer.Fail("V50000", "This account does not exist");
            }
            if (r.path.equals("getTelRegisterSms") && st.userByLogin(t) != null) {
                throw new StubServer.Fail("V10030", "This number is already registered");
            }
            // A second send to the same target within a minute needs a solved captcha (V10060 + smsCodeId).
            Map<String, Object> last = st.find("codes", "target", t);
            if (last != null && Store.now() - (long) num(last.get("createTime")) < 60_000 && r.s("recaptcha").isEmpty()) {
                String pending = st.nextId();
                st.add("captchas", m("smsCodeId", pending, "target", t));
                return new StubServer.Coded("V10060", m("smsCodeId", pending), "Please complete the captcha");
            }
            // the captcha asked for: by its smsCodeId, or, where the older screens resend without one, by the target
            Map<String, Object> asked = r.s("smsCodeId").isEmpty() ? st.find("captchas", "target", t) : st.find("captchas", "smsCodeId", r.s("smsCodeId"));
            if (!r.s("recaptcha").isEmpty() && asked == null) {
                throw new StubServer.Fail("V50000", "Captcha check failed");
            }
            st.sendCode(t, r.path);
            return new StubServer.Coded("V00000", m("smsCodeId", st.nextId(), "txId", st.nextId(), "countdown", 60), "The verification code has been sent.");
        });
        s.on("sms/validateSmsRegisterCode sms/validateSmsCode sms/validateSmsForgetPwdCode forgetpwd/otpVerification "
                + "email/preValidateEmailCode passKey/validateEmailCode", r -> {
            requireCode(r);
            st.add("verified", m("target", target(r)));
            return m("result", true, "txId", r.any("txId", "smsCodeId"));
        });

        // ---- sign-in ----
        s.on("loginNew", r -> {
            String login = r.any("count", "userTel", "email", "userEmail");
            Map<String, Object> u = st.userByLogin(login);
            if (u == null) {
                throw new StubServer.Fail("V50000", "This account does not exist");
            }
            if (!str(u.get("password")).equals(r.any("userPassword", "password", "pwd"))) {
                throw new StubServer.Fail("V50000", "Incorrect password");
            }
            Object ask = askTwoFactor(r, u);
            if (ask != null) {
                return ask;
            }
            if (str(u.get("userTel")).isEmpty()) {
                return new StubServer.Coded("V10005", null, "Please bind your phone number");
            }
            return signIn(st, u);
        });
        s.on("thirdparty/register thirdparty/user/register thirdparty/bind thirdparty/bind/v2", r -> {
            String t = target(r);
            Map<String, Object> u = st.userByLogin(t);
            if (u == null) {
                if (!r.path.contains("register") && !r.path.contains("Phone") && !r.path.contains("FirstLogin")) {
                    throw new StubServer.Fail("V50000", "This account does not exist");
                }
                u = st.newUser(t.contains("@") ? "" : t, r.s("code"), r.s("countryCode"), t.contains("@") ? t : r.s("email"),
                        r.any("userPassword", "password"), r.s("nickName"));
            } else if (r.path.contains("bind") && !r.any("userPassword", "password").isEmpty()
                    && !str(u.get("password")).equals(r.any("userPassword", "password"))) {
                throw new StubServer.Fail("V50000", "Incorrect password");
            }
            if (!r.s("thirdpartyId").isEmpty()) {
                st.table("thirdparty").removeIf(x -> r.s("thirdpartyId").equals(x.get("thirdpartyId")));
                st.add("thirdparty", m("thirdpartyId", r.s("thirdpartyId"), "userId", u.get("userId"), "type", r.s("thirdpartyType"),
                        "account", r.s("thirdpartyAccount")));
            }
            return signIn(st, u);
        });
        s.on("thirdparty/removeBind", r -> {
            Map<String, Object> u = r.user();
            st.table("thirdparty").removeIf(x -> u.get("userId").equals(x.get("userId")));
            return m("userId", u.get("userId"), "facebookStatus", "0");
        });
        s.on("telegram/getBotId", r -> m("botId", "1000001", "botName", "stand_in_bot"));
        s.on("telegram/binding telegram/unbinding", r -> {
            r.user().put("telegram", r.path.endsWith("binding") && !r.path.contains("unbinding") ? r.any("telegramId", "id") : "");
            return null;
        });
        s.on("phoneIsUsed isExistEmail emailIsExist user/check-user-password", r -> {
            if (r.path.contains("password")) {
                // The newer app sends the password encrypted and reads data.obj as true/false.
                String pw = Req.decrypted(r.any("userPassword", "password"));
                Map<String, Object> me = r.userOrNull();
                return me != null ? pw.equals(str(me.get("password"))) : pw.length() >= 8;
            }
            Map<String, Object> holder = st.userByLogin(target(r));
            boolean used = holder != null;
            if (r.path.equals("phoneIsUsed") && used) {
                Map<String, Object> me = r.userOrNull();
                throw me != null && me.get("userId").equals(holder.get("userId"))
                        ? new StubServer.Fail("V10028", "This number is already on your account")
                        : new StubServer.Fail("V10029", "This number is used by another account");
            }
            return m("emailStatus", used, "isExist", used, "exist", used);
        });

        // ---- registration ----
        s.on("registerNew app/user/register", r -> {
            String tel = r.any("userTel", "phoneNum", "mobile");
            String email = r.any("email", "userEmail");
            if (st.userByLogin(tel.isEmpty() ? email : tel) != null) {
                throw new StubServer.Fail("V10030", "This account is already registered");
            }
            // the app's register step sends no code when the number's code was checked just before (sms/validateSmsRegisterCode);
            // the newer sign-up's password page (app/user/register) sends none at all
            if (!r.path.equals("app/user/register") && st.find("verified", "target", tel.isEmpty() ? email : tel) == null) {
                requireCode(r);
            }
            String pw = r.any("userPassword", "password");
            if (pw.length() < 8) {
                throw new StubServer.Fail("V50000", "The password needs at least 8 characters");
            }
            Map<String, Object> u = st.newUser(tel, r.any("code", "phoneCountryCode"), r.s("countryCode"), email, pw,
                    (r.s("firstName") + " " + r.s("lastName")).trim());
            u.put("referee", r.any("refereeEmail", "inviteCode", "agentAccountNum"));
            u.put("realName", (r.s("firstName") + " " + r.s("lastName")).trim()); // the drawer's name line (userRealName)
            Object signed = signIn(st, u);
            return ((StubServer.Coded) signed).obj;
        });

        // ---- password ----
        s.on("forgetpwd/forgetPassword forgetpwd/forgetUpPwd updatePassword", r -> {
            Map<String, Object> u = r.userOrNull();
            if (u == null) {
                u = st.userByLogin(target(r));
                if (u == null) {
                    throw new StubServer.Fail("V50000", "This account does not exist");
                }
                requireCode(r);
            } else if (!r.any("oldPassword", "userPassword", "oldPwd").isEmpty()
                    && !r.any("oldPassword", "oldPwd").isEmpty() && !str(u.get("password")).equals(r.any("oldPassword", "oldPwd"))) {
                throw new StubServer.Fail("V50000", "The current password is incorrect");
            }
            String pw = r.any("userNewPassword", "newPassword", "newPwd", "userPassword", "password");
            if (pw.length() < 8) {
                throw new StubServer.Fail("V50000", "The password needs at least 8 characters");
            }
            u.put("password", pw);
            return m("userId", u.get("userId"));
        });
        s.on("getPhoneNum", r -> {
            Map<String, Object> u = target(r).isEmpty() ? r.userOrNull() : st.userByLogin(target(r));
            return u == null ? null : m("userTel", u.get("userTel"), "phoneNum", u.get("userTel"), "code", u.get("code"),
                    "phoneCountryCode", u.get("countryCode"), "email", u.get("email"));
        });
        s.on("user/verifyPassword", r -> {
            if (!str(r.user().get("password")).equals(r.any("password", "userPassword"))) {
                throw new StubServer.Fail("V50000", "Incorrect password");
            }
            return m("result", true);
        });

        // ---- trading accounts ----
        s.on("queryAccountList queryAccountInfoList queryDemoAccountList queryAccountEquitList/v1 queryAccountInfo/v1", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> all = accounts(st, u);
            if (r.path.startsWith("queryDemoAccountList")) {
                return all.get("listDemoAccount");
            }
            if (r.path.contains("InfoList")) {
                return accountDetails(st, u);
            }
            if (r.path.contains("Equit") || r.path.contains("queryAccountInfo/")) {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> a : st.all("accounts", "userId", u.get("userId"))) {
                    rows.add(accountRow(st, a).get("detailData"));
                }
                return rows;
            }
            return all;
        });
        s.on("trade/account/login", r -> {
            Map<String, Object> a = r.account();
            Map<String, Object> u = r.userOrNull();
            if (u != null && !u.get("userId").equals(a.get("userId"))) {
                throw new StubServer.Fail("10100027", "Account does not belong to the user");
            }
            a.put("tradeToken", "tt" + st.nextId() + Long.toHexString(st.random.nextLong()));
            a.put("lastLogin", Store.now());
            st.add("tradeSessions", m("token", a.get("tradeToken"), "accountId", a.get("accountId")));
            if (u != null) {
                u.put("currentAccount", a.get("accountId"));
            }
            return m("token", a.get("tradeToken"), "accountId", a.get("accountId"), "login", a.get("accountId"),
                    "stUserId", a.get("userId"), "isAgent", false, "area", "GB",
                    "serverId", a.get("serverId"), "accountRegion", "1", "currency", a.get("currency"), "leverage", str(a.get("leverage")));
        });
        s.on("account/login account/login-with-account", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = st.all("accounts", x -> u.get("userId").equals(x.get("userId")) && "copy".equals(x.get("type")))
                    .stream().findFirst().orElseGet(() -> st.newAccount(str(u.get("userId")), "copy", 0));
            a.put("tradeToken", "st" + st.nextId());
            a.put("lastLogin", Store.now());
            st.add("tradeSessions", m("token", a.get("tradeToken"), "accountId", a.get("accountId")));
            u.put("currentAccount", a.get("accountId"));
            return m("appUserId", u.get("userId"), "stUserId", u.get("userId"), "isAgent", false, "area", "GB",
                    "accountRegion", "1", "token", a.get("tradeToken"), "accountId", a.get("accountId"), "serverId", a.get("serverId"));
        });
        s.on("account/acc-margin account/acc-margin/simplified", r -> {
            Map<String, Object> u = r.user();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : st.all("accounts", x -> u.get("userId").equals(x.get("userId")) && "copy".equals(x.get("type")))) {
                Map<String, Object> f = st.figures(a);
                List<Map<String, Object>> follows = st.all("follows", x -> a.get("accountId").equals(x.get("accountId")) && !"stopped".equals(x.get("status")));
                double followBal = follows.stream().mapToDouble(x -> num(x.get("amount"))).sum();
                double closed = st.all("orders", o -> a.get("accountId").equals(o.get("accountId")) && "closed".equals(o.get("status")))
                        .stream().mapToDouble(o -> num(o.get("profit"))).sum();
                f.put("currencyType", a.get("currency"));
                f.put("masterPortfolioId", a.get("accountId")); // the account's own trades, which the copy-trading tickets name
                f.put("followBalance", followBal);
                f.put("followEquity", followBal);
                f.put("followFloatingPl", 0);
                f.put("followAmount", followBal);
                f.put("closeProfit", Store.round(closed, 2));
                f.put("wholeHistoryProfit", Store.round(closed, 2));
                l.add(f);
            }
            return r.path.endsWith("simplified") ? (l.isEmpty() ? null : l.get(0)) : l;
        });
        s.on("trade/account/info trade/account/info/v2", r -> st.figures(r.account()));
        s.on("queryDemoAccount", r -> {
            Map<String, Object> u = r.user();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : st.all("accounts", x -> u.get("userId").equals(x.get("userId")) && "demo".equals(x.get("type")))) {
                Map<String, Object> f = st.figures(a);
                l.add(m("mt4AccountId", a.get("accountId"), "mt4AccountType", a.get("accountType"), "accountTypeName", a.get("accountType"),
                        "currency", a.get("currency"), "equity", str(f.get("equity")), "margin", str(f.get("marginused")),
                        "balance", str(f.get("balance")), "leverage", str(a.get("leverage")), "platFrom", a.get("platform")));
            }
            // the demo accounts ask to be synced until the user syncs one or opens a new one (demoSynced)
            return m("isSycMockAccount", !l.isEmpty() && u.get("demoSynced") == null, "list", l);
        });
        s.on("addMockAccount addAndResetMock", r -> {
            Map<String, Object> u = r.user();
            u.put("demoSynced", true);
            double bal = r.d("amount", "balance") > 0 ? r.d("amount", "balance") : 10000;
            Map<String, Object> a = st.newAccount(str(u.get("userId")), "demo", bal);
            return accountRow(st, a);
        });
        s.on("resetAccount synchroDemo accountBalance/negativeReset", r -> {
            Map<String, Object> a = r.account();
            if (r.path.equals("resetAccount") && !"demo".equals(a.get("type"))) {
                throw new StubServer.Fail("V50000", "Only a demo account can be reset");
            }
            if (r.path.endsWith("synchroDemo")) {
                r.user().put("demoSynced", true);
            }
            st.openPositions(str(a.get("accountId"))).forEach(o -> st.closePosition(a, o, 0));
            double target = r.path.contains("negative") ? Math.max(0, num(a.get("balance"))) : r.d("amount", "balance") > 0 ? r.d("amount", "balance") : 10000;
            st.add("funds", m("accountId", a.get("accountId"), "userId", a.get("userId"), "kind", "reset",
                    "amount", Store.round(target - num(a.get("balance")), 2), "currency", a.get("currency"), "status", "success"));
            a.put("balance", target);
            return accountRow(st, a);
        });
        s.on("accountBalance/checkReset", r -> m("needReset", num(r.account().get("balance")) < 0));
        s.on("updateAccountNickName account/demo/editAccount", r -> {
            Map<String, Object> a = r.account();
            a.put("nickName", r.any("nickName", "accountNickName", "name"));
            return accountRow(st, a);
        });
        s.on("crm/leverage", r -> {
            List<Object> l = new ArrayList<>();
            for (int lv : new int[]{50, 100, 200, 300, 400, 500}) {
                l.add(m("leverage", str(lv), "value", lv, "selected", lv == (int) num(r.account().get("leverage"))));
            }
            return m("mt4AccountId", r.account().get("accountId"), "leverage", str(r.account().get("leverage")),
                    "list", List.of(50, 100, 200, 300, 400, 500), "leverageList", l);
        });
        s.on("crm/leveragemodify", r -> {
            Map<String, Object> a = r.account();
            int lv = r.i(0, "leverage", "newLeverage");
            if (lv <= 0 || lv > 500) {
                throw new StubServer.Fail("V50000", "Leverage not allowed");
            }
            a.put("leverage", lv);
            return new StubServer.Coded("V00000", m("leverage", str(lv)), "Leverage changed to 1:" + lv + ".");
        });
        s.on("crm/getMt4AccountApplyType accountOpeningGuide queryFirstAccountAuditStatus", r -> {
            Map<String, Object> u = r.userOrNull();
            boolean live = u != null && !st.all("accounts", a -> u.get("userId").equals(a.get("userId")) && "live".equals(a.get("type"))).isEmpty();
            Map<String, Object> app = u == null ? null : st.find("applications", "userId", u.get("userId"));
            // applyTpe: 2 a live account is held, 1 an application with saved steps goes on at stepStr, 3 none begun
            boolean begun = app != null && !((Map<?, ?>) app.get("fields")).isEmpty();
            return m("applyTpe", live ? 2 : begun ? 1 : 3, "stepStr", app == null ? "" : app.get("step"), "applyType", live ? 2 : 0, "regulator", u == null ? "1" : u.get("regulator"),
                    "status", app == null ? "0" : app.get("status"), "step", app == null ? "1" : app.get("step"),
                    "type", live ? 2 : 0, "auditStatus", app == null ? "0" : app.get("status"));
        });
        s.on("account/upgradeGroup getCopyTradingDefaultImg", r -> m("result", true, "url", ""));

        // ---- profile ----
        s.on("userform/getUserForum basicMyProfileInfo getUserAccountData crm/queryMyHome accountHome accountHomeBase accountHomeOther ibAccountHome", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> sent = st.find("accounts", "accountId", r.s("mt4AccountId")); // the account the app is signed in on
            Map<String, Object> a = sent != null && str(u.get("userId")).equals(str(sent.get("userId"))) ? sent : st.find("accounts", "accountId", u.get("currentAccount"));
            Map<String, Object> f = a == null ? m() : st.figures(a);
            Map<String, Object> link = st.find("thirdparty", "userId", u.get("userId"));
            boolean fb = link != null;
            boolean live = !st.all("accounts", x -> u.get("userId").equals(x.get("userId")) && "live".equals(x.get("type"))).isEmpty();
            Map<String, Object> home = m("userId", u.get("userId"), "nickName", u.get("userNick"), "userNickName", u.get("userNick"), "userNick", u.get("userNick"),
                    "pic", u.get("pic"), "avatar", u.get("pic"), "email", u.get("email"), "userTel", u.get("userTel"), "phone", u.get("userTel"),
                    "phoneNum", str(u.get("userTel")).isEmpty() ? "" : "+" + u.get("code") + " " + u.get("userTel"), "facebook", fb ? link.get("account") : "",
                    "code", u.get("code"), "countryCode", u.get("countryCode"), "facebookeStatus", fb ? "2" : "1", "facebookStatus", fb ? "2" : "1", "phoneNumDesensitization", masked(str(u.get("userTel"))),
                    "signcontent", u.get("signcontent"), "telegramStatus", str(u.get("telegram")).isEmpty() ? 1 : 2,
                    "mt4AccountId", a == null ? 0 : (int) num(a.get("accountId")), "currency", "USD", "accountType", a == null ? 0 : "demo".equals(a.get("type")) ? 0 : 1,
                    "equity", f.get("equity"), "balance", f.get("balance"), "profit", f.get("profit"), "inviteStatus", 0,
                    "userRealName", u.get("realName"), "username", u.get("realName"), "kycLevel", u.get("kycLevel"), "introduction", u.get("introduction"),
                    "myHome", m("equity", str(f.get("equity")), "balance", str(f.get("balance")), "profit", str(f.get("profit")),
                            "mt4AccountId", a == null ? 0 : (int) num(a.get("accountId")), "accountType", live ? 2 : 1, "currency", a == null ? "" : a.get("currency"),
                            "pic", u.get("pic"), "userNickName", u.get("userNick"), "userRealName", u.get("realName"), "facebookeStatus", fb ? "2" : "1",
                            "inviteStatus", 1, "advert", List.of(), // 1: the refer-a-friend programme is offered, its entry opening the invitation screen (17)
                            "appJumpDefModel", m("openType", "appview", "viewType", "17", "param", m("inviteStatus", "1"))),
                    // the account tab's banner: 3 (address details) once a live account is open without a proof of address
                    "accountApply", live && !"1".equals(u.get("poa")) ? m("status", 3, "regulator", u.get("regulator"), "openType", "", "viewType", "", "accountStep", "") : null,
                    "sort", TradingRoutes.chartRows(u, a), "advert", List.of());
            if (r.path.equals("ibAccountHome")) { // the account tab's IB card
                home.putAll(FundsRoutes.ibCard(st, u, FundsRoutes.rebateAccount(st, u, r.s("mt4AccountId"))));
            }
            return home;
        });
        s.on("userform/update", r -> {
            Map<String, Object> u = r.user();
            if (!r.any("userNick", "nickName").isEmpty()) {
                u.put("userNick", r.any("userNick", "nickName"));
            }
            if (!r.any("file", "pic", "avatar", "headImage").isEmpty()) {
                u.put("pic", "http://127.0.0.1/avatar/" + u.get("userId") + ".png");
            }
            if (!r.s("introduction").isEmpty()) {
                u.put("introduction", r.s("introduction"));
            }
            if (r.p.containsKey("signcontent")) {
                u.put("signcontent", r.s("signcontent"));
            }
            // the profile screens show the message as the save's toast
            return new StubServer.Coded("V00000", m("userId", u.get("userId"), "userNick", u.get("userNick"), "pic", u.get("pic")),
                    r.any("userNick", "nickName").isEmpty() ? "Your profile has been saved." : "Your nickname is now " + u.get("userNick") + ".");
        });
        // The e-mail comes with its code (the newer screens) or with a password (the older bind page: userId,
        // password, email). An e-mail free or the user's own takes the user's password; an e-mail of another
        // account takes that account's, whose e-mail and trading accounts then join the signed-in user (kept,
        // "reserve"; the other is deleted).
        s.on("bindingEmail", r -> {
            Map<String, Object> u = r.user();
            String email = r.any("email", "userEmail");
            Map<String, Object> other = st.userByLogin(email);
            other = other == u ? null : other;
            if (java.util.Arrays.stream(CODE_KEYS).anyMatch(k -> !r.s(k).isEmpty())) {
                requireCode(r);
            } else if (!str((other == null ? u : other).get("password")).equals(r.any("password", "userPassword"))) {
                throw new StubServer.Fail("V50000", "Incorrect password");
            }
            String deleted = other == null ? "" : str(other.get("userId"));
            if (other != null) {
                st.table("users").remove(other);
                st.all("accounts", "userId", deleted).forEach(a -> a.put("userId", u.get("userId")));
            }
            u.put("email", email);
            return m("email", email, "emailStatus", "1", "type", other == null ? "1" : "2", "reserveUserId", u.get("userId"),
                    "deletedUserId", deleted, "reserveUserToken", r.token().isEmpty() ? u.get("token") : r.token(),
                    "userType", Boolean.TRUE.equals(u.get("ib")) ? "1" : "0");
        });

        // ---- account opening and KYC ----
        // the check before an additional account: the user's live account on the same platform, type and currency
        // (inReview while that account is still read-only)
        s.on("sameNameAccountQuery", r -> {
            Map<String, Object> u = r.user();
            String type = "2".equals(r.s("mtAccountType")) ? "Raw ECN" : "Standard STP";
            Map<String, Object> same = st.all("accounts", a -> u.get("userId").equals(a.get("userId")) && "live".equals(a.get("type"))
                    && r.s("tradingPlatform").equalsIgnoreCase(str(a.get("platform"))) && type.equals(a.get("accountType"))
                    && r.s("currency").equals(a.get("currency"))).stream().findFirst().orElse(null);
            return same == null ? m() : m("accountId", same.get("accountId"), "inReview", Boolean.TRUE.equals(same.get("readOnly")));
        });
        s.on("process getData rgstRealMt4Account applyTradeAccount account/open-account-validate "
                + "user/authenticationstatus user/guidance-level", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> app = st.find("applications", "userId", u.get("userId"));
            if (app == null) {
                app = st.add("applications", m("userId", u.get("userId"), "step", "1", "status", "0", "fields", m()));
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> fields = (Map<String, Object>) app.get("fields");
            if (r.path.equals("process")) {
                // A blank field (a country not picked) is not kept, so what is read back as a number stays one.
                r.p.forEach((k, v) -> {
                    if (!v.isEmpty()) {
                        fields.put(k, v);
                    }
                });
                if (!r.s("firstName").isEmpty()) { // the name given on the application is the user's real name
                    u.put("realName", (r.s("firstName") + " " + r.s("lastName")).trim());
                }
                app.put("step", r.any("step", "processStep").isEmpty() ? str(app.get("step")) : r.any("step", "processStep"));
            } else if (r.path.equals("rgstRealMt4Account") || r.path.equals("applyTradeAccount")) {
                Map<String, Object> live = st.newAccount(str(u.get("userId")), "live", 0);
                if (!r.s("currency").isEmpty()) {
                    live.put("currency", r.s("currency"));
                }
                if (!r.s("tradingPlatform").isEmpty()) {
                    live.put("platform", r.s("tradingPlatform"));
                    live.put("accountType", "2".equals(r.s("mtAccountType")) ? "Raw ECN" : "Standard STP");
                }
                app.put("status", "2");
                u.put("kycLevel", 2);
                return m("accountId", live.get("accountId"), "acountCd", live.get("accountId"));
            }
            Map<String, Object> o = new java.util.LinkedHashMap<>(fields);
            o.put("step", app.get("step"));
            o.put("status", app.get("status"));
            o.put("auditStatus", app.get("status"));
            o.put("level", u.get("kycLevel"));
            o.put("kycLevel", u.get("kycLevel"));
            o.put("email", u.get("email"));
            o.put("userTel", u.get("userTel"));
            o.put("pass", true);
            o.put("list", List.of());
            if (r.path.equals("process")) {
                AccountRoutes.openOnStep4(st, u, r, o);
                OpenRoutes.onProcess(st, u, r, o);
            }
            return o;
        });
        s.on("getAccountSelect employmentFinance trading getAccountType getPlatFormAccountTypeCurrency getAccountTypeTitle", r -> {
            List<Object> currencies = List.of(m("currencyName", "USD"), m("currencyName", "EUR"), m("currencyName", "GBP"));
            List<Object> types = List.of(m("accountTypeName", "Standard STP", "accountTypeNum", 1, "listCurrency", currencies, "listImage", List.of()),
                    m("accountTypeName", "Raw ECN", "accountTypeNum", 2, "listCurrency", currencies, "listImage", List.of()));
            switch (r.path) {
                case "getAccountType":
                    return types;
                case "getPlatFormAccountTypeCurrency":
                case "getAccountTypeTitle":
                    return List.of(m("platFormName", "MT5", "displayPlatFormName", "MT5", "platFormNum", 5, "listPlatFormAccountType", types, "listImage", List.of()),
                            m("platFormName", "MT4", "displayPlatFormName", "MT4", "platFormNum", 4, "listPlatFormAccountType", types, "listImage", List.of()));
                case "getAccountSelect":
                    List<Object> g = List.of(m("id", 1, "displayName", "Male", "valueName", "Male"), m("id", 2, "displayName", "Female", "valueName", "Female"));
                    List<Object> ids = List.of(m("id", 1, "displayName", "Passport", "valueName", "Passport"), m("id", 2, "displayName", "ID card", "valueName", "ID card"));
                    return m("accountGenderList", g, "accountTitleList", List.of(m("id", 1, "displayName", "Mr", "valueName", "Mr"),
                            m("id", 2, "displayName", "Ms", "valueName", "Ms")), "accountIdTypeList", ids, "accountPoaTypeList",
                            List.of(m("id", 1, "displayName", "Utility bill", "valueName", "Utility bill")),
                            // the older flow's first step reads the title and ID type lists here
                            "cima", m("listAccountTitle", List.of(m("id", 1, "displayName", "Mr", "valueName", "Mr"),
                                    m("id", 2, "displayName", "Ms", "valueName", "Ms")), "listAccountIdType", ids));
                default:
                    List<Object> qs = new ArrayList<>();
                    String[][] q = r.path.equals("employmentFinance") ? new String[][]{{"Employment status", "Employed", "Self-employed", "Retired"},
                            {"Annual income", "Under 50,000", "50,000 - 100,000", "Over 100,000"}}
                            : new String[][]{{"Trading experience", "None", "Under 1 year", "Over 1 year"},
                            {"A stop loss order limits losses", "True", "False"}};
                    for (int i = 0; i < q.length; i++) {
                        List<Object> opts = new ArrayList<>();
                        for (int j = 1; j < q[i].length; j++) {
                            opts.add(m("id", i * 10 + j, "desc", q[i][j], "priority", str(j)));
                        }
                        qs.add(m("questionId", i + 1, "desc", q[i][0], "priority", str(i + 1), "questionOptions", opts));
                    }
                    return qs;
            }
        });
        s.on("file/fileUpload", r -> {
            String name = r.p.values().stream().filter(v -> v.startsWith("file:")).findFirst().orElse("file:upload.jpg:0").split(":")[1];
            Map<String, Object> f = st.add("files", m("name", name));
            String url = "http://127.0.0.1/files/" + f.get("id") + "/" + name;
            return m("imgFile", url, "imgUrl", url, "url", url, "fileUrl", url, "id", f.get("id"));
        });
        s.on("addressUpload addressproof/needUploadAddressProof addressproof/withrawNeedUploadAddressProof addressproof/withrawNeedUploadIdPoaProof "
                + "fund/validateBankIdPoaStatus/v1", r -> {
            Map<String, Object> u = r.user();
            if (r.path.equals("addressUpload")) {
                u.put("poa", "1");
                return new StubServer.Coded("V00000", null, "Your proof of address has been received.");
            }
            boolean has = "1".equals(u.get("poa"));
            if (r.path.startsWith("fund/")) {
                return has ? 1 : 0;
            }
            // the app reads the need as a code: "1" upload a proof, "0" none needed (the stand-in accepts an upload at once)
            return m("needUploadAddressProof", has ? "0" : "1", "msg", has ? "" : "Please upload a proof of address", "needUpload", !has, "status", has ? "1" : "0", "idStatus", "1", "poaStatus", has ? "1" : "0");
        });
        s.on("user/has-function-permission kyc/sumsubAccessToken kyc/sumsub/isJump user/collectData/display user/collectData/switch", r -> {
            Map<String, Object> u = r.user();
            if (r.path.endsWith("switch")) {
                u.put("collectData", r.any("status", "switch", "value"));
            }
            return m("permission", true, "hasPermission", true, "token", "sumsub-" + u.get("userId"), "isJump", false,
                    "status", str(u.getOrDefault("collectData", "0")), "display", true, "level", u.get("kycLevel"));
        });

        // ---- security ----
        s.on("userset/hasfundpwd", r -> str(r.user().get("fundPwd")).isEmpty() ? "NO" : "YES"); // obj as the callers read it: "YES" when set
        s.on("userset/upfundpwd userset/forgetSafePwd", r -> {
            Map<String, Object> u = r.user();
            if (r.path.contains("forget") || "0".equals(r.s("optType"))) { // optType "0": first set-up, after the SMS check
                requireCode(r);
            } else if (!str(u.get("fundPwd")).isEmpty() && !str(u.get("fundPwd")).equals(r.any("oldFundPwd", "oldPwd", "oldPassword"))) {
                throw new StubServer.Fail("V10027", "The funds password is incorrect");
            }
            u.put("fundPwd", r.any("fundPwd", "newFundPwd", "newPwd", "password"));
            return null;
        });
        s.on("userset/upTel userset/deletePhone updatePhone", r -> {
            Map<String, Object> u = r.user();
            if (!r.path.endsWith("deletePhone")) {
                requireCode(r);
                if (!r.s("password").isEmpty() && !str(u.get("password")).equals(r.s("password"))) {
                    throw new StubServer.Fail("V50000", "Incorrect password");
                }
                u.put("userTel", r.any("userTel", "phoneNum", "mobile", "phone"));
                u.put("code", r.any("code", "phoneCountryCode"));
            } else {
                u.put("userTel", "");
            }
            return null;
        });
        s.on("twoFactor/status twoFactor/settings twoFactor/enable twoFactor/changeBind twoFactor/judgeUserChangeDevice twoFactor/getVerificationList", r -> {
            // a change from a sign-in (signed out): the user of the e-mail its code was sent to; its form's key, the user of the code checked last
            List<Map<String, Object>> checked = st.table("verified");
            Map<String, Object> u = r.userOrNull() != null ? null : r.path.endsWith("changeBind") && !target(r).isEmpty() ? st.userByLogin(target(r))
                    : r.path.endsWith("settings") && !checked.isEmpty() ? st.userByLogin(str(checked.get(checked.size() - 1).get("target"))) : null;
            u = u == null ? r.user() : u;
            if (r.path.endsWith("enable") || r.path.endsWith("changeBind")) {
                LoginTRoutes.requireAuthenticatorCode(r, u); // the new authenticator's code
                if (r.path.endsWith("changeBind")) {
                    requireCode(r); // and, in place of the old one, the e-mail or phone code the change was checked with
                }
                u.put("twoFactor", true);
            }
            Map<String, Object> out = m("status", Boolean.TRUE.equals(u.get("twoFactor")) ? 1 : 0, "enable", u.get("twoFactor"), "twoFactorUser", u.get("twoFactor"), "secretKey", "STANDIN" + u.get("userId"),
                    "changeDevice", false, "list", List.of(m("type", "email", "value", u.get("email")), m("type", "sms", "value", u.get("userTel"))));
            // a bind's screen shows the message as it is
            return r.path.endsWith("enable") || r.path.endsWith("changeBind") ? new StubServer.Coded("V00000", out, "Set up successfully") : out;
        });
        s.on("userDevice/getHistory", r -> st.all("devices", "userId", r.user().get("userId")));
        s.on("queryAccountListOnSendEmail sendAccountEmailToCrm", r -> {
            Map<String, Object> u = r.user();
            if (r.path.startsWith("send")) {
                st.add("messages", m("userId", u.get("userId"), "title", "Account details", "content", "Sent to " + u.get("email"), "read", false, "type", "system"));
                return null;
            }
            return accounts(st, u).get("listTradingAccount");
        });

        // ---- passkeys ----
        s.on("passKey/loginData passKey/getRegisterData passKey/saveRegister passKey/list passKey/delete passKey/updateDisplayName passKey/hasSet passKey/validate", r -> {
            String action = r.path.substring(r.path.indexOf('/') + 1);
            if (action.equals("loginData") || action.equals("getRegisterData")) {
                String challenge = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(st.nextId().getBytes());
                if (action.equals("getRegisterData")) {
                    return m("challenge", challenge, "rpId", "127.0.0.1", "timeout", 60000, "requestJson", "{}");
                }
                // a sign-in challenge for the account named (phone or email), kept by the user for validate,
                // with the account's registered passkeys as the credentials the device may answer with
                Map<String, Object> u = st.userByLogin(r.any("userTel", "email", "count"));
                if (u == null) {
                    throw new StubServer.Fail("V50000", "This account does not exist");
                }
                u.put("passkeyChallenge", challenge);
                List<Object> allow = new ArrayList<>();
                for (Map<String, Object> k : st.all("passkeys", "userId", u.get("userId"))) {
                    allow.add(m("type", "public-key", "id", k.get("credentialId")));
                }
                return m("challenge", challenge, "rpId", "127.0.0.1", "timeout", 60000, "allowCredentials", allow);
            }
            if (action.equals("validate")) {
                // the passkey named must be registered, and the device's answer must carry the user's last challenge
                Map<String, Object> key = st.find("passkeys", "credentialId", r.any("credentialId", "id", "rawId"));
                Map<String, Object> u = key == null ? null : st.find("users", "userId", key.get("userId"));
                if (u == null) {
                    throw new StubServer.Fail("V50000", "Passkey not recognised");
                }
                String challenge = str(u.remove("passkeyChallenge"));
                if (challenge.isEmpty() || !challenge.equals(signedChallenge(r))) {
                    throw new StubServer.Fail("V50000", "Passkey verification failed");
                }
                return signIn(st, u);
            }
            Map<String, Object> u = r.user();
            switch (action) {
                case "saveRegister":
                    return st.add("passkeys", m("userId", u.get("userId"), "credentialId", r.any("credentialId", "id", "rawId", "data"),
                            "displayName", r.any("displayName", "name").isEmpty() ? "Passkey" : r.any("displayName", "name")));
                case "delete":
                    st.table("passkeys").removeIf(k -> k.get("id").equals(r.any("id", "passKeyId")));
                    return null;
                case "updateDisplayName":
                    Map<String, Object> k = st.find("passkeys", "id", r.any("id", "passKeyId"));
                    if (k != null) {
                        k.put("displayName", r.s("displayName"));
                    }
                    return k;
                case "hasSet":
                    return !st.all("passkeys", "userId", u.get("userId")).isEmpty();
                default:
                    return st.all("passkeys", "userId", u.get("userId"));
            }
        });
    }

    /** The challenge in the device's passkey answer ("data": its response's clientDataJSON, Base64url JSON), else "". */
    static String signedChallenge(Req r) {
        try {
            String clientData = com.google.gson.JsonParser.parseString(r.s("data")).getAsJsonObject()
                    .getAsJsonObject("response").get("clientDataJSON").getAsString();
            return com.google.gson.JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(clientData),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().get("challenge").getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}

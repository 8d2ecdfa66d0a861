// Stand-in for the app's servers: funds, transfers, coupons, messages and customer service, copy
// trading (signals, strategies, followers), IB, content (news, calendar, live streams, events) and
// app settings.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

@SuppressWarnings("unchecked")
final class MoreRoutes {
    private MoreRoutes() {
    }

    /** Stores a message for the user and tells the sockets to show the red dot. */
    static void notify(Store st, Object userId, String type, String title, String content) {
        st.add("messages", m("userId", userId, "type", type, "title", title, "content", content, "read", false));
        for (Map<String, Object> a : st.all("accounts", "userId", userId)) {
            st.table("newNotices").add(m("id", st.nextId(), "accountId", a.get("accountId"), "type", "1002", "body", title));
        }
    }

    static Map<String, Object> msgRow(Map<String, Object> x) {
        boolean read = Boolean.TRUE.equals(x.get("read"));
        return m("id", x.get("id"), "msgId", x.get("id"), "title", x.get("title"), "content", x.get("content"), "msgContent", x.get("content"),
                "type", x.get("type"), "read", read, "isRead", read ? 1 : 0, "readStatus", read ? "1" : "0", "status", read ? 1 : 0,
                "createTime", str(x.get("createTime")), "sendTime", str(x.get("createTime")), "time", x.get("createTime"));
    }

    /** Content items (news, analyses, videos, calendar, events, live streams) are seeded once per kind. */
    static List<Map<String, Object>> content(Store st, String kind) {
        List<Map<String, Object>> l = st.all("content", "kind", kind);
        if (!l.isEmpty()) {
            return l;
        }
        List<Map<String, Object>> products = st.table("products");
        for (int i = 0; i < 6; i++) {
            Map<String, Object> p = products.get(i % products.size());
            String sym = str(p.get("symbol"));
            long t = Store.now() - i * 3600_000L;
            if (kind.equals("calendar")) { // published events were published today: an hour apart, none before midnight
                t = Math.max(t, java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
            String title = sym + (kind.equals("calendar") ? " rate decision" : kind.equals("live") ? " live session" : " outlook " + (i + 1));
            String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(t));
            st.add("content", m("kind", kind, "title", title, "name", title, "symbol", sym, "product", sym, "content", title + ": price " + p.get("bid"),
                    "summary", title, "subtitle", title, "intro", title, "imgUrl", "", "img", "", "videoUrl", "", "url", "", "contentUrl", "",
                    "time", str(t), "date", date, "createTime", t, "publishTime", str(t), "views", 0, "likes", 0, "comments", 0,
                    "trend", i % 2, "eventsStatus", 1, "longTerm", 0, "startTime", date, "endTime", date,
                    "appJumpDefModel", m("openType", "", "status", 0),
                    "country", new String[]{"US", "EU", "GB", "JP", "AU", "US"}[i], "importance", 1 + i % 3, "previous", "1.0",
                    "forecast", "1.1", "actual", i < 3 ? "1.2" : "", "status", kind.equals("live") ? (i == 0 ? 1 : 2) : 1,
                    "channelId", 9000 + i, "channel", 9000 + i, "roomArn", str(9000 + i), "roomId", 9000 + i,
                    "liveStatus", i == 0 ? 1 : 2, "width", 720, "height", 1280, "playbackUrl", "", "recRoadcastUrl", "",
                    "shareContent", title, "virtualCount", 0, "virtualLikeCount", 0));
        }
        return st.all("content", "kind", kind);
    }

    /** The calendar events with the user's reminder state, in the names the calendar beans read. */
    static List<Object> calendar(Store st, Map<String, Object> u, Req r) {
        // pubTimeStamp is the caller's wall time (its timeZone hours) read as UTC+8, as the home countdown takes it
        long shift = (r.i(java.util.TimeZone.getDefault().getOffset(Store.now()) / 3_600_000, "timeZone") - 8) * 3_600_000L;
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> x : content(st, "calendar")) {
            Map<String, Object> c = new LinkedHashMap<>(x);
            c.put("isRemind", u != null && st.find("reminders", "key", u.get("userId") + "/" + x.get("id")) != null ? 1 : 0);
            c.put("dataId", x.get("id"));
            c.put("actualVal", x.get("actual"));
            c.put("consensus", x.get("forecast"));
            c.put("importance", new String[]{"low", "medium", "high"}[(int) num(x.get("importance")) - 1]);
            long at = str(x.get("actual")).isEmpty() ? Store.now() + 86_400_000L : (long) num(x.get("createTime")); // not yet published: tomorrow
            c.put("pubTimeStamp", at + shift);
            c.put("publishDate", shown("dd/MM/yyyy", at));
            c.put("publishTime", shown("dd/MM/yyyy HH:mm", at)); // as the event's page reads it
            c.put("timeShow", shown("HH:mm", at));
            l.add(c);
        }
        return l;
    }

    /** A time as the lists print it, in the given pattern. */
    static String shown(String pattern, long t) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).format(new java.util.Date(t));
    }

    /** Analyses with their day and time of day as the analyses list prints them ("date time"). */
    static List<Object> analyses(Store st) {
        List<Object> l = rows(content(st, "analysis"));
        for (Object x : l) {
            Map<String, Object> a = (Map<String, Object>) x;
            a.put("date", shown("dd/MM/yyyy", (long) num(a.get("createTime"))));
            a.put("time", shown("HH:mm", (long) num(a.get("createTime"))));
        }
        return l;
    }

    /** Each currency's rate against USD, as both callers read it: the bid of its USD pair (USDJPY for JPY, EURUSD for EUR). */
    static Map<String, Object> rates(Store st) {
        Map<String, Object> rates = new LinkedHashMap<>();
        for (Map<String, Object> p : st.table("products")) {
            String sym = str(p.get("symbol"));
            if (sym.length() == 6 && (sym.startsWith("USD") || sym.endsWith("USD")) && "Forex".equals(p.get("group"))) {
                rates.put(sym.replace("USD", ""), str(p.get("bid")));
            }
        }
        return rates;
    }

    static List<Object> rows(List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : l) {
            Map<String, Object> c = new LinkedHashMap<>(x);
            c.put("eventId", x.get("id"));
            out.add(c);
        }
        return out;
    }

    /** A deposit's result as the app shows it under its title: the amount, the account and whether it is paid in yet. */
    static String deposited(Map<String, Object> f) {
        String money = String.format("%.2f %s", num(f.get("amount")), f.get("currency"));
        return "success".equals(f.get("status")) ? money + " has been paid into account " + f.get("accountId") + "."
                : "Your deposit of " + money + " to account " + f.get("accountId") + " is waiting for payment.";
    }

    /** Marks coupon C used now, or unused again; the history lists a coupon with a useTime as used. */
    static void markCoupon(Map<String, Object> c, boolean used) {
        c.put("status", used ? "used" : "unused");
        c.put("useStatus", used ? 1 : 0);
        c.put("useTime", used ? shown("dd/MM/yyyy HH:mm:ss", Store.now()) : null);
    }

    /** Whether deposit coupon C is a discount the app already took off the payment (type 1, an amount; 2, a rate): it adds no credit. */
    static boolean offThePayment(Map<String, Object> c) {
        return List.of("1", "2").contains(c.get("couponType"));
    }

    /** Adds coupon C's amount to account A's credit. */
    static void creditCoupon(Map<String, Object> a, Map<String, Object> c) {
        a.put("credit", num(a.get("credit")) + num(c.get("amount")));
    }

    /** The name of a deposit's or withdrawal's method, as the wallet shows it, from the path and the code the app sends. */
    static String methodName(Req r) {
        String code = r.any("withdrawMethod", "payType");
        if (r.path.equals("fund/withDraw")) {
            return Map.of("1", "Credit Card", "2", "Bank Transfer", "31", "Skrill", "32", "Neteller", "4", "UnionPay").getOrDefault(code, code);
        }
        if (r.path.contains("ETF") || code.equals("2")) {
            return "Bank Wire Transfer";
        }
        if (!r.s("cardNum").isEmpty() || r.path.startsWith("fund/creditPay") || code.equals("1")) {
            return "Credit/Debit Card";
        }
        return code.equals("3") || code.equals("20") ? "Crypto" : "Local Bank"; // the local-bank page sends no code
    }

    static Map<String, Object> fundRow(Map<String, Object> f) {
        return m("id", f.get("id"), "orderNo", f.get("id"), "accountId", f.get("accountId"), "mt4AccountId", f.get("accountId"),
                "type", f.get("kind"), "fundType", f.get("kind"), "amount", f.get("amount"), "money", f.get("amount"), "currency", f.get("currency"),
                "status", f.get("status"), "statusDesc", f.get("status"), "payType", f.get("method"), "method", f.get("method"),
                "createTime", str(f.get("createTime")), "time", f.get("createTime"), "date", str(f.get("createTime")));
    }

    /** A signal provider / strategy row computed from its account's trades and followers. */
    static Map<String, Object> strategyRow(Store st, Map<String, Object> sg) {
        String acc = str(sg.get("accountId"));
        List<Map<String, Object>> closed = st.all("orders", o -> acc.equals(str(o.get("accountId"))) && "closed".equals(o.get("status")));
        double pl = closed.stream().mapToDouble(o -> num(o.get("profit"))).sum();
        long wins = closed.stream().filter(o -> num(o.get("profit")) > 0).count();
        Map<String, Object> a = st.find("accounts", "accountId", acc);
        double bal = a == null ? 0 : num(a.get("balance"));
        double ret = bal - pl <= 0 ? 0 : Store.round(pl / (bal - pl), 4); // a fraction (0.125 for 12.5%), as every reader takes it
        int followers = st.all("follows", f -> sg.get("id").equals(f.get("strategyId")) && !"stopped".equals(f.get("status"))).size();
        int fans = st.all("watches", "targetId", sg.get("id")).size();
        Map<String, Object> u = st.find("users", "userId", sg.get("userId"));
        String top = st.all("orders", o -> acc.equals(str(o.get("accountId")))).stream()
                .collect(Collectors.groupingBy(o -> str(o.get("symbol")), Collectors.counting())).entrySet().stream()
                .sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).limit(3).map(Map.Entry::getKey).collect(Collectors.joining(","));
        // the older version names a signal by its provider's copy account (PersonalInformationActivity's signalId)
        return m("strategyId", sg.get("id"), "signalId", acc, "id", sg.get("id"), "accountId", acc, "stUserId", sg.get("userId"),
                "name", sg.get("name"), "strategyName", sg.get("name"), "signalName", sg.get("name"), "nickname", u == null ? "" : u.get("userNick"),
                "avatar", u == null ? "" : u.get("pic"), "profilePictureUrl", u == null ? "" : u.get("pic"), "description", sg.get("description"),
                "status", sg.get("status"), "profitShareRatio", sg.get("profitShare"), "profitShare", sg.get("profitShare"),
                "minFollowAmount", sg.get("minAmount"), "returnRate", ret, "monthlyReturnRate", ret, "halfYearReturnRate", ret, "profit", Store.round(pl, 2),
                "winRate", closed.isEmpty() ? 0 : Store.round(wins * 100.0 / closed.size(), 2), "trades", closed.size(),
                "followerCount", followers, "copiers", followers, "fansCount", fans, "riskBand", 3, "equity", bal,
                "createTime", str(sg.get("createTime")), "fans", fans, "quarterReturnRate", str(ret),
                "top3FrequentTradeProducts", top, "topThreeFrequentTradeProducts", top, "masterPortFolioId", acc,
                "signalStatus", "public".equals(sg.get("status")));
    }

    /** ROW with whether the signed-in user U watches strategy SG (isWatched in the lists, watched in the details). */
    static Map<String, Object> watched(Store st, Map<String, Object> u, Map<String, Object> row, Map<String, Object> sg) {
        boolean w = u != null && st.find("watches", "key", u.get("userId") + "/" + sg.get("id")) != null;
        row.put("isWatched", w);
        row.put("watched", w);
        return row;
    }

    static Object nick(Store st, Map<String, Object> sg) {
        Map<String, Object> u = st.find("users", "userId", sg.get("userId"));
        return u == null ? "" : u.get("userNick");
    }

    /** The strategy id of ID, which is a strategy's id or the older version's signal id (its copy account). */
    static String strategyId(Store st, String id) {
        Map<String, Object> sg = st.find("strategies", "id", id);
        sg = sg != null ? sg : st.find("strategies", "accountId", id);
        return sg == null ? id : str(sg.get("id"));
    }

    static Map<String, Object> strategy(Req r) {
        String id = r.any("strategyId", "signalId", "id", "portfolioId", "stUserId", "accountId");
        Map<String, Object> sg = r.store.find("strategies", "id", id);
        if (sg == null) {
            sg = r.store.find("strategies", "accountId", id);
        }
        if (sg == null) {
            throw new StubServer.Fail("404", "Strategy not found");
        }
        return sg;
    }

    static void register(StubServer s) {
        Store st = s.store;
        List<Object> noList = List.of();

        // ---- deposit ----
        s.on("fund/paytypes fund/withDrawMethods fund/chkUserChannelDeposit", r -> {
            Map<String, Object> u = r.userOrNull();
            boolean deposited = u != null && !st.all("funds", f -> "deposit".equals(f.get("kind")) && !"demo".equals(f.get("method"))
                    && u.get("userId").equals(f.get("userId"))).isEmpty();
            if (r.path.endsWith("chkUserChannelDeposit")) {
                return deposited ? 1 : 0;
            }
            if (r.path.endsWith("withDrawMethods")) {
                List<Object> w = List.of(m("code", "1", "name", "Bank transfer"), m("code", "2", "name", "Card refund"));
                return m("supervision", 1, "list", w, "withdrawMethods", w, "hasDeposit", deposited);
            }
            List<Object> l = new ArrayList<>();
            // each method offers the user's unused discount coupons (couponType "1"), which the deposit screen applies
            List<Map<String, Object>> coupons = u == null ? List.of() : st.all("coupons", c -> u.get("userId").equals(c.get("userId"))
                    && "unused".equals(c.get("status")) && "1".equals(c.get("couponType")));
            // depositType is the step DepositPresenter takes after the pre-check: 1 card, 3 H5 page, 4 bank wire
            String[][] methods = {{"1", "Credit/Debit Card", "1"}, {"2", "Bank Wire Transfer", "4"}, {"3", "Crypto", "3"}, {"4", "Local Bank", "3"}};
            for (String[] x : methods) {
                l.add(m("code", x[0], "payType", x[0], "name", x[1], "payTypeName", x[1], "status", 1, "depositType", x[2], "paymentMethod", x[1],
                        "limitAmountMin", "50", "limitAmountMax", "50000", "depositAging", "Instant", "iconUrl", "", "h5Path", x[2].equals("3") ? s.httpUrl() + "h5/deposit" : "", "isPassIdPoa", true,
                        "typeCoupons", coupons, "currency", "USD"));
            }
            return l;
        });
        s.on("fund/depositPreChk fund/depositInfoCheck fund/depositUserInfo fund/chkBridgepay fund/isH5Withdraw getAccountCredit queryUserIsProclient", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = r.account();
            if (r.path.endsWith("depositInfoCheck") && !r.s("cardNum").isEmpty()) {
                // "1": a card not paid with before is first verified by a picture of it (UploadCreditImageActivity)
                return st.all("cards", c -> u.get("userId").equals(c.get("userId")) && r.s("cardNum").equals(c.get("cardNum"))).isEmpty() ? "1" : "0";
            }
            if (r.path.endsWith("depositInfoCheck") || r.path.endsWith("chkBridgepay")) {
                return "1";
            }
            // isH5page 0: withdrawals are made on the app's own screen, whose request the stand-in books
            return m("pass", true, "result", true, "isH5", false, "isH5Withdraw", false, "isH5page", 0, "needUpload", false, "firstName", u.get("userNick"),
                    "email", u.get("email"), "accountId", a.get("accountId"), "currency", a.get("currency"), "credit", a.get("credit"),
                    "balance", a.get("balance"), "proclient", false);
        });
        // the payment page of a pay type: the page itself takes the amount (the app puts it in the page's address)
        s.on("fund/h5Depositpage", r -> {
            r.user();
            return s.httpUrl() + "h5/deposit?payType=" + r.s("payType");
        });
        s.on("fund/fundDeposit fund/creditPay fund/creditPay3d fund/depositETF fund/h5prepay", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = r.account();
            Map<String, Object> order = r.path.startsWith("fund/creditPay") ? st.find("funds", "id", r.s("orderNo")) : null;
            if (order != null && "pending".equals(order.get("status")) && u.get("userId").equals(order.get("userId"))) {
                // the card pays the order fund/fundDeposit made: the account is credited and the card kept for the next deposit
                order.put("status", "success");
                a = st.find("accounts", "accountId", order.get("accountId"));
                a.put("balance", Store.round(num(a.get("balance")) + num(order.get("amount")), 2));
                String card = str(order.get("cardNum"));
                if (st.all("cards", c -> u.get("userId").equals(c.get("userId")) && card.equals(c.get("cardNum"))).isEmpty()) {
                    st.add("cards", m("userId", u.get("userId"), "cardNum", card, "cardType", "VISA", "preFourNum", card.substring(0, 4),
                            "lastFourNum", card.substring(card.length() - 4), "expireDate", r.s("expireDate"), "cardHolder", r.s("cardHolder")));
                }
                Map<String, Object> c = st.find("coupons", "couponId", order.get("couponId"));
                if (c != null && !offThePayment(c)) {
                    creditCoupon(a, c);
                }
                notify(st, u.get("userId"), "system", "Deposit received", order.get("amount") + " " + a.get("currency") + " to " + a.get("accountId"));
                String url = "http://127.0.0.1/pay/" + order.get("id");
                return new StubServer.Coded("00000000", r.path.endsWith("3d") ? m("content", url, "dataType", "1", "orderNum", order.get("id")) : url, deposited(order));
            }
            double amount = r.d("amount", "orderAmount", "money", "depositAmount");
            if (amount <= 0) {
                throw new StubServer.Fail("V50000", "Please enter the amount");
            }
            boolean wire = r.path.contains("ETF");
            boolean card = r.path.endsWith("fundDeposit") && !r.s("cardNum").isEmpty(); // a card order waits for fund/creditPay
            // the coupon the deposit uses (couponId / userCouponId) is kept on the order and used up, as usercoupon/activateCoupon does
            Map<String, Object> c = r.any("userCouponId", "couponId").isEmpty() ? null : st.find("coupons", "couponId", r.any("userCouponId", "couponId"));
            if (c != null && (!u.get("userId").equals(c.get("userId")) || !"unused".equals(c.get("status")))) {
                throw new StubServer.Fail("V50000", "Coupon already used");
            }
            Map<String, Object> f = st.add("funds", m("accountId", a.get("accountId"), "userId", u.get("userId"), "kind", "deposit",
                    "amount", amount, "currency", a.get("currency"), "status", wire || card ? "pending" : "success", "method", methodName(r), "cardNum", r.s("cardNum"),
                    "couponId", c == null ? null : c.get("couponId")));
            if (c != null) {
                markCoupon(c, true);
            }
            if (!wire && !card) {
                a.put("balance", Store.round(num(a.get("balance")) + amount, 2));
                if (c != null && !offThePayment(c)) {
                    creditCoupon(a, c);
                }
                notify(st, u.get("userId"), "system", "Deposit received", amount + " " + a.get("currency") + " to " + a.get("accountId"));
            }
            String url = "http://127.0.0.1/pay/" + f.get("id");
            if (r.path.endsWith("creditPay")) {
                return new StubServer.Coded("00000000", url, deposited(f));
            }
            return new StubServer.Coded("00000000", m("orderNo", f.get("id"), "orderNum", f.get("id"), "actPayType", card ? "05" : r.s("payType"), "status", f.get("status"),
                    "payUrl", url, "url", url, "h5Url", url, "amount", amount), deposited(f));
        });
        s.on("fundcard/getCrmCreditCardList", r -> st.all("cards", "userId", r.user().get("userId")));
        s.on("fund/etfBankInf fundcard/channelbanks", r -> {
            Map<String, Object> b = m("bankName", "Stand-in Bank", "bankCode", "SIB", "bankAddress", "1 Local Street", "branchName", "Main",
                    "branchAddress", "1 Local Street", "accountName", "Funds Account", "accountNum", "000" + r.user().get("userId"),
                    "beneficiaryAddress", "1 Local Street", "bsbNum", "000000", "swiftCode", "SIBKGB2L", "currency", "USD");
            return r.path.startsWith("fund/") ? b : List.of(b);
        });
        s.on("fund/exchangeRate currencyTransform", r -> {
            double amt = r.d("amount");
            // This stub answers "1.0" to every request: the amount read just above is not used,
            // and any currencies named in the request change nothing. A real exchange rate between
            // two different currencies moves with the market.
            return "1.0";
        });

        // ---- withdraw and transfer ----
        s.on("fund/withDraw", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = r.account();
            if (!str(u.get("fundPwd")).isEmpty() && !str(u.get("fundPwd")).equals(r.any("fundPwd", "fundPassword", "password", "fundSafePwd"))) {
                throw new StubServer.Fail("V10027", "The funds password is incorrect");
            }
            double amount = r.d("amount", "withdrawAmount", "money");
            if (amount <= 0 || amount > num(st.figures(a).get("marginavailable"))) {
                throw new StubServer.Fail("V50000", "Insufficient funds available");
            }
            a.put("balance", Store.round(num(a.get("balance")) - amount, 2));
            Map<String, Object> f = st.add("funds", m("accountId", a.get("accountId"), "userId", u.get("userId"), "kind", "withdraw",
                    "amount", amount, "currency", a.get("currency"), "status", "processing", "method", methodName(r)));
            notify(st, u.get("userId"), "system", "Withdrawal requested", amount + " " + a.get("currency"));
            // WithdrawalBean: obj is the transaction number
            return str(f.get("id"));
        });
        s.on("crm/member_mt4AccountId_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : st.all("accounts", x -> r.user().get("userId").equals(x.get("userId")) && !"demo".equals(x.get("type")))) {
                l.add(m("code", a.get("accountId"), "accountId", a.get("accountId"), "mt4AccountId", a.get("accountId"), "currency", a.get("currency"),
                        "balance", a.get("balance"), "name", a.get("accountId"), "type", a.get("type"),
                        "mt4AccountType", "copy".equals(a.get("type")) ? "5" : "rebate".equals(a.get("type")) ? "3" : "1", "availableBalance", str(st.figures(a).get("marginavailable"))));
            }
            // TransferAcountListObj: the accounts money can leave and reach, and whether a funds password is set
            return m("uid", r.user().get("userId"), "isFundSaftPwd", str(r.user().get("fundPwd")).isEmpty() ? "0" : "1",
                    "fromMT4AccountList", l, "toMT4AccountList", l);
        });
        s.on("crm/member_cntPosition", r -> str(st.openPositions(str(r.account().get("accountId"))).size())); // TransferAcctOrderBean: data.obj, the count as a string
        s.on("crm/member_mt4Option", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> from = st.find("accounts", "accountId", r.any("formMt4Account", "fromMt4AccountId", "fromAccount", "fromAccountId", "from"));
            Map<String, Object> to = st.find("accounts", "accountId", r.any("toMt4Account", "toMt4AccountId", "toAccount", "toAccountId", "to"));
            if (from == null || to == null || !u.get("userId").equals(from.get("userId")) || !u.get("userId").equals(to.get("userId"))) {
                throw new StubServer.Fail("V50000", "Please choose two of your accounts");
            }
            if (!str(u.get("fundPwd")).isEmpty() && !str(u.get("fundPwd")).equals(r.any("fundPwd", "fundPassword", "password"))) {
                throw new StubServer.Fail("V50000", "The funds password is incorrect"); // the app shows this code's message (V10027 it shows as "Unable to transfer")
            }
            double amount = r.d("transferAmount", "amount", "money");
            if (amount <= 0 || amount > num(st.figures(from).get("marginavailable"))) {
                throw new StubServer.Fail("V50000", "Insufficient funds available");
            }
            from.put("balance", Store.round(num(from.get("balance")) - amount, 2));
            to.put("balance", Store.round(num(to.get("balance")) + amount, 2));
            st.add("funds", m("accountId", from.get("accountId"), "userId", u.get("userId"), "kind", "transfer out", "amount", -amount, "currency", "USD", "status", "success"));
            st.add("funds", m("accountId", to.get("accountId"), "userId", u.get("userId"), "kind", "transfer in", "amount", amount, "currency", "USD", "status", "success"));
            return m("amount", amount, "tradingCode", String.format("%.2f %s", amount, from.get("currency")), "fromBalance", from.get("balance"), "toBalance", to.get("balance"));
        });

        // ---- wallet and history ----
        s.on("fund/index", r -> {
            Map<String, Object> u = r.user();
            String acc = r.s("accountId");
            List<Map<String, Object>> f = st.all("funds", x -> u.get("userId").equals(x.get("userId")) && (acc.isEmpty() || acc.equals(str(x.get("accountId")))));
            double in = f.stream().filter(x -> "deposit".equals(x.get("kind"))).mapToDouble(x -> num(x.get("amount"))).sum();
            double out = f.stream().filter(x -> "withdraw".equals(x.get("kind"))).mapToDouble(x -> num(x.get("amount"))).sum();
            // V's wallet (ManageFundsBean, "00000000") reads the movements as fundFlows, newest first
            List<Object> flows = f.stream().map(WalletRoutes::flow).collect(Collectors.toList());
            java.util.Collections.reverse(flows);
            return new StubServer.Coded("00000000", m("totalDeposit", Store.round(in, 2), "totalWithdraw", Store.round(out, 2), "currency", "USD",
                    "list", f.stream().map(MoreRoutes::fundRow).collect(Collectors.toList()), "accountId", r.s("accountId"), "userId", u.get("userId"),
                    "discountIcon", "", "fundFlows", flows));
        });
        // one deposit's or withdrawal's details, as the wallet's details dialog shows them
        s.on("fund/moneyInDetail fund/withdrawDetail", r -> {
            Map<String, Object> f = st.find("funds", "id", r.any("orderNo", "orderCode"));
            if (f == null || !r.user().get("userId").equals(f.get("userId"))) {
                throw new StubServer.Fail("V50000", "The order does not exist");
            }
            String at = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new java.util.Date((long) num(f.get("createTime"))));
            Map<String, Object> d = fundRow(f);
            d.putAll(m("amount", str(f.get("amount")), "tranStatus", WalletRoutes.capital(str(f.get("status"))), "orderStatus", WalletRoutes.capital(str(f.get("status"))), "createdTime", at, "applyTime", at,
                    "orderNum", f.get("id"), "withdrawMethod", f.get("method"), "proccessNote", "", "failReason", ""));
            return d;
        });
        s.on("trade/list/fund-history/v2 trade/orders/list/fundPage "
                + "trade/list/getFundHistoryByParam fund/fundDetailsRetry", r -> {
            Map<String, Object> u = r.user();
            String id = r.any("orderNo", "id");
            if (!id.isEmpty() && st.find("funds", "id", id) != null) {
                Map<String, Object> f = st.find("funds", "id", id);
                if (r.path.endsWith("Retry")) {
                    f.put("status", "processing");
                }
                return fundRow(f);
            }
            String acc = r.any("accountId", "login", "mt4AccountId");
            List<Object> l = st.all("funds", f -> u.get("userId").equals(f.get("userId")) && (acc.isEmpty() || acc.equals(str(f.get("accountId")))))
                    .stream().map(MoreRoutes::fundRow).collect(Collectors.toList());
            java.util.Collections.reverse(l);
            return r.path.startsWith("trade/list/") && !r.path.contains("Param") ? l : TradeRoutes.page(r, l, false);
        });

        // ---- coupons ----
        s.on("usercoupon/list usercoupon/usedOrOut usercoupon/getUserCoupon invite/coupon", r -> {
            Map<String, Object> u = r.user();
            boolean old = r.path.endsWith("usedOrOut");
            if (r.path.equals("invite/coupon")) {
                return List.of(); // removed invitees (CouponOutDateBean): none are kept
            }
            String type = r.path.endsWith("list") ? r.s("couponType") : ""; // the discount and coupon tabs ask for their own type
            String query = old ? r.s("queryType") : ""; // the history asks for the used ("1") and the expired ("2") apart
            List<Map<String, Object>> l = st.all("coupons", c -> u.get("userId").equals(c.get("userId")) && old == !"unused".equals(c.get("status"))
                    && (type.isEmpty() || type.equals(c.get("couponType")))
                    && (query.isEmpty() || query.equals("1") == "used".equals(c.get("status"))));
            if (r.path.endsWith("getUserCoupon")) {
                return l.stream().max(java.util.Comparator.comparing(c -> num(c.get("amount")))).orElse(null);
            }
            return l;
        });
        s.on("usercoupon/exchange", r -> {
            Map<String, Object> u = r.user();
            String code = r.any("exchangeCode", "couponCode", "code").toUpperCase();
            if (!code.matches("[A-Z]+[0-9]{1,3}")) {
                throw new StubServer.Fail("V50000", "The redemption code is invalid");
            }
            if (st.find("coupons", "key", u.get("userId") + "/" + code) != null) {
                throw new StubServer.Fail("V50000", "This code has already been redeemed");
            }
            int value = Integer.parseInt(code.replaceAll("[A-Z]", ""));
            String cid = st.nextId();
            return st.add("coupons", m("key", u.get("userId") + "/" + code, "userId", u.get("userId"), "couponId", cid, "userCouponId", cid,
                    "couponCode", code, "name", value + " USD discount coupon", "couponDes", value + " USD off a deposit", "amount", str(value), "currency", "USD",
                    "couponType", "1", "type", 1, "status", "unused", "useStatus", 0, "limitMinDeposit", "0", "limitPayTypes", List.of("all"),
                    "expireTime", str(Store.now() + 30L * 86400000), "etime", str(Store.now() + 30L * 86400000), "remainDays", "30",
                    "infoUrl", s.httpUrl() + "h5/coupon-" + cid + "?couponId=" + cid));
        });
        s.on("usercoupon/activateCoupon usercoupon/releaseCoupon usercoupon/useLossCoupon invite/withdraw", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = st.find("coupons", "couponId", r.any("couponId", "userCouponId", "id"));
            if (c == null || !u.get("userId").equals(c.get("userId"))) {
                throw new StubServer.Fail("V50000", "Coupon not found");
            }
            if (!"unused".equals(c.get("status")) && !r.path.endsWith("releaseCoupon")) {
                throw new StubServer.Fail("V50000", "Coupon already used");
            }
            markCoupon(c, !r.path.endsWith("releaseCoupon"));
            if (!r.path.endsWith("releaseCoupon")) {
                creditCoupon(r.account(), c);
            }
            return c;
        });
        s.on("activity/rate", r -> rates(st));
        s.on("invite/coupon/agree", r -> {
            Map<String, Object> u = r.user();
            if (r.path.endsWith("agree")) {
                u.put("inviteAgreed", true);
            }
            long invited = st.all("users", x -> str(u.get("userTel")).equals(x.get("referee")) || str(u.get("email")).equals(x.get("referee"))
                    || str(u.get("userId")).equals(x.get("referee"))).size();
            return m("agree", Boolean.TRUE.equals(u.get("inviteAgreed")), "inviteCount", invited, "rate", 0.1, "amount", invited * 10);
        });

        // ---- messages and customer service ----
        s.on("message/getmsglist message/getreplylist announce/list msg/in-app/list", r -> {
            // the older inbox's system and other tabs are a signed-in user's: an ended session is refused
            Map<String, Object> u = r.path.startsWith("message/") ? r.user() : r.userOrNull();
            // each of the older inbox's tabs has its own path: notices, system messages, replies; the newer list asks by type
            String type = r.path.contains("reply") ? "reply" : r.path.startsWith("announce") ? "notice" : r.path.contains("msglist") ? "system"
                    : r.any("type", "msgType");
            List<Object> l = st.all("messages", x -> (u != null && u.get("userId").equals(x.get("userId")) || "notice".equals(x.get("type")))
                    && (type.isEmpty() || type.equals(x.get("type"))))
                    .stream().map(MoreRoutes::msgRow).collect(Collectors.toList());
            if (r.path.startsWith("message/")) { // the older inbox's system and other tabs print the time as sent
                l.forEach(x -> ((Map<String, Object>) x).put("createTime", shown("dd/MM/yyyy HH:mm:ss", (long) num(((Map<?, ?>) x).get("time")))));
            }
            java.util.Collections.reverse(l);
            return TradeRoutes.page(r, l, false);
        });
        s.on("msg/in-app/type", r -> {
            Map<String, Object> u = r.user();
            List<Object> l = new ArrayList<>();
            for (String t : new String[]{"system", "reply", "notice"}) {
                l.add(m("type", t, "unread", st.all("messages", x -> u.get("userId").equals(x.get("userId")) && t.equals(x.get("type")) && !Boolean.TRUE.equals(x.get("read"))).size()));
            }
            return l;
        });
        s.on("message/updatemsg message/updatereply msg/in-app/read msg/in-app/read/all", r -> {
            Map<String, Object> u = r.user();
            String id = r.any("id", "msgId", "ids", "pathId");
            String kind = r.path.equals("message/updatemsg") ? "system" : r.path.equals("message/updatereply") ? "reply" : "";
            st.all("messages", x -> u.get("userId").equals(x.get("userId")) && (kind.isEmpty() || kind.equals(x.get("type")))
                    && (r.path.endsWith("all") || id.isEmpty() || id.contains(str(x.get("id")))))
                    .forEach(x -> x.put("read", true));
            return null;
        });
        s.on("msg/in-app/settings/v1 msg/in-app/settings/update/v1 userset/userSetItems userset/itemset userset/account/select "
                + "userset/account/update userset/language/list", r -> {
            Map<String, Object> u = r.userOrNull();
            // the account items chosen for home (userset/account/*) are kept apart from the other settings
            Map<String, Object> set = u == null ? m() : (Map<String, Object>) u.computeIfAbsent(r.path.startsWith("userset/account/") ? "accountSettings" : "settings", k -> m());
            if (r.path.contains("update") || r.path.endsWith("itemset")) {
                r.p.forEach((k, v) -> {
                    if (!k.equals("token") && !k.equals("userToken") && !k.equals("userId")) {
                        set.put(k, v);
                    }
                });
            }
            if (r.path.endsWith("language/list")) {
                return List.of(m("code", "en", "name", "English"), m("code", "zh", "name", "中文"), m("code", "th", "name", "ไทย"));
            }
            Map<String, Object> out = new LinkedHashMap<>(set);
            out.putIfAbsent("list", set.entrySet().stream().map(e -> m("code", e.getKey(), "value", e.getValue())).collect(Collectors.toList()));
            // the settings screen takes userSetItems' message as the user's supervision number (its regulator), and "00000000" as success
            return r.path.endsWith("userSetItems") && u != null ? new StubServer.Coded("00000000", out, str(u.get("regulator"))) : out;
        });
        s.on("notificationMarketing/clickCnt/update events/addClicksCount inAppInfo/recordClick img/close report appsFlyerStatistic/s2s "
                + "newsletter/addrecord webtv/addrecord consult/logContent/v1 updateAccountLogin updateStAccountLogin", r -> {
            Map<String, Object> u = r.userOrNull();
            st.add("clicks", m("path", r.path, "params", new LinkedHashMap<>(r.p), "userId", u == null ? "" : u.get("userId")));
            return m("count", st.all("clicks", "path", r.path).size());
        });
        s.on("consult/items consult/quests consult/answer consult/contactus customerService/getCustomerServiceDetail", r -> {
            List<Object> l = new ArrayList<>();
            String[] topics = {"Account", "Deposit", "Withdrawal", "Trading"};
            for (int i = 0; i < topics.length; i++) {
                l.add(m("id", String.valueOf(i + 1), "itemId", String.valueOf(i + 1), "name", topics[i], "title", topics[i] + " questions",
                        "quest", "How do I manage " + topics[i].toLowerCase() + "?",
                        "question", "How do I manage " + topics[i].toLowerCase() + "?", "answer", "Open the " + topics[i] + " page in the app.",
                        "email", "support@127.0.0.1", "phone", "+44 0000 000000"));
            }
            String id = r.any("id", "itemId", "questId", "code");
            if (r.path.equals("consult/items")) {
                // the menu codes the V customer-service screen acts on: questions, feedback, contact us, live agent, call back
                String[][] menu = {{"cs01", "Common questions"}, {"cs02", "Feedback"}, {"cs03", "Contact us"}, {"cs04", "Live agent"}, {"cs05", "Request a call back"}};
                return m("items", java.util.Arrays.stream(menu).map(x -> m("code", x[0], "name", x[1])).collect(Collectors.toList()),
                        "extInfo", m("customerTime", "24/5", "contactUsTime", "24/5", "customWelcom", "Hello,%#p#%how can we help?"));
            }
            if (r.path.equals("consult/contactus")) {
                return List.of(m("area", "Australia", "phonelist", List.of("+61 0000 0000"), "email", "au-support@127.0.0.1"),
                        m("area", "International", "phonelist", List.of("+44 0000 000000"), "email", "support@127.0.0.1"));
            }
            if (r.path.equals("consult/answer")) {
                return l.stream().filter(x -> id.equals(((Map<?, ?>) x).get("id"))).findFirst().orElseThrow(() -> new StubServer.Fail("V50000", "No such question"));
            }
            return id.isEmpty() ? l : l.stream().filter(x -> id.equals(((Map<?, ?>) x).get("id"))).collect(Collectors.toList());
        });
        s.on("consult/reply message/getcustomerecord", r -> {
            Map<String, Object> u = r.user();
            if (r.path.equals("consult/reply")) {
                String q = r.any("content", "msg", "message");
                if (q.isEmpty()) {
                    throw new StubServer.Fail("V50000", "Please enter your question");
                }
                st.add("chats", m("userId", u.get("userId"), "from", "user", "sendRole", "user", "content", q, "sendTime", Store.now()));
                st.add("chats", m("userId", u.get("userId"), "from", "agent", "sendRole", "worker", "content", "We received: " + q, "sendTime", Store.now()));
                notify(st, u.get("userId"), "reply", "Customer service replied", "We received: " + q);
            }
            return st.all("chats", "userId", u.get("userId"));
        });

        // ---- copy trading: signals and strategies ----
        s.on("signal/upgrade user/become-signal strategy/new-with-account", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = st.all("accounts", x -> u.get("userId").equals(x.get("userId")) && "copy".equals(x.get("type")))
                    .stream().findFirst().orElseGet(() -> st.newAccount(str(u.get("userId")), "copy", 0));
            Map<String, Object> was = r.path.equals("signal/upgrade") ? st.find("strategies", "accountId", r.any("accountId")) : null;
            if (was != null) {
                // V's signal is the copy account itself: upgrading it again makes it public again
                was.put("status", "public");
                return strategyRow(st, was);
            }
            Object acc = r.any("accountId").isEmpty() ? a.get("accountId") : r.s("accountId");
            // V's signal is its provider's copy account: the signal's id is that account's (signalId and strategyId name one signal)
            Map<String, Object> sg = st.add("strategies", m("id", r.path.startsWith("strategy") || st.find("strategies", "id", acc) != null ? st.nextId() : str(acc),
                    "userId", u.get("userId"), "accountId", acc,
                    "name", r.any("name", "strategyName", "nickName").isEmpty() ? u.get("userNick") + " strategy" : r.any("name", "strategyName", "nickName"),
                    "description", r.any("description", "intro"), "profitShare", r.d("profitShareRatio", "profitShare", "percentage"),
                    "minAmount", r.d("minFollowAmount", "minAmount") > 0 ? r.d("minFollowAmount", "minAmount") : 50, "status", r.path.startsWith("strategy") ? "draft" : "public"));
            u.put("signal", true);
            return strategyRow(st, sg);
        });
        s.on("signal/stop strategy/delist strategy/publish strategy/update strategy/load", r -> {
            Map<String, Object> sg = strategy(r);
            if (r.path.endsWith("update")) {
                for (String k : new String[]{"name", "description"}) {
                    if (!r.any(k, "strategyName").isEmpty()) {
                        sg.put(k, k.equals("name") ? r.any("name", "strategyName") : r.s(k));
                    }
                }
                if (r.d("profitShareRatio", "profitShare") > 0) {
                    sg.put("profitShare", r.d("profitShareRatio", "profitShare"));
                }
            } else if (!r.path.endsWith("load")) {
                sg.put("status", r.path.endsWith("publish") ? "public" : "delisted");
            }
            return strategyRow(st, sg);
        });
        s.on("signal/list/signals-with-predefined-filters signal/list/search signal/list/monthly-signals-by-product strategy/discover/listAll "
                + "strategy/list strategy/getTopClickStrategies user/search user/getTopClickSignals strategy/filter-signal", r -> {
            // the older search sends its text as searchText, by sortBy: NICKNAME (the name), PRODUCT (a traded symbol) or SORT (no filter)
            boolean bySymbol = r.path.endsWith("by-product") || "PRODUCT".equals(r.s("sortBy"));
            String q = bySymbol || "SORT".equals(r.s("sortBy")) ? "" : r.any("keyword", "keyWord", "name", "search", "searchText").toLowerCase();
            Map<String, Object> u = r.userOrNull();
            boolean mine = r.path.equals("strategy/list"), users = r.path.equals("user/search");
            java.util.Set<Object> seen = new java.util.HashSet<>(); // user/search: the providers by nickname, one row each
            List<Object> l = st.all("strategies", sg -> (mine ? u != null && u.get("userId").equals(sg.get("userId")) : "public".equals(sg.get("status")))
                    && (q.isEmpty() || str(users ? nick(st, sg) : sg.get("name")).toLowerCase().contains(q)) && (!users || seen.add(sg.get("userId")))
                    // by product: the strategies whose account has traded the symbol
                    && (!bySymbol || !st.all("orders", o -> str(sg.get("accountId")).equals(str(o.get("accountId")))
                            && r.any("symbol", "productName", "searchText").equalsIgnoreCase(str(o.get("symbol")))).isEmpty()))
                    .stream().map(sg -> (Object) watched(st, u, strategyRow(st, sg), sg)).collect(Collectors.toList());
            if (r.path.startsWith("strategy/discover")) {
                // the newer discover page reads each category's win rate as a fraction too (0.125 for 12.5%)
                List<Object> d = l.stream().map(x -> {
                    Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) x);
                    row.put("winRate", str(num(row.get("winRate")) / 100));
                    return (Object) row;
                }).collect(Collectors.toList());
                return m("list", l, "highestReturn", d, "mostCopied", d, "lowRisk", d, "highestWinRate", d);
            }
            if (r.path.endsWith("predefined-filters")) {
                return m("signalExtendList", TradeRoutes.page(r, l, false)); // StSignalCommunityFilterBean
            }
            return TradeRoutes.page(r, l, false);
        });
        s.on("signal/list/all-signal/v2", r -> { // Copy traders' four cards, each its providers' pictures, the first by the card's figure
            List<Map<String, Object>> rows = st.all("strategies", "status", "public").stream().map(sg -> strategyRow(st, sg)).collect(Collectors.toList());
            Map<String, Object> cards = m();
            Map.of("awesomeNinja", "returnRate", "longTermWinner", "equity", "monthStar", "trades", "steadyWinner", "followerCount").forEach((card, by) ->
                    cards.put(card, rows.stream().sorted((x, y) -> Double.compare(num(y.get(by)), num(x.get(by)))).map(x -> str(x.get("avatar"))).collect(Collectors.toList())));
            return cards;
        });
        s.on("signal/list/highest-positive-monthly-return-rate-signals", r -> m("randomHighestPositiveReturnRateSignal",
                st.all("strategies", "status", "public").stream().map(sg -> strategyRow(st, sg))
                        .sorted((x, y) -> Double.compare(num(y.get("returnRate")), num(x.get("returnRate")))).collect(Collectors.toList())));
        s.on("profit-sharing/signal-details", r -> { // the copy's profit-sharing summary; no settlement has run, so its high-water mark and last equity are 0
            Map<String, Object> sg = strategy(r);
            Map<String, Object> f = st.all("follows", x -> r.s("accountId").equals(str(x.get("accountId"))) && sg.get("id").equals(x.get("strategyId"))
                    && !"stopped".equals(x.get("status"))).stream().findFirst().orElse(m("amount", 0.0));
            double p = Store.round(CopyRoutes.profit(st, f), 2);
            return m("currentTotalProfit", p, "lastTotalProfit", 0.0, "lastEquity", 0.0, "profitSharePercentage", CopyRoutes.share(sg),
                    "totalDeposit", num(f.get("amount")), "totalWithdrawal", 0.0);
        });
        s.on("signal/get-signal-details strategy/detail/top user/signalDetails strategy/count strategy/fans/count "
                + "strategy/signal/providerCenter strategy/signal/multi-account-summary strategy-copy/multi-account-page/totals", r -> {
            if (r.path.contains("providerCenter") || r.path.contains("summary") || r.path.contains("totals") || r.path.equals("strategy/count")) {
                Map<String, Object> u = r.user();
                List<Map<String, Object>> mine = st.all("strategies", "userId", u.get("userId"));
                int followers = 0;
                double pl = 0;
                for (Map<String, Object> sg : mine) {
                    Map<String, Object> row = strategyRow(st, sg);
                    followers += (int) num(row.get("followerCount"));
                    pl += num(row.get("profit"));
                }
                return m("strategyCount", mine.size(), "count", mine.size(), "publicCount", mine.stream().filter(x -> "public".equals(x.get("status"))).count(),
                        "followerCount", followers, "totalProfit", Store.round(pl, 2), "pendingCount", st.all("follows", "status", "pending").size());
            }
            Map<String, Object> sg = strategy(r), row = strategyRow(st, sg), u = r.userOrNull();
            List<Map<String, Object>> all = u == null ? List.of() : st.all("follows", f -> (u.get("userId") + "/" + sg.get("id")).equals(f.get("key")));
            List<Map<String, Object>> mine = all.stream().filter(f -> !"stopped".equals(f.get("status"))).collect(Collectors.toList());
            row.put("followed", !mine.isEmpty());
            mine.stream().findFirst().ifPresent(f -> row.put("followPortFolioId", str(f.get("id")))); // the viewer's running copy of it
            // what the viewer's copy has invested; with none running, what its last stopped copy had (that copy's history asks)
            row.put("assestAllocatedForSignal", mine.isEmpty() ? all.stream().mapToDouble(f -> num(f.get("amount"))).reduce((a, b) -> b).orElse(0)
                    : mine.stream().mapToDouble(f -> num(f.get("amount"))).sum());
            return watched(st, u, row, sg);
        });
        s.on("social-trade/follower-chart social-trade/fund-chart social-trade/monthly-riskband-chart social-trade/projection-chart/v2 "
                + "social-trade/return-rate-chart/v2 social-trade/trade/category-chart social-trade/trade/others-chart social-trade/trade/product-chart "
                + "social-trade/performance/chart history/getRunChart", r -> {
            String id = r.any("strategyId", "signalId", "id", "portfolioId", "stUserId", "accountId");
            Map<String, Object> acc = st.find("accounts", "accountId", id);
            // the personal page's overview of a copy account that is no signal yet charts the account itself
            Map<String, Object> sg = st.find("strategies", "id", strategyId(st, id)) == null && acc != null
                    ? m("id", id, "accountId", id, "userId", acc.get("userId")) : strategy(r);
            List<Map<String, Object>> closed = st.all("orders", o -> str(sg.get("accountId")).equals(str(o.get("accountId"))) && "closed".equals(o.get("status")));
            Map<String, double[]> bySym = new LinkedHashMap<>();
            List<Object> points = new ArrayList<>();
            double cum = 0;
            for (Map<String, Object> o : closed) {
                double[] v = bySym.computeIfAbsent(str(o.get("symbol")), k -> new double[2]);
                v[0]++;
                v[1] += num(o.get("profit"));
                cum += num(o.get("profit"));
                points.add(m("time", str(o.get("closeTime")), "date", str(o.get("closeTime")), "value", Store.round(cum, 2), "returnRate", Store.round(cum, 2)));
            }
            List<Object> cat = new ArrayList<>();
            bySym.forEach((k, v) -> cat.add(m("name", k, "product", k, "trades", v[0], "profit", Store.round(v[1], 2),
                    "tradesPercent", str(closed.isEmpty() ? 0 : Store.round(v[0] * 100 / closed.size(), 2)),
                    "profitableTradesPercent", str(v[1] > 0 ? 100 : 0))));
            int year = java.time.Year.now().getValue();
            double total = points.isEmpty() ? 0 : num(((Map<?, ?>) points.get(points.size() - 1)).get("value"));
            if (r.path.contains("others")) {
                // The average holding time is a fixed 1.0 here. It does not come from the closed
                // trades' open and close times.
                return m("avgHoldingTime", 1.0, "initialTradeDate", closed.isEmpty() ? "" : str(closed.get(0).get("openTime")),
                        "profitableWeek", total > 0 ? 100.0 : 0.0, "weekTrades", (double) closed.size());
            }
            if (r.path.contains("riskband")) {
                // The draw-downs are fixed at "0" and the risk band at 3 here, for any trades.
                // Only the monthly points come from the account's closed orders.
                return m("maxDrawDownDay", "0", "maxDrawDownMonth", "0", "maxDrawDownYear", "0", "riskband", 3,
                        "monthlyRiskbandChartList", List.of(m("year", year, "timePoints", points)));
            }
            if (r.path.contains("return-rate")) {
                double ret = num(strategyRow(st, sg).get("returnRate")); // the returns as fractions, as the lists send them
                return m("monthlyReturnRateChartList", List.of(m("year", year, "timePoints", points, "total", total)), "returnYTD", ret,
                        "riskband", 3, "maxMonthlyReturn", str(Math.max(0, ret)), "maxMonthlyLoss", str(Math.min(0, ret)));
            }
            if (r.path.contains("performance")) {
                return m("averageFollowDays", "0", "averageFund", str(st.all("follows", "strategyId", sg.get("id")).stream().mapToDouble(f -> num(f.get("amount"))).average().orElse(0)),
                        "followerProfitPer", "0", "followerChart", m("timePoints", points), "fundChart", m("timePoints", points));
            }
            if (r.path.contains("category")) {
                long wins = closed.stream().filter(o -> num(o.get("profit")) > 0).count();
                Map<String, Object> out = m("totalTrades", (double) closed.size(), "profitableTradesPercent", str(closed.isEmpty() ? 0 : Store.round(wins * 100.0 / closed.size(), 2)));
                // the closed trades by the products' groups, as the chart names them
                Map<String, Long> byGroup = closed.stream().map(o -> st.find("products", "symbol", o.get("symbol")))
                        .filter(Objects::nonNull).collect(Collectors.groupingBy(p -> str(p.get("group")), Collectors.counting()));
                String[][] groups = {{"forex", "Forex"}, {"metals", "Metals"}, {"indices", "Indices"}, {"commodities", "Energies"}, {"crypto", "Crypto"}, {"share", "Share CFDs"}};
                for (String[] g : groups) {
                    long n = byGroup.getOrDefault(g[1], 0L);
                    out.put(g[0], m("trades", (double) n, "tradesPercent", closed.isEmpty() ? 0.0 : Store.round(n * 100.0 / closed.size(), 2)));
                }
                return out;
            }
            if (r.path.contains("follower")) { // the copiers: their number as each copy began, and how many began in the last seven days
                List<Map<String, Object>> copies = st.all("follows", f -> sg.get("id").equals(f.get("strategyId")) && !"stopped".equals(f.get("status")));
                List<Object> copiers = new ArrayList<>();
                copies.forEach(f -> copiers.add(m("time", str(f.get("createTime")), "value", copiers.size() + 1.0)));
                long week = copies.stream().filter(f -> num(f.get("createTime")) > Store.now() - 7 * 86_400_000L).count();
                return m("followerInSevenDays", (double) week, "followerAddNetPer", week < copies.size() ? (double) week / (copies.size() - week) : null, "timePoints", copiers);
            }
            return r.path.contains("product") ? cat : points;
        });
        s.on("account/add/follower/v2 account/get-deposit-authority-amount account/openCondition", r -> { // strategy-copy/settings: StCopyTRoutes
            Map<String, Object> u = r.user();
            Map<String, Object> sg = strategy(r);
            Map<String, Object> copyAcc = st.all("accounts", x -> u.get("userId").equals(x.get("userId")) && "copy".equals(x.get("type")))
                    .stream().findFirst().orElseGet(() -> st.newAccount(str(u.get("userId")), "copy", 0));
            if (!r.path.equals("account/add/follower/v2")) {
                if (r.path.endsWith("get-deposit-authority-amount")) {
                    return str(copyAcc.get("balance"));
                }
                return m("amount", copyAcc.get("balance"), "minAmount", sg.get("minAmount"), "canCopy", num(copyAcc.get("balance")) >= num(sg.get("minAmount")));
            }
            Map<String, Object> f = st.find("follows", "key", u.get("userId") + "/" + sg.get("id"));
            double amount = r.d("amount", "followAmount", "investmentAmount", "initialInvestment");
            if (f == null) {
                if (amount < num(sg.get("minAmount")) || amount > num(copyAcc.get("balance"))) {
                    throw new StubServer.Fail("10500070", "The amount is below the minimum or above your balance");
                }
                copyAcc.put("balance", Store.round(num(copyAcc.get("balance")) - amount, 2));
                f = st.add("follows", m("key", u.get("userId") + "/" + sg.get("id"), "userId", u.get("userId"), "strategyId", sg.get("id"),
                        "accountId", copyAcc.get("accountId"), "amount", amount, "status", "following", "stopLoss", 0.0, "takeProfit", 0.0));
            }
            if (r.d("stopLoss", "csl") > 0) {
                f.put("stopLoss", r.d("stopLoss", "csl"));
            }
            if (r.d("takeProfit", "ctp") > 0) {
                f.put("takeProfit", r.d("takeProfit", "ctp"));
            }
            return followRow(st, f);
        });
        s.on("account/get-pnl account/set-pnl account/pause/following account/resume/following account/remove/follower/v2 trade/update/allocation/v2", r -> {
            Map<String, Object> u = r.user();
            String pid = r.any("portfolioId", "followId", "id");
            Map<String, Object> f = st.find("follows", "id", pid);
            if (f == null) {
                f = st.find("follows", "key", u.get("userId") + "/" + strategyId(st, r.any("strategyId", "signalId")));
            }
            if (f == null || !u.get("userId").equals(f.get("userId"))) {
                throw new StubServer.Fail("404", "Copy not found");
            }
            Map<String, Object> acc = st.find("accounts", "accountId", f.get("accountId"));
            switch (r.path) {
                case "account/set-pnl":
                    f.put("stopLoss", r.d("stopLoss", "csl"));
                    f.put("takeProfit", r.d("takeProfit", "ctp"));
                    break;
                case "account/pause/following":
                    f.put("status", "paused");
                    break;
                case "account/resume/following":
                    f.put("status", "following");
                    break;
                case "account/remove/follower/v2":
                    f.put("status", "stopped");
                    acc.put("balance", Store.round(num(acc.get("balance")) + num(f.get("amount")), 2));
                    break;
                case "trade/update/allocation/v2":
                    double delta = r.d("amount", "allocation", "addedAmount");
                    boolean remove = r.any("type", "action").matches("(?i)1|remove|reduce|withdraw");
                    delta = remove ? -Math.abs(delta) : Math.abs(delta);
                    if (num(f.get("amount")) + delta < 0 || num(acc.get("balance")) - delta < 0) {
                        throw new StubServer.Fail("10500070", "Not enough funds");
                    }
                    f.put("amount", Store.round(num(f.get("amount")) + delta, 2));
                    acc.put("balance", Store.round(num(acc.get("balance")) - delta, 2));
                    st.add("allocations", m("portfolioId", f.get("id"), "accountId", f.get("accountId"), "amount", delta)); // with its time, for the copy's history
                    break;
                default:
                    break;
            }
            return followRow(st, f);
        });
        s.on("strategy-copy/request-list strategy-copy/multi-account-page profit-sharing/profile/follower-portfolio "
                + "account/list/performance-follower", r -> { // the statement paths V reads are answered in CopyRoutes
            Map<String, Object> u = r.user();
            boolean provider = r.path.contains("signal") || r.path.contains("multi-account");
            List<Object> l = st.all("follows", f -> {
                Map<String, Object> sg = st.find("strategies", "id", f.get("strategyId"));
                return provider ? sg != null && u.get("userId").equals(sg.get("userId")) : u.get("userId").equals(f.get("userId"));
            }).stream().map(f -> (Object) followRow(st, f)).collect(Collectors.toList());
            if (r.path.equals("strategy-copy/request-list") && !r.any("status").isEmpty()) l.removeIf(x -> !r.any("status").equalsIgnoreCase(str(((Map<?, ?>) x).get("status"))));
            if (r.path.startsWith("profit-sharing/")) {
                double share = l.stream().mapToDouble(x -> num(((Map<?, ?>) x).get("profit")) * num(((Map<?, ?>) x).get("profitShare")) / 100).sum();
                return m("list", l, "followers", l, "totalProfitSharing", Store.round(share, 2), "settlementList", l, "currentPage", 1, "totalPage", 1);
            }
            return TradeRoutes.page(r, l, false);
        });
        s.on("strategy-copy/multi-account-approve strategy-copy/multi-account-reject", r -> {
            Map<String, Object> f = st.find("follows", "id", r.any("id", "followId", "portfolioId"));
            if (f == null) {
                throw new StubServer.Fail("404", "Request not found");
            }
            f.put("status", r.path.endsWith("approve") ? "following" : "rejected");
            return followRow(st, f);
        });
        s.on("profit-sharing/percentage strategy/get-profit-share-cycle-type", r -> {
            if (!r.s("percentage").isEmpty()) {
                return WalletRoutes.setPercentage(st, r); // V's profit-sharing setting POSTs the new share
            }
            List<Object> l = new ArrayList<>();
            for (int p = 0; p <= 50; p += 5) {
                l.add(m("value", p, "percentage", p + "%"));
            }
            return r.path.startsWith("strategy") ? "monthly" : m("list", l, "percentages", l);
        });
        s.on("account/watch-fans account/watch-fans-remove watched-relation/save watched-relation/remove signal/list/signal-watch-fans-list "
                + "watched-relation/list/watching watched-relation/list/fans", r -> {
            Map<String, Object> u = r.user();
            String target = strategyId(st, r.any("watchFansAccountId", "signalId", "strategyId", "targetId", "watchedUserId", "stUserId"));
            if (r.path.endsWith("watch-fans") || r.path.endsWith("save")) {
                if (st.find("watches", "key", u.get("userId") + "/" + target) == null) {
                    st.add("watches", m("key", u.get("userId") + "/" + target, "userId", u.get("userId"), "targetId", target));
                }
                return null;
            }
            if (r.path.endsWith("remove")) {
                st.table("watches").removeIf(w -> (u.get("userId") + "/" + target).equals(w.get("key")));
                return null;
            }
            boolean fans = r.path.endsWith("fans") || r.s("type").equals("1") || r.s("listCriteria").equals("F");
            // V's profile lists the watchlist ("W") and fans ("F") of the signal it shows
            Map<String, Object> owner = st.find("strategies", "id", strategyId(st, r.s("signalId")));
            // a copy account that is no signal yet (the personal page's own lists) is its user's
            Map<String, Object> of = r.path.startsWith("signal/") && owner != null ? st.find("users", "userId", owner.get("userId")) : u;
            List<Object> l = new ArrayList<>();
            if (fans) {
                for (Map<String, Object> sg : st.all("strategies", "userId", of.get("userId"))) {
                    st.all("watches", "targetId", sg.get("id")).forEach(w -> {
                        Map<String, Object> fu = st.find("users", "userId", w.get("userId"));
                        l.add(m("userId", w.get("userId"), "nickname", fu == null ? "" : fu.get("userNick"), "avatar", fu == null ? "" : fu.get("pic"),
                                "signalName", fu == null ? "" : fu.get("userNick"), "returnRate", "0"));
                    });
                }
            } else {
                st.all("watches", "userId", of.get("userId")).forEach(w -> {
                    Map<String, Object> sg = st.find("strategies", "id", w.get("targetId"));
                    if (sg != null) {
                        Map<String, Object> row = strategyRow(st, sg);
                        if (r.path.startsWith("signal/")) { // V's watchlist shows the return as given: a percentage, as Discover prints it
                            row.put("returnRate", java.math.BigDecimal.valueOf(num(row.get("returnRate")) * 100)
                                    .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() + "%");
                        }
                        l.add(row);
                    }
                });
            }
            if (r.path.equals("signal/list/signal-watch-fans-list")) {
                return m("listOfSignals", l, "currentPage", 1, "totalPage", 1);
            }
            return TradeRoutes.page(r, l, false);
        });
        s.on("account/list/commissionPaymentAccount account/set-commission-payment-account agentMst/updatePaymentAccount", r -> {
            Map<String, Object> u = r.user();
            if (!r.any("commissionAccount", "accountId", "paymentAccount").isEmpty() && !r.path.startsWith("account/list")) {
                u.put("commissionAccount", r.any("commissionAccount", "paymentAccount", "accountId"));
            }
            List<Object> l = st.all("accounts", a -> u.get("userId").equals(a.get("userId")) && !"demo".equals(a.get("type"))).stream()
                    .map(a -> (Object) m("accountId", a.get("accountId"), "currency", a.get("currency"), "platform", a.get("platform"),
                            "serverId", (int) num(a.get("serverId")), "selected", str(a.get("accountId")).equals(str(u.get("commissionAccount")))))
                    .collect(Collectors.toList());
            Map<String, Object> cur = st.find("accounts", "accountId", u.get("commissionAccount"));
            return r.path.startsWith("account/list") ? m("commissionPaymentAccountList", l, "accountId", cur == null ? "" : cur.get("accountId"),
                    "currency", cur == null ? "USD" : cur.get("currency"), "platform", cur == null ? "" : cur.get("platform"),
                    "serverId", cur == null ? 0 : (int) num(cur.get("serverId")), "accountDealType", 1) : l;
        });

        // ---- IB ----
        s.on("myCustomer/query invite/jumpData getIbpUrl", r -> { // commission and the referee link: FundsRoutes; IB levels: ProfileRoutes
            Map<String, Object> u = r.user();
            List<Map<String, Object>> clients = st.all("users", x -> str(u.get("userId")).equals(x.get("referee"))
                    || (!str(u.get("email")).isEmpty() && str(u.get("email")).equals(x.get("referee"))));
            double volume = 0;
            for (Map<String, Object> c : clients) {
                for (Map<String, Object> a : st.all("accounts", "userId", c.get("userId"))) {
                    volume += st.all("orders", "accountId", a.get("accountId")).stream().mapToDouble(o -> num(o.get("volume"))).sum();
                }
            }
            double commission = Store.round(volume * 5, 2);
            List<Object> rows = clients.stream().map(c -> (Object) m("userId", c.get("userId"), "name", c.get("userNick"), "email", c.get("email"),
                    "registerTime", str(c.get("createTime")), "active", !st.all("funds", "userId", c.get("userId")).isEmpty())).collect(Collectors.toList());
            String url = "http://127.0.0.1/ib/" + u.get("userId");
            if (r.path.equals("myCustomer/query")) {
                // status 1 lists the active clients (those who have funded a live account), 0 the others; condition finds a
                // client by name, phone, e-mail or account
                String cond = r.s("condition").toLowerCase();
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> c : clients) {
                    List<Map<String, Object>> accs = st.all("accounts", a -> str(c.get("userId")).equals(str(a.get("userId"))) && !"demo".equals(a.get("type")));
                    boolean active = accs.stream().anyMatch(a -> !st.all("funds", "accountId", a.get("accountId")).isEmpty());
                    String keys = (c.get("userNick") + " " + c.get("userTel") + " " + c.get("email") + " "
                            + accs.stream().map(a -> str(a.get("accountId"))).collect(Collectors.joining(" "))).toLowerCase();
                    if ((r.s("status").isEmpty() || r.s("status").equals(active ? "1" : "0")) && keys.contains(cond)) {
                        l.add(ProfileRoutes.clientRow(st, c, accs, List.of("live", "rebate")));
                    }
                }
                return TradeRoutes.page(r, l, false);
            }
            return m("list", rows, "clientCount", clients.size(), "totalVolume", volume, "commission", commission, "balance", commission,
                    "inviteCode", "code-" + u.get("userId"), "refereeUrl", url, "url", url, "shareUrl", url);
        });

        // ---- account summary ----
        s.on("crm/queryIbAccountChart", r -> { // the summary and the account charts: TradingRoutes
            Map<String, Object> a = r.account();
            List<Object> points = new ArrayList<>();
            double bal = 0;
            for (Map<String, Object> f : st.all("funds", "accountId", a.get("accountId"))) {
                bal += num(f.get("amount"));
                points.add(m("time", f.get("createTime"), "date", str(f.get("createTime")), "value", Store.round(bal, 2)));
            }
            for (Map<String, Object> o : st.all("orders", x -> str(a.get("accountId")).equals(str(x.get("accountId"))) && "closed".equals(x.get("status")))) {
                bal += num(o.get("profit"));
                points.add(m("time", o.get("closeTime"), "date", str(o.get("closeTime")), "value", Store.round(bal, 2)));
            }
            Map<String, Object> fig = st.figures(a);
            fig.put("list", points);
            fig.put("chartData", points);
            fig.put("tradeCount", st.all("orders", "accountId", a.get("accountId")).size());
            return fig;
        });

        // ---- content ----
        s.on("data/home events/getList events/getListByListStream/v1 "
                + "img/advert-info inAppInfo/list socialtrade/getSimpleListByImgType/v1", r -> { // the free stocks are answered in CopyRoutes
            List<Object> l = rows(content(st, "event"));
            if (r.path.startsWith("events/") || r.path.equals("data/home")) { // each campaign opens its own page (OpenStartUtils' "url" type), shown by its picture; the trading campaign the app's own
                for (Object x : l) {
                    Map<String, Object> e = (Map<String, Object>) x;
                    e.put("appJumpDefModel", CampaignRoutes.jump(s, e));
                    e.put("imgUrl", s.httpUrl() + "h5/event-" + e.get("id") + ".png");
                }
            }
            if (r.path.equals("data/home")) {
                Map<String, Object> u = r.userOrNull(); // with the account items the user chose for home, and three symbols to watch
                Map<String, Object> chosen = u == null ? m() : (Map<String, Object>) u.getOrDefault("accountSettings", m());
                List<Object> fins = calendar(st, u, r); // the next event to be published comes first in view
                Object next = fins.stream().filter(c -> str(((Map<?, ?>) c).get("actualVal")).isEmpty()).map(c -> (Object) ((Map<?, ?>) c).get("dataId")).findFirst().orElse(0);
                return m("banners", l, "events", l, "analys", analyses(st), "fins", fins, "nextPubDataId", next, "userSet", m("value", chosen.getOrDefault("value", "0")),
                        "matchingProducts", st.table("products").stream().limit(3).map(p -> List.of(p.get("symbol"))).collect(Collectors.toList()), "accountType", "1");
            }
            return l;
        });
        s.on("check/status check/status.html stTradeApp/ok", r -> "ok"); // the app's address checks (DomainManager)
        s.on("newCredit/manualExitActivity/v1", r -> {
            Map<String, Object> u = r.user();
            u.put("stockActivity", "closed");
            return m("status", "closed");
        });
        s.on("newCredit/isParticipating/v1 newerGiftActivity/getWBPStatus", r -> {
            boolean in = !"closed".equals(r.user().get("stockActivity"));
            return m("participating", in, "status", in ? 1 : 0);
        });
        s.on("newsletter/list PUNewsletter/list analyses/list news/getLatestlist news/getHistorylist webtv/list", r -> {
            String kind = r.path.startsWith("webtv") ? "video" : r.path.startsWith("news/") ? "news" : "analysis";
            if (kind.equals("news")) {
                return new StubServer.Data(rows(content(st, kind)));
            }
            if (kind.equals("video")) {
                List<Object> l = rows(content(st, kind));
                l.forEach(x -> ((Map<String, Object>) x).putAll(m("videoId", "v" + ((Map<?, ?>) x).get("id"), "videoName", ((Map<?, ?>) x).get("title"),
                        "description", ((Map<?, ?>) x).get("content"), "cover", "", "views", "0", "createTime",
                        new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date((long) num(((Map<?, ?>) x).get("createTime")))))));
                return m("nextPageToken", "", "channelId", "webtv", "items", l);
            }
            List<Object> l = r.path.equals("analyses/list") ? analyses(st) : rows(content(st, kind));
            if (r.path.equals("newsletter/list") || r.path.equals("PUNewsletter/list")) { // the newsletter list reads its day as "December 18,2026"
                l.forEach(x -> ((Map<String, Object>) x).put("time", shown("MMMMM dd,yyyy", (long) num(((Map<?, ?>) x).get("createTime")))));
            }
            return TradeRoutes.page(r, l, false);
        });
        s.on("finCalendar/list finCalendar/detail finCalendar/chartData finCalendar/areas finCalendar/remind finCalendar/cancelRemind", r -> {
            Map<String, Object> u = r.userOrNull();
            String id = r.any("id", "dataId", "calendarId");
            if ((r.path.endsWith("remind") || r.path.endsWith("Remind")) && u != null) {
                st.table("reminders").removeIf(x -> (u.get("userId") + "/" + id).equals(x.get("key")));
                if (r.path.endsWith("/remind")) {
                    st.add("reminders", m("key", u.get("userId") + "/" + id, "userId", u.get("userId"), "eventId", id));
                }
            }
            if (r.path.endsWith("areas")) {
                List<Object> areas = new ArrayList<>(List.of(m("areaCode", "all", "areaName", "All"))); // the filter takes the first entry as "all"
                content(st, "calendar").stream().map(x -> x.get("country")).distinct().forEach(c -> areas.add(m("areaCode", c, "areaName", c))); // each region once
                return areas;
            }
            List<Object> l = calendar(st, u, r);
            String area = r.s("areaCode");
            if (!area.isEmpty() && !area.equalsIgnoreCase("all")) {
                l.removeIf(x -> !area.contains(str(((Map<?, ?>) x).get("country"))));
            }
            String date = r.s("date"), importance = r.s("importance"); // yyyy-MM-dd, and "all" for every importance
            if (!date.isEmpty()) {
                String[] d = date.split("-");
                l.removeIf(x -> !(d[2] + "/" + d[1] + "/" + d[0]).equals(((Map<?, ?>) x).get("publishDate")));
            }
            if (!importance.isEmpty() && !importance.equalsIgnoreCase("all")) {
                l.removeIf(x -> !importance.equalsIgnoreCase(str(((Map<?, ?>) x).get("importance"))));
            }
            if (!id.isEmpty()) {
                Map<?, ?> e = (Map<?, ?>) l.stream().filter(x -> id.equals(((Map<?, ?>) x).get("id"))).findFirst().orElse(null);
                if (e == null || !r.path.endsWith("chartData")) {
                    return e;
                }
                List<Object> values = new ArrayList<>(List.of(m("actualVal", e.get("previous"), "pubTime", "Prev"))); // its published values: the previous release, then its own once out
                if (!str(e.get("actualVal")).isEmpty()) {
                    values.add(m("actualVal", e.get("actualVal"), "pubTime", e.get("publishDate")));
                }
                return values;
            }
            return l;
        });
        s.on("getLiveStreamList/v1 getHistoryAwsLiveStreamListPage/v1 getChannelById/v1 selectVideoCount/v1 filter/v1", r -> {
            List<Map<String, Object>> l = content(st, "live");
            String id = r.any("id", "channelId", "liveId", "roomId", "roomArn");
            if (r.path.equals("filter/v1")) {
                String text = r.any("ChatContent", "chatContent", "content");
                boolean blocked = text.toLowerCase().contains("http");
                return m("chatId", st.nextId(), "chatCode", blocked ? "1" : "0", "chatContent", blocked ? "***" : text);
            }
            if (!id.isEmpty() || !r.path.startsWith("get")) {
                Map<String, Object> x = l.stream().filter(c -> id.equals(str(c.get("id"))) || id.equals(str(c.get("channelId")))).findFirst().orElse(l.get(0));
                if (r.path.startsWith("selectVideoCount")) {
                    return str(x.get("views"));
                }
                return m("virtualCount", num(x.get("views")), "virtualLikeCount", num(x.get("likes")), "id", x.get("id"), "channelId", x.get("channelId"),
                        "title", x.get("title"), "liveStatus", x.get("liveStatus"));
            }
            boolean history = r.path.contains("History");
            List<Object> streams = rows(st.all("content", x -> "live".equals(x.get("kind")) && (history == (num(x.get("status")) == 2))));
            for (Object x : streams) {
                // the chat socket lives on this server's port
                ((Map<String, Object>) x).put("messageNode", "ws://" + r.headers.getOrDefault("host", "127.0.0.1") + "/chat/" + ((Map<?, ?>) x).get("channelId"));
            }
            return TradeRoutes.page(r, streams, false);
        });
        s.on("addAwsWatchUser/v1 awsWatchUserSignOutLiveStream/v1 addAndCancelLike/v1 getToken/v1 getChatRecord/v1", r -> {
            String id = r.any("id", "channelId", "liveId", "roomArn", "roomId");
            Map<String, Object> x = content(st, "live").stream().filter(c -> id.equals(str(c.get("id"))) || id.equals(str(c.get("channelId")))
                    || id.equals(str(c.get("roomArn")))).findFirst().orElse(content(st, "live").get(0));
            Map<String, Object> u = r.userOrNull();
            if (u == null) { // the live calls send the sign-in as the app-token header
                u = st.userByToken(r.headers.getOrDefault("app-token", ""));
            }
            String who = u == null ? "Guest" : str(u.get("userNick"));
            switch (r.path) {
                case "addAwsWatchUser/v1":
                    x.put("views", (int) num(x.get("views")) + 1);
                    // the viewer's chat sign-in (as getToken/v1 hands out)
                    String chatToken = "chat" + st.nextId();
                    st.add("chatTokens", m("token", chatToken, "userName", who, "channelId", x.get("channelId")));
                    return m("channelId", x.get("channelId"), "views", x.get("views"), "userName", who, "chatToken", chatToken,
                            "userId", u == null ? r.s("userId") : str(u.get("userId")));
                case "awsWatchUserSignOutLiveStream/v1":
                    x.put("views", Math.max(0, (int) num(x.get("views")) - 1));
                    break;
                case "addAndCancelLike/v1": // a like (isLike 1) or its cancelling, one per user
                    String key = (u == null ? who : str(u.get("userId"))) + "/" + x.get("id");
                    boolean like = r.i(1, "isLike") == 1;
                    if (like && st.find("likes", "key", key) == null) {
                        st.add("likes", m("key", key));
                        x.put("likes", (int) num(x.get("likes")) + 1);
                    } else if (!like && st.find("likes", "key", key) != null) {
                        st.table("likes").removeIf(k -> key.equals(k.get("key")));
                        x.put("likes", (int) num(x.get("likes")) - 1);
                    }
                    break;
                case "getToken/v1":
                    String token = "chat" + st.nextId();
                    st.add("chatTokens", m("token", token, "userName", who, "channelId", x.get("channelId")));
                    return token;
                default:
                    return st.all("chat", c -> str(c.get("channelId")).equals(str(x.get("channelId")))).stream().map(c -> (Object) m("chatType", "pu", "status", 0,
                            "content", c.get("content"), "time", c.get("createTime"), "id", c.get("msgId"), "userName", c.get("userName"),
                            "userType", 0, "replyUserName", c.get("replyUserName"))).collect(Collectors.toList());
            }
            return str(x.get("likes"));
        });
        s.on("selectCommandByCopyCode", r -> {
            Map<String, Object> o = st.find("orders", "order", r.any("copyCode", "code"));
            if (o == null) {
                throw new StubServer.Fail("V50000", "The copy code is invalid");
            }
            return m("symbol", o.get("symbol"), "cmd", str(o.get("cmd")), "volume", str(o.get("volume")), "copyCode", o.get("order"),
                    "takeProfit", str(o.get("takeProfit")), "stopLoss", str(o.get("stopLoss")));
        });
        s.on("agent-link/submit agent-link/submit-load agent-link/approve agent-link/reject agent-link/page agent-link/totals", r -> {
            Map<String, Object> u = r.user();
            switch (r.path) {
                case "agent-link/submit": {
                    Map<String, Object> sg = strategy(r);
                    Map<String, Object> l = st.find("agentLinks", "key", u.get("userId") + "/" + sg.get("id"));
                    if (l == null) {
                        l = st.add("agentLinks", m("key", u.get("userId") + "/" + sg.get("id"), "agentUserId", u.get("userId"),
                                "agentName", u.get("userNick"), "strategyId", sg.get("id"), "providerUserId", sg.get("userId")));
                    }
                    l.put("status", "pending");
                    l.put("commissionRate", r.d("commissionRate", "rate", "percentage"));
                    l.put("link", "http://127.0.0.1/agent/" + l.get("id"));
                    return l;
                }
                case "agent-link/submit-load":
                    return st.find("agentLinks", "key", u.get("userId") + "/" + r.any("strategyId", "signalId", "id"));
                case "agent-link/approve":
                case "agent-link/reject": {
                    Map<String, Object> l = st.find("agentLinks", "id", r.any("id", "agentLinkId"));
                    if (l == null || !u.get("userId").equals(l.get("providerUserId"))) {
                        throw new StubServer.Fail("404", "Agent link not found");
                    }
                    l.put("status", r.path.endsWith("approve") ? "approved" : "rejected");
                    return l;
                }
                default: {
                    List<Object> l = st.all("agentLinks", x -> u.get("userId").equals(x.get("providerUserId")) || u.get("userId").equals(x.get("agentUserId")))
                            .stream().map(x -> (Object) x).collect(Collectors.toList());
                    if (r.path.endsWith("totals")) {
                        return m("total", l.size(), "pending", l.stream().filter(x -> "pending".equals(((Map<?, ?>) x).get("status"))).count(),
                                "approved", l.stream().filter(x -> "approved".equals(((Map<?, ?>) x).get("status"))).count());
                    }
                    return l;
                }
            }
        });
        s.on("selectAllPic/v1", r -> {
            List<Object> l = new ArrayList<>();
            for (int i = 1; i <= 6; i++) {
                l.add(m("id", i, "picUrl", "http://127.0.0.1/avatar/default" + i + ".png", "url", "http://127.0.0.1/avatar/default" + i + ".png"));
            }
            return l;
        });
        s.on("account/commission/list", r -> {
            Map<String, Object> u = r.user();
            return st.all("funds", f -> u.get("userId").equals(f.get("userId")) && "commission".equals(f.get("kind"))).stream()
                    .map(MoreRoutes::fundRow).collect(Collectors.toList());
        });
        s.on("queryVirtualAccount", r -> UserRoutes.accounts(st, r.user()).get("listDemoAccount"));
        s.on("strategy/share-postert-by-strategy-id strategy/position/analysis strategy/position/setPortfolioShow", r -> {
            Map<String, Object> sg = strategy(r);
            if (r.path.endsWith("setPortfolioShow")) {
                sg.put("showPortfolio", !r.any("show", "status").matches("0|false"));
            }
            Map<String, Object> row = strategyRow(st, sg);
            return m("strategy", row, "returnRate", str(row.get("returnRate")),
                    "totalCopiersCount", str(st.all("follows", "strategyId", sg.get("id")).size()), "currentCopiersCount", str(row.get("followerCount")),
                    "posterUrl", "http://127.0.0.1/poster/" + sg.get("id"),
                    "positions", st.openPositions(str(sg.get("accountId"))).size(), "list", noList);
        });
    }

    static Map<String, Object> followRow(Store st, Map<String, Object> f) {
        Map<String, Object> sg = st.find("strategies", "id", f.get("strategyId"));
        Map<String, Object> row = sg == null ? m() : strategyRow(st, sg);
        row.put("portfolioId", f.get("id"));
        row.put("followId", f.get("id"));
        row.put("followAmount", f.get("amount"));
        row.put("investmentAmount", f.get("amount"));
        row.put("investmentCredit", 0);
        row.put("marginUsed", 0);
        row.put("totalHistoryProfit", Store.round(CopyRoutes.profit(st, f), 2)); // what the copy's closed trades made
        row.put("positions", List.of());
        row.put("followStatus", f.get("status"));
        row.put("status", f.get("status"));
        row.put("stopLoss", str(f.get("stopLoss")));
        row.put("takeProfit", str(f.get("takeProfit")));
        row.put("csl", f.get("stopLoss") == null ? "" : String.valueOf(Math.round(num(f.get("stopLoss")))));
        row.put("ctp", f.get("takeProfit") == null ? "" : String.valueOf(Math.round(num(f.get("takeProfit")))));
        row.put("accountId", f.get("accountId"));
        row.put("followerUserId", f.get("userId"));
        return row;
    }
}

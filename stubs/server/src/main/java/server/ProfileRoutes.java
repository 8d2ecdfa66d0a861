// Stand-in for the app's servers: the IB's profile pages. iblayer/queryUsers lists the users of an IB's
// levels (status 1: the clients registered with the IB's invite code; 3: those of them who are IBs
// themselves, the sub-IBs; email: another IB's levels). fund/fundDetails lists the money movements of an
// account (the IB equity page: commission paid in, withdrawals out), for a month (0-11, of the last twelve
// months) or a range of days (calStart/calEnd, yyyyMMdd).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on("iblayer/queryUsers", r -> {
            Map<String, Object> ib = r.s("email").isEmpty() ? r.user() : st.find("users", "email", r.s("email"));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : st.all("users", x -> ib != null && (str(ib.get("userId")).equals(str(x.get("referee")))
                    || (!str(ib.get("email")).isEmpty() && str(ib.get("email")).equals(x.get("referee")))))) {
                List<Map<String, Object>> accs = st.all("accounts", x -> str(c.get("userId")).equals(str(x.get("userId"))) && !"demo".equals(x.get("type")));
                if (r.i(1, "status") == 3 && accs.stream().noneMatch(a -> "rebate".equals(a.get("type")))) {
                    continue;
                }
                l.add(clientRow(st, c, accs, r.i(1, "status") == 3 ? List.of("rebate") : List.of("live", "rebate")));
            }
            return TradeRoutes.page(r, l, false);
        });

        s.on("fund/fundDetails", r -> {
            Map<String, Object> u = r.user();
            String acc = r.s("accountId");
            String from = r.s("calStart");
            String to = r.s("calEnd");
            int month = r.i(-1, "month");
            SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> f : st.all("funds", x -> str(u.get("userId")).equals(str(x.get("userId"))) && acc.equals(str(x.get("accountId"))))) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis((long) num(f.get("createTime")));
                Calendar oldest = Calendar.getInstance();
                oldest.add(Calendar.MONTH, -11);
                oldest.set(Calendar.DAY_OF_MONTH, 1);
                String d = ymd.format(c.getTime());
                boolean in = month >= 0 ? c.get(Calendar.MONTH) == month && !c.before(oldest)
                        : (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
                if (!in) {
                    continue;
                }
                String kind = str(f.get("kind"));
                double amount = num(f.get("amount"));
                boolean out = "withdraw".equals(kind) || amount < 0;
                l.add(m("orderNo", str(f.get("id")), "action", Character.toUpperCase(kind.charAt(0)) + kind.substring(1),
                        "actionCode", "deposit".equals(kind) ? "00" : "withdraw".equals(kind) ? "01" : "commission".equals(kind) ? "02" : "03",
                        "amount", str(Math.abs(amount)), "amountflag", out ? "-" : "+", "status", "success".equals(f.get("status")) ? "Success" : str(f.get("status")),
                        "createDate", d, "createTimeStr", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date((long) num(f.get("createTime"))))));
            }
            Collections.reverse(l);
            return l;
        });
    }

    /**
     * An IB's client as the client lists read it: the user, its live trading account (else none), and the lots traded with the IB's commission
     * on them; the row's login is the account it stands for, the first of the types asked in their order (the rebate account on My rebates), else none.
     */
    static Map<String, Object> clientRow(Store st, Map<String, Object> c, List<Map<String, Object>> accs, List<String> types) {
        double vol = 0;
        for (Map<String, Object> a : accs) {
            vol += st.all("orders", "accountId", a.get("accountId")).stream().mapToDouble(o -> num(o.get("volume"))).sum();
        }
        Map<String, Object> live = accs.stream().filter(a -> "live".equals(a.get("type"))).findFirst().orElse(m());
        Map<String, Object> row = accs.stream().filter(a -> types.contains(str(a.get("type"))))
                .min(java.util.Comparator.comparing(a -> types.indexOf(str(a.get("type"))))).orElse(m());
        return m("user", m("userId", c.get("userId"), "userNick", c.get("userNick"), "real_name", c.get("userNick"), "email", c.get("email"),
                        "userTel", c.get("userTel")),
                "accountMt4", m("acountCd", str(live.get("accountId"))), "mt4Users", m("name", c.get("userNick"), "login", str(row.get("accountId")),
                        "phone", c.get("userTel"), "email", c.get("email"), "currency", row.get("currency"), "balance", str(row.get("balance"))),
                "accountMt4SubCount", accs.size(), "volume", vol, "pipCommission", Store.round(vol * FundsRoutes.RATE, 2), "profitCount", 0.0,
                "loginCount", 1);
    }
}

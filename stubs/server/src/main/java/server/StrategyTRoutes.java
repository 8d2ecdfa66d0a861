// Stand-in for the app's servers: the newer strategy calls of a signal provider. A strategy is created
// public from the create/edit screen's bean (name, avatar, source and payment accounts, the copy limits, profit
// share), edited, loaded, delisted and published again; the provider's list comes split into public and delisted
// strategies, the provider centre counts them. Kept in the Store table "strategies" beside V's signals (MoreRoutes).
// A second public strategy on the same source account is refused with code 10585, which the app reads as "a strategy
// of the same account is already public". The T beans (ApiResponse) read success as resultCode "V00000".
package server;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class StrategyTRoutes {
    private StrategyTRoutes() {
    }

    /** The fields of the strategy bean the screens send and read, as they are kept. */
    static final String[] FIELDS = {"avatar", "sourceAccount", "paymentAccount", "loginAccountId", "loginAccountCurrency",
            "minInvestmentPerCopy", "minLotsPerOrder", "minLotsMultiplePerOrder", "minLotsRatioPerOrder", "profitShareRatio"};

    static Object ok(Object data) {
        return new StubServer.Coded("V00000", data == null ? null : new StubServer.Data(data), "success");
    }

    /** The strategy as the newer bean reads it: its own fields plus the summary computed from its account. */
    static Map<String, Object> bean(Store st, Map<String, Object> sg) {
        Map<String, Object> row = MoreRoutes.strategyRow(st, sg);
        Map<String, Object> u = st.find("users", "userId", sg.get("userId"));
        Map<String, Object> b = m("strategyId", str(sg.get("id")), "strategyNo", str(sg.get("id")), "strategyName", sg.get("name"),
                "nickname", u == null ? "" : u.get("userNick"), "status", sg.get("status"));
        for (String k : FIELDS) {
            b.put(k, sg.get(k) == null ? null : str(sg.get(k)));
        }
        b.put("summaryData", m("strategyId", str(sg.get("id")), "stUserId", str(sg.get("userId")), "copiers", str(row.get("followerCount")),
                "returnRate", str(row.get("returnRate")), "profitShareRatio", str(sg.get("profitShareRatio"))));
        return b;
    }

    /** Another public strategy of the user on the same source account, if any. */
    static boolean samePublic(Store st, Map<String, Object> sg) {
        return st.all("strategies", x -> x != sg && str(sg.get("userId")).equals(str(x.get("userId"))) && "public".equals(x.get("status"))
                && !str(sg.get("sourceAccount")).isEmpty() && str(sg.get("sourceAccount")).equals(str(x.get("sourceAccount")))).size() > 0;
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on("strategy/new-with-account", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> sg = m("userId", u.get("userId"), "name", r.any("strategyName"), "status", "public", "createTime", Store.now());
            for (String k : FIELDS) {
                if (!r.any(k).isEmpty()) {
                    sg.put(k, r.any(k));
                }
            }
            sg.put("accountId", r.any("sourceAccount", "loginAccountId"));
            sg.put("profitShare", r.d("profitShareRatio"));
            sg.put("minAmount", r.d("minInvestmentPerCopy"));
            if (samePublic(st, sg)) {
                return new StubServer.Coded("10585", null, "A strategy of this account is already public");
            }
            return ok(bean(st, st.add("strategies", sg)));
        });
        s.on("strategy/update", r -> {
            Map<String, Object> sg = mine(r);
            if (!r.any("strategyName").isEmpty()) {
                sg.put("name", r.any("strategyName"));
            }
            for (String k : FIELDS) {
                if (!r.any(k).isEmpty()) {
                    sg.put(k, r.any(k));
                }
            }
            sg.put("profitShare", num(sg.get("profitShareRatio")));
            sg.put("minAmount", num(sg.get("minInvestmentPerCopy")));
            return ok(bean(st, sg));
        });
        s.on("strategy/load", r -> ok(bean(st, MoreRoutes.strategy(r))));
        s.on("strategy/publish strategy/delist", r -> {
            Map<String, Object> sg = mine(r);
            if (r.path.endsWith("publish") && samePublic(st, sg)) {
                return new StubServer.Coded("10585", null, "A strategy of this account is already public");
            }
            sg.put("status", r.path.endsWith("publish") ? "public" : "delisted");
            return ok(bean(st, sg));
        });
        s.on("strategy/list", r -> {
            Map<String, Object> u = user(r);
            List<Map<String, Object>> l = st.all("strategies", "userId", u.get("userId"));
            return ok(m("publicStrategies", l.stream().filter(x -> "public".equals(x.get("status"))).map(x -> bean(st, x)).collect(Collectors.toList()),
                    "delistedStrategies", l.stream().filter(x -> "delisted".equals(x.get("status"))).map(x -> bean(st, x)).collect(Collectors.toList())));
        });
        s.on("strategy/signal/providerCenter", r -> {
            Map<String, Object> u = user(r);
            List<Map<String, Object>> l = st.all("strategies", "userId", u.get("userId"));
            int copiers = 0;
            for (Map<String, Object> sg : l) {
                copiers += (int) num(MoreRoutes.strategyRow(st, sg).get("followerCount"));
            }
            return ok(m("copiers", str(copiers), "publicStrategyCount", l.stream().filter(x -> "public".equals(x.get("status"))).count(),
                    "maxStrategyCount", 10));
        });
    }

    /** The signed-in user: by the app-token header the newer app sends, by token, else by the stUserId or account sent. */
    static Map<String, Object> user(Req r) {
        Map<String, Object> u = r.store.userByToken(r.headers.getOrDefault("app-token", ""));
        if (u == null) {
            u = r.userOrNull();
        }
        if (u == null && !r.any("stUserId").isEmpty()) {
            u = r.store.find("users", "userId", r.any("stUserId"));
        }
        Map<String, Object> a = u != null || r.any("loginAccountId").isEmpty() ? null : r.store.find("accounts", "accountId", r.any("loginAccountId"));
        if (a != null) {
            u = r.store.find("users", "userId", a.get("userId"));
        }
        if (u == null) {
            throw new StubServer.Fail("401", "Please log in again");
        }
        return u;
    }

    /** The strategy named by the request; it must be the signed-in user's. */
    static Map<String, Object> mine(Req r) {
        Map<String, Object> sg = MoreRoutes.strategy(r), u = user(r);
        if (!str(u.get("userId")).equals(str(sg.get("userId")))) {
            throw new StubServer.Fail("10100027", "This strategy belongs to another user");
        }
        return sg;
    }
}

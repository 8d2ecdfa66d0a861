// Stand-in for the copy-trading server's newer strategy-copy calls: the copy form's
// data for a strategy (submit-load), the copy itself on the user's copy account with the amount invested (submit,
// kept in the Store table "follows" beside the older version's copies, so it shows on the same copy lists), and a
// copy's settings (copy mode and value, stop loss and take profit in percent, lot round-up, slippage protection),
// read back (settings) and changed (update). Trade-style envelope: code "200", msg, data.
package server;

import java.util.Arrays;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class StCopyTRoutes {
    private StCopyTRoutes() {
    }

    /** The settings the copy form and the settings screen send, as kept on the copy. */
    static final String[] SETTINGS = {"copyMode", "copyModeValue", "stopLossPercentage", "takeProfitPercentage", "enableMinVol",
            "slippageProtection"};

    /** The strategy as the form reads it and, with a copy, the copy's settings and amount. */
    static Map<String, Object> load(Store st, Map<String, Object> sg, Map<String, Object> f) {
        Map<String, Object> row = MoreRoutes.strategyRow(st, sg);
        Map<String, Object> d = m("offLine", !"public".equals(sg.get("status")), "strategyId", str(sg.get("id")), "strategyNo", str(sg.get("id")),
                "strategyName", sg.get("name"), "nickname", row.get("nickname"), "avatar", row.get("avatar"), "isProfitShieldStrategy", false,
                "profitSharePercentage", num(sg.get("profitShare")), "settlementFrequency", 3,
                "minFollowVolume", num(sg.get("minLotsPerOrder")), "minFollowMultiplier", num(sg.get("minLotsMultiplePerOrder")),
                "minLotsRatioPerOrder", num(sg.get("minLotsRatioPerOrder")), "eligibleFundLevel", str(sg.get("minAmount")),
                "slippageProtection", false);
        if (f != null) {
            d.put("totalInvestment", num(f.get("amount")));
            d.put("copyMode", f.getOrDefault("copyMode", "FORMULA"));
            d.put("copyModeValue", str(f.get("copyModeValue")));
            d.put("stopLossPercentage", str(f.get("stopLossPercentage")).isEmpty() ? null : (int) num(f.get("stopLossPercentage")));
            d.put("takeProfitPercentage", str(f.get("takeProfitPercentage")).isEmpty() ? null : (int) num(f.get("takeProfitPercentage")));
            d.put("minVolRoundup", Boolean.parseBoolean(str(f.get("enableMinVol"))));
        }
        return d;
    }

    static void keep(Req r, Map<String, Object> f) {
        for (String k : SETTINGS) {
            if (r.p.containsKey(k)) {
                f.put(k, r.s(k));
            }
        }
    }

    /** The signed-in user's copy named by the request. */
    static Map<String, Object> copy(Req r) {
        Map<String, Object> u = StrategyTRoutes.user(r);
        Map<String, Object> f = r.store.find("follows", "id", r.any("portfolioId", "id"));
        if (f == null || !str(u.get("userId")).equals(str(f.get("userId")))) {
            throw new StubServer.Fail("404", "Copy not found");
        }
        return f;
    }

    static void register(StubServer s) {
        Store st = s.store;
        StubServer.COPY.addAll(Arrays.asList("strategy-copy/submit-load", "strategy-copy/submit", "strategy-copy/update"));

        s.on("strategy-copy/submit-load", r -> {
            StrategyTRoutes.user(r);
            return load(st, MoreRoutes.strategy(r), null);
        });

        // a copy on the user's copy account: the amount leaves the account's balance; at least the strategy's minimum
        s.on("strategy-copy/submit", r -> {
            Map<String, Object> u = StrategyTRoutes.user(r);
            Map<String, Object> sg = MoreRoutes.strategy(r);
            if (!"public".equals(sg.get("status"))) {
                throw new StubServer.Fail("10500071", "This strategy is offline");
            }
            Map<String, Object> acc = st.all("accounts", x -> u.get("userId").equals(x.get("userId")) && "copy".equals(x.get("type")))
                    .stream().findFirst().orElseGet(() -> st.newAccount(str(u.get("userId")), "copy", 0));
            String key = u.get("userId") + "/" + sg.get("id");
            Map<String, Object> f = st.find("follows", "key", key);
            if (f != null && !"stopped".equals(f.get("status"))) {
                throw new StubServer.Fail("10500072", "You already copy this strategy");
            }
            double amount = r.d("amount", "investmentAmount");
            if (amount < num(sg.get("minAmount")) || amount > num(acc.get("balance"))) {
                throw new StubServer.Fail("10500070", "The amount is below the minimum or above your balance");
            }
            acc.put("balance", Store.round(num(acc.get("balance")) - amount, 2));
            if (f != null) {
                st.table("follows").remove(f);
            }
            f = st.add("follows", m("key", key, "userId", u.get("userId"), "strategyId", sg.get("id"), "accountId", acc.get("accountId"),
                    "amount", amount, "status", "following", "stopLoss", 0.0, "takeProfit", 0.0));
            keep(r, f);
            return m("portfolioId", str(f.get("id")));
        });

        s.on("strategy-copy/settings", r -> {
            Map<String, Object> f = copy(r);
            return load(st, st.find("strategies", "id", f.get("strategyId")), f);
        });

        s.on("strategy-copy/update", r -> {
            keep(r, copy(r));
            return null;
        });
    }
}

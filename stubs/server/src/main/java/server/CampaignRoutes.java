// Stand-in for the app's servers: the trading campaign (NewActivitiesActivity). Each user's campaign is
// computed from the lots traded on their live accounts: a level is reached at its lots and is collected once
// (activity/get), which adds its reward to the campaign money; activity/out pays that money into the live account
// the page sends, in its currency as the page converts it; activity/rule records the user's consent to the rules,
// asked for (showpopup) until then. The callers read success as "00000000".
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class CampaignRoutes {
    private CampaignRoutes() {
    }

    static final String ID = "1";
    /** Per level: the lots to trade and the reward in USD. */
    static final int[][] LEVELS = {{1, 10}, {3, 20}, {5, 50}, {10, 100}};

    /** Where a listed event opens: the first event is this trading campaign, the app's own page (view type 16); the others their H5 page. */
    static Map<String, Object> jump(StubServer s, Map<String, Object> event) {
        if (str(MoreRoutes.content(s.store, "event").get(0).get("id")).equals(str(event.get("id")))) {
            return m("openType", "appview", "viewType", "16", "titles", m("en", event.get("title")), "status", 1);
        }
        String url = s.httpUrl() + "h5/event-" + event.get("id");
        return m("openType", "url", "urls", m("def", url, "en", url), "titles", m("en", event.get("title")), "status", 1);
    }

    static double lots(Store st, Object userId) {
        double lots = 0;
        for (Map<String, Object> a : st.all("accounts", x -> str(userId).equals(str(x.get("userId"))) && "live".equals(x.get("type")))) {
            for (Map<String, Object> o : st.all("orders", x -> str(a.get("accountId")).equals(str(x.get("accountId"))) && !"pending".equals(x.get("status")))) {
                lots += num(o.get("volume"));
            }
        }
        return Store.round(lots, 2);
    }

    /** The campaign money not yet paid out, in USD. */
    static int money(Store st, Object userId) {
        double m = 0;
        for (Map<String, Object> c : st.all("campaignClaims", "userId", userId)) {
            m += num(c.get("reward"));
        }
        for (Map<String, Object> f : st.all("funds", x -> str(userId).equals(str(x.get("userId"))) && "campaign".equals(x.get("method")))) {
            m -= num(f.get("usd"));
        }
        return (int) m;
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on("activity/home", r -> {
            Map<String, Object> u = r.userOrNull();
            double lots = u == null ? 0 : lots(st, u.get("userId"));
            List<Object> levels = new ArrayList<>();
            for (int i = 0; i < LEVELS.length; i++) {
                boolean claimed = u != null && st.find("campaignClaims", "key", u.get("userId") + "/" + (i + 1)) != null;
                // 0: reached, to collect; 2: not reached; 4: collected
                levels.add(m("level", i + 1, "img", "", "currentValue", BigDecimal.valueOf(Math.min(lots, LEVELS[i][0])).stripTrailingZeros().toPlainString(),
                        "targetValue", str(LEVELS[i][0]), "status", claimed ? 4 : lots >= LEVELS[i][0] ? 0 : 2));
            }
            List<Object> rewards = new ArrayList<>();
            for (Map<String, Object> c : st.table("campaignClaims")) {
                String id = str(c.get("userId"));
                rewards.add(0, "***" + id.substring(Math.max(0, id.length() - 3)) + " collected $" + c.get("reward"));
            }
            return m("activityId", ID, "activityRule", s.httpUrl() + "h5/activity-rule", "banner", s.httpUrl() + "h5/event-" + MoreRoutes.content(st, "event").get(0).get("id") + ".png", "money", u == null ? 0 : money(st, u.get("userId")),
                    "showpopup", u != null && !Boolean.TRUE.equals(u.get("campaignAgreed")) ? "1" : "0", "levelArray", levels, "mockRewardIn", rewards);
        });
        s.on("activity/rule", r -> {
            r.user().put("campaignAgreed", "1".equals(r.s("agreed")));
            return new StubServer.Coded("00000000", null, "Thank you for agreeing to the rules.");
        });
        s.on("activity/get", r -> {
            Map<String, Object> u = r.user();
            int level = r.i(0, "activityLevel");
            if (!ID.equals(r.s("activityId")) || level < 1 || level > LEVELS.length) {
                throw new StubServer.Fail("V50000", "No such campaign level");
            }
            if (lots(st, u.get("userId")) < LEVELS[level - 1][0]) {
                throw new StubServer.Fail("V50000", "Not yet up trade");
            }
            if (st.find("campaignClaims", "key", u.get("userId") + "/" + level) != null) {
                throw new StubServer.Fail("V50000", "You have received benefit");
            }
            st.add("campaignClaims", m("key", u.get("userId") + "/" + level, "userId", u.get("userId"), "level", level, "reward", LEVELS[level - 1][1]));
            return new StubServer.Coded("00000000", null, "Reward collected.");
        });
        s.on("activity/out", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = r.account();
            double usd = r.d("money");
            if (!"live".equals(a.get("type"))) {
                throw new StubServer.Fail("V50000", "Choose a live account");
            }
            if (usd <= 0 || usd > money(st, u.get("userId"))) {
                throw new StubServer.Fail("V50000", "The amount exceeds the limit");
            }
            // as the page shows it: USD as it is, else by the rate of activity/rate, less 10%
            String ccy = str(a.get("currency"));
            double rate = num(MoreRoutes.rates(st).getOrDefault(ccy, "1"));
            double amount = Store.round(ccy.equals("USD") ? usd : List.of("JPY", "SGD", "CAD").contains(ccy) ? usd * rate * 0.9 : usd / rate * 0.9, 2);
            a.put("balance", Store.round(num(a.get("balance")) + amount, 2));
            st.add("funds", m("accountId", a.get("accountId"), "userId", u.get("userId"), "kind", "deposit", "amount", amount, "usd", usd,
                    "currency", ccy, "status", "success", "method", "campaign"));
            return new StubServer.Coded("00000000", null, "Transferred successfully"); // the page shows the message as it is
        });
    }
}

// Stand-in for the app's servers: binding a phone number to an account that signed in by email or
// through a third party (the login-bind step after "V10005"), the suitability questionnaire, and the
// verification levels (account opening, proof of identity, proof of address), and the live account opened at step 4.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.str;

final class AccountRoutes {
    private AccountRoutes() {
    }

    /** The questionnaire: question, its answers, and the index of the right one. */
    static final String[][] QUIZ = {
            {"A CFD gives you ownership of the underlying asset", "True", "False", "1"},
            {"Leverage magnifies both profits and losses", "True", "False", "0"},
            {"A stop loss order can limit a loss on a position", "True", "False", "0"},
            {"Margin is the deposit needed to open and keep a leveraged position", "True", "False", "0"},
            {"With 1:100 leverage, a 1% move against you loses about", "1% of margin", "100% of margin", "1"},
            {"A margin call happens when equity falls below the required margin", "True", "False", "0"},
            {"Prices of CFDs can gap over a weekend past your stop loss", "True", "False", "0"},
            {"Swap (overnight financing) may be charged on positions held overnight", "True", "False", "0"},
            {"The spread is the difference between the bid and the ask price", "True", "False", "0"},
            {"You can never lose more than your initial deposit in every case", "True", "False", "1"}};

    /**
     * Step 4 of the account opening (platform, account type, currency) opens the user's live account at once,
     * read-only until the identity is checked; the process answer says so. A second step 4 opens none.
     */
    static void openOnStep4(Store st, Map<String, Object> u, Req r, Map<String, Object> out) {
        if (!"4".equals(r.s("step")) || r.s("tradingPlatform").isEmpty()) {
            return;
        }
        if (st.all("accounts", a -> u.get("userId").equals(a.get("userId")) && "live".equals(a.get("type"))).isEmpty()) {
            Map<String, Object> live = st.newAccount(str(u.get("userId")), "live", 0);
            live.put("platform", r.s("tradingPlatform"));
            live.put("accountType", "2".equals(r.s("accountType")) ? "Raw ECN" : "Standard STP");
            live.put("currency", r.s("currency"));
            live.put("readOnly", true);
        }
        out.put("accountCreated", true);
        out.put("accountReadOnly", true);
    }

    static void register(StubServer s) {
        Store st = s.store;

        // Level 1 (account opening): "1" once a live account is open (this server approves at once), else "-1";
        // levels 2 and 3: "0" submitted, null before. basicInfo/tradeAccount: 1 when held.
        s.on("getAuditStatus", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> app = st.find("applications", "userId", u.get("userId"));
            boolean basic = app != null && !str(((Map<?, ?>) app.get("fields")).get("firstName")).isEmpty();
            boolean live = !st.all("accounts", a -> u.get("userId").equals(a.get("userId")) && "live".equals(a.get("type"))).isEmpty();
            return m("accountAuditStatus", live ? "1" : "-1", "basicInfo", basic ? 1 : 0, "tradeAccount", live ? 1 : 0,
                    "poiAuditStatus", u.get("poi"), "poaAuditStatus", "1".equals(u.get("poa")) ? "0" : null);
        });
        s.on("appraisalList", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < QUIZ.length; i++) {
                out.add(m("subjectGuid", String.valueOf(i + 1), "description", QUIZ[i][0], "answer", new ArrayList<>(List.of(QUIZ[i][1], QUIZ[i][2]))));
            }
            return out;
        });
        // Answers come as userAnswer[i] (the chosen text); all must be right to pass.
        s.on("auditRightAnswer", r -> {
            Map<String, Object> u = r.user();
            int wrong = 0;
            for (int i = 0; i < QUIZ.length; i++) {
                if (!QUIZ[i][1 + Integer.parseInt(QUIZ[i][3])].equals(r.s("userAnswer[" + i + "]"))) {
                    wrong++;
                }
            }
            if (wrong > 0) {
                throw new StubServer.Fail("V50000", wrong + " of the answers are not right, please try again");
            }
            u.put("appraisal", "pass");
            return m("result", true, "pass", true);
        });

        // The email account (or, for a third party with no account yet, a new one) takes the phone
        // number once its code checks out; the password must be the account's own.
        s.on("userFirstLoginNew thirdparty/bindPhone emailbindingPhone", r -> {
            String tel = r.any("userTel", "phoneNum", "mobile");
            String email = r.any("userEmail", "email");
            Map<String, Object> u = st.userByLogin(email);
            if (u == null && !r.path.startsWith("thirdparty/")) {
                throw new StubServer.Fail("V50000", "This account does not exist");
            }
            if (u != null && !r.any("userPassword", "password").isEmpty() && !str(u.get("password")).equals(r.any("userPassword", "password"))) {
                throw new StubServer.Fail("V50000", "Incorrect password");
            }
            Map<String, Object> holder = st.userByLogin(tel);
            if (holder != null && holder != u) {
                throw new StubServer.Fail("V10029", "This number is used by another account");
            }
            UserRoutes.requireCode(r);
            if (u == null) {
                u = st.newUser(tel, r.s("code"), r.s("phoneCountryCode"), email, r.any("userPassword", "password"), r.s("nickName"));
            }
            u.put("userTel", tel);
            u.put("code", r.s("code"));
            u.put("countryCode", r.s("phoneCountryCode"));
            if (!r.s("thirdpartyId").isEmpty()) {
                st.table("thirdparty").removeIf(x -> r.s("thirdpartyId").equals(x.get("thirdpartyId")));
                st.add("thirdparty", m("thirdpartyId", r.s("thirdpartyId"), "userId", u.get("userId"), "type", r.s("thirdpartyType"),
                        "account", r.s("thirdpartyAccount")));
            }
            return UserRoutes.signIn(st, u);
        });
    }
}

// Stand-in for the app's servers: the newer verification centre (user/myVerificationCenter). Its levels' statuses
// come from the same state as the older centre's getAuditStatus (AccountRoutes): level 1 is done once a live account
// is open, level 2 is the proof of identity handed in ("poi"), level 3 the proof of address ("poa"). The plus levels
// (11, 12) are not kept here and stay unsubmitted.
package server;

import java.util.List;
import java.util.Map;

import static server.Store.m;

final class KycTRoutes {
    private KycTRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // Statuses as the app's bean reads them: "0" submitted, "2" completed, null not submitted.
        s.on("user/myVerificationCenter", r -> {
            Map<String, Object> u = st.userByToken(r.headers.get("app-token"));
            if (u == null) {
                u = r.user();
            }
            Object userId = u.get("userId");
            boolean live = !st.all("accounts", a -> userId.equals(a.get("userId")) && "live".equals(a.get("type"))).isEmpty();
            return m("standard", List.of(level(1, live ? "2" : null), level(2, u.get("poi")), level(3, "1".equals(u.get("poa")) ? "0" : null)),
                    "plus", List.of(level(11, null), level(12, null)));
        });
    }

    private static Map<String, Object> level(int level, Object status) {
        return m("level", level, "status", status);
    }
}

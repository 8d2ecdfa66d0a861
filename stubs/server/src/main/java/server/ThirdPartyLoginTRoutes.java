// Stand-in for the third-party sign-ins (thirdparty/login): an account linked by Facebook, Google or Telegram, and a
// Telegram account bound in the settings.
package server;

import static server.Store.str;

import java.util.Map;

final class ThirdPartyLoginTRoutes {
    private ThirdPartyLoginTRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // A third-party sign-in: the account linked by thirdparty/register|bind, or, for a Telegram account
        // (thirdpartyType 3), the user who bound it in the settings (telegram/binding); else "V10005", bind first.
        s.on("thirdparty/login", r -> {
            Map<String, Object> link = st.find("thirdparty", "thirdpartyId", r.s("thirdpartyId"));
            Map<String, Object> u = link != null ? st.find("users", "userId", link.get("userId")) : null;
            if (u == null && UserRoutes.TELEGRAM_TYPE.equals(r.s("thirdpartyType")) && !r.s("thirdpartyId").isEmpty()) {
                u = st.table("users").stream().filter(x -> r.s("thirdpartyId").equals(str(x.get("telegram")))).findFirst().orElse(null);
            }
            if (u == null) {
                throw new StubServer.Fail("V10005", "Please bind your phone or email");
            }
            Object ask = UserRoutes.TELEGRAM_TYPE.equals(r.s("thirdpartyType")) ? UserRoutes.askTwoFactor(r, u) : null;
            return ask != null ? ask : UserRoutes.signIn(st, u); // a 2FA user's Telegram sign-in brings the authenticator code
        });
    }
}

// Stand-in for the newer version's security calls: how a sensitive action is verified.
package server;

import java.util.Map;

import static server.Store.m;
import static server.Store.str;

final class SecurityTRoutes {
    private SecurityTRoutes() {
    }

    static void register(StubServer s) {
        // How the user verifies an action (functionCode "modify-password", "add-fund-code"...): by an
        // e-mail code when the user has an e-mail (validateType 1), else by SMS (2); with the
        // contact details the code goes to and whether an authenticator app is bound.
        s.on("get-auth-config", r -> {
            Map<String, Object> u = r.user();
            boolean email = !str(u.get("email")).isEmpty();
            return m("validateType", email ? 1 : 2, "email", u.get("email"), "phone", u.get("userTel"), "phoneCode", u.get("code"),
                    "phoneCountryCode", u.get("countryCode"), "totpBindStatus", Boolean.TRUE.equals(u.get("twoFactor")) ? 1 : 0);
        });
    }
}

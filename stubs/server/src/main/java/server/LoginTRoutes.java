// Stand-in for the newer version's login-area calls: the authenticator-app code of two-factor authentication.
package server;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static server.Store.m;

public final class LoginTRoutes {
    private LoginTRoutes() {
    }

    static void register(StubServer s) {
        // The six-digit code the user's authenticator app shows for the secret key twoFactor/settings hands out
        // ("STANDIN" + userId); the code of the current or the previous 30-second step passes.
        s.on("twoFactor/validateCode", r -> {
            requireAuthenticatorCode(r);
            r.store.add("verified", m("target", String.valueOf(r.user().get("userId")), "bizType", r.s("bizType")));
            return m("result", true);
        });
    }

    /** Accepts the request's authCode when it is the signed-in user's authenticator code of now or of the previous step; else the "wrong code" error. */
    static void requireAuthenticatorCode(Req r) {
        requireAuthenticatorCode(r, r.user());
    }

    /** The same for the user U. */
    static void requireAuthenticatorCode(Req r, java.util.Map<String, Object> u) {
        String userId = String.valueOf(u.get("userId"));
        String code = r.s("authCode");
        long now = System.currentTimeMillis();
        if (code.isEmpty() || !(code.equals(authenticatorCode(userId, now)) || code.equals(authenticatorCode(userId, now - 30_000)))) {
            throw new StubServer.Fail("V50000", "Verification code is incorrect");
        }
    }

    /** The time-based code (RFC 6238: HMAC-SHA1 over the 30-second step, six digits) of the user's secret key at [timeMillis]. */
    public static String authenticatorCode(String userId, long timeMillis) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(("STANDIN" + userId).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMillis / 30_000).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

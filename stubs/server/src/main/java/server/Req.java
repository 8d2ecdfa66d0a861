// Stand-in for the app's servers: one HTTP request, its parameters merged from the query string,
// a form or multipart body, or a JSON body (top-level fields), plus the token it carries.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds one parameter map in a fixed order: the query string first, then the body (multipart
 * fields, with a file part kept as "file:" plus its name and length; top-level JSON fields; or a
 * form), which overwrites query values of the same name, then the fields of a "data" value that
 * decrypts to JSON, which never overwrite. The accessors read that map, giving "" for a missing
 * key and 0 or the given default for a number that does not parse. user() and account() find the
 * caller by token, then by id parameters, and throw StubServer.Fail when nothing matches or the
 * named account is another signed-in user's.
 */
final class Req {
    final String path;
    final Map<String, String> p = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();
    JsonElement json;
    final Store store;

    private Req(String path, Store store) {
        this.path = path;
        this.store = store;
    }

    static Req read(HttpExchange ex, Store store, String path) {
        Req r = new Req(path, store);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            in.transferTo(bo);
            body = bo.toByteArray();
        } catch (IOException e) {
            body = new byte[0];
        }
        String ct = r.headers.getOrDefault("content-type", "");
        String text = new String(body, StandardCharsets.UTF_8);
        if (ct.startsWith("multipart/")) {
            multipart(text, ct, r.p);
        } else if (ct.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
            try {
                r.json = JsonParser.parseString(text);
                if (r.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        r.p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (!text.isEmpty()) {
            form(text, r.p);
        }
        String inner = decrypted(r.p.getOrDefault("data", "").trim());
        if (inner.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(inner).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    r.p.putIfAbsent(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            } catch (RuntimeException ignored) {
                // a plain "data" value
            }
        }
        return r;
    }

    /**
     * The newer app sends some requests (phone codes) as one "data" field: the JSON of the fields,
     * AES-encrypted (ECB, PKCS5) with the key its view models pass to CryptoUtil.encrypt (the presenter
     * of the change-of-number screen passes another), in Base64. Anything else comes back as it was.
     */
    static String decrypted(String data) {
        if (data.isEmpty() || data.startsWith("{")) {
            return data;
        }
        for (String key : new String[] {"YOUR_16B_AES_KEY", "REPLACE_WITH_KEY", "YOUR_16_BYTE_KEY"}) {
            try {
                javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
                c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                        key.getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"));
                return new String(c.doFinal(java.util.Base64.getDecoder().decode(data)), java.nio.charset.StandardCharsets.UTF_8);
            } catch (Exception e) {
                // not this key
            }
        }
        return data;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(String text, String ct, Map<String, String> into) {
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) {
                continue;
            }
            String head = part.substring(0, he);
            String val = part.substring(he + 4);
            if (val.endsWith("\r\n")) {
                val = val.substring(0, val.length() - 2);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) {
                continue;
            }
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            into.put(m.group(1), f.find() ? "file:" + f.group(1) + ":" + val.length() : val);
        }
    }

    String s(String k) {
        return p.getOrDefault(k, "");
    }

    /** First non-empty of several parameter names. */
    String any(String... ks) {
        for (String k : ks) {
            String v = p.get(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    double d(String... ks) {
        try {
            return Double.parseDouble(any(ks));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int i(int def, String... ks) {
        try {
            return (int) Double.parseDouble(any(ks));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    JsonObject obj() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    String token() {
        String t = any("token", "userToken", "accessToken", "loginToken");
        if (t.isEmpty()) {
            t = headers.getOrDefault("token", "");
        }
        if (t.isEmpty()) {
            t = headers.getOrDefault("x-token", "");
        }
        if (t.isEmpty()) {
            String a = headers.getOrDefault("authorization", "");
            t = a.startsWith("Bearer ") ? a.substring(7) : a;
        }
        return t;
    }

    /** The signed-in user (by token, else by userId), or null. */
    Map<String, Object> userOrNull() {
        Map<String, Object> u = store.userByToken(token());
        if (u == null) {
            Map<String, Object> a = store.accountByToken(token());
            u = a == null ? null : store.find("users", "userId", a.get("userId"));
        }
        if (u == null) {
            String id = any("userId", "userid", "appUserId", "loginUserId");
            if (!id.isEmpty()) {
                u = store.find("users", "userId", id);
            }
        }
        if (u == null && StubServer.COPY.contains(path)) {
            // the copy-trading server knows the user by the copy account or the copy (portfolio) named
            Map<String, Object> f = any("portfolioId").isEmpty() ? null : store.find("follows", "id", any("portfolioId"));
            Map<String, Object> a = any("accountId").isEmpty() ? null : store.find("accounts", "accountId", any("accountId"));
            Object owner = f != null ? f.get("userId") : a != null ? a.get("userId") : null;
            u = owner == null ? null : store.find("users", "userId", owner);
        }
        return u;
    }

    /** The signed-in user, or the "V50002" token error the app redirects to login on. */
    Map<String, Object> user() {
        Map<String, Object> u = userOrNull();
        if (u == null) {
            throw new StubServer.Fail(StubServer.COPY.contains(path) ? "401" : "V50002", "Please log in again");
        }
        return u;
    }

    /** The trading account named by the request (login/accountId/...), else the user's current one. */
    Map<String, Object> account() {
        String id = any("login", "accountId", "mt4AccountId", "acountCd", "accountCd", "account", "mt4account", "serverAccount", "portfolioId");
        Map<String, Object> a = id.isEmpty() ? null : store.find("accounts", "accountId", id);
        Map<String, Object> owner = a == null ? null : userOrNull();
        if (owner != null && !String.valueOf(owner.get("userId")).equals(String.valueOf(a.get("userId")))) {
            throw new StubServer.Fail(StubServer.COPY.contains(path) ? "10100027" : "V50002", "This account belongs to another user");
        }
        if (a == null) {
            Map<String, Object> byTok = store.accountByToken(token());
            if (byTok != null) {
                return byTok;
            }
            Map<String, Object> u = userOrNull();
            if (u != null) {
                a = store.find("accounts", "accountId", String.valueOf(u.get("currentAccount")));
            }
        }
        if (a == null) {
            throw new StubServer.Fail(StubServer.COPY.contains(path) ? "10100051" : "V50002", "Account not found");
        }
        return a;
    }
}

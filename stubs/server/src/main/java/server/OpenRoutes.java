// Stand-in for the app's servers: what the older account-opening steps and the KYC level 2/3 uploads hand in
// through "process": the agreement of the older flow (step 4, after the platform was chosen at step 3) opens
// the live account, read-only; proof-of-identity and proof-of-address documents (step 5) are taken for review.
package server;

import java.util.List;
import java.util.Map;

import static server.Store.str;

final class OpenRoutes {
    private OpenRoutes() {
    }

    /** Called by the "process" handler once the step's fields are kept; {@code out} is the answer's obj. */
    static void onProcess(Store st, Map<String, Object> u, Req r, Map<String, Object> out) {
        if ("4".equals(r.s("step")) && "1".equals(r.s("readingProtocol")) && !str(out.get("tradingPlatform")).isEmpty()) {
            if (st.all("accounts", a -> u.get("userId").equals(a.get("userId")) && "live".equals(a.get("type"))).isEmpty()) {
                Map<String, Object> live = st.newAccount(str(u.get("userId")), "live", 0);
                live.put("platform", out.get("tradingPlatform"));
                live.put("accountType", "2".equals(str(out.get("accountType"))) ? "Raw ECN" : "Standard STP");
                live.put("currency", out.get("currency"));
                live.put("readOnly", true);
            }
            out.put("type", 2); // read-only until the identity is checked
        }
        if ("5".equals(r.s("step"))) {
            // the documents come as one comma-joined string and are read back as a list
            @SuppressWarnings("unchecked")
            Map<String, Object> fields = (Map<String, Object>) st.find("applications", "userId", u.get("userId")).get("fields");
            for (String k : new String[]{"idDocFilePathList", "poaDocFilePathList"}) {
                if (!r.s(k).isEmpty()) {
                    fields.put(k, List.of(r.s(k).split(",")));
                    out.put(k, fields.get(k));
                }
            }
            // level 2 reads poiAuditStatus "0" (submitted) from "poi"; level 3 reads "0" once "poa" is "1"
            if ("1".equals(r.s("type")) && !r.s("idDocFilePathList").isEmpty()) {
                u.put("poi", "0");
            } else if ("2".equals(r.s("type")) && !r.s("poaDocFilePathList").isEmpty()) {
                u.put("poa", "1");
            }
        }
    }
}

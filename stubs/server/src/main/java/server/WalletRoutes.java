// Stand-in for the app's servers: the wallet's fund movements in the form V's wallet reads them (fund/index's fundFlows),
// and a signal provider's profit-sharing percentage set from V's profit-sharing screen (POST profit-sharing/percentage).
package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class WalletRoutes {
    private WalletRoutes() {
    }

    /** A fund movement as ManageFundsObjFundFlows: actionCode "00" a deposit, "01" a withdrawal (their detail screens), else "02". */
    static Object flow(Map<String, Object> f) {
        String kind = str(f.get("kind"));
        double amount = num(f.get("amount"));
        Date at = new Date((long) num(f.get("createTime")));
        return m("action", kind.isEmpty() ? "" : Character.toUpperCase(kind.charAt(0)) + kind.substring(1),
                "actionCode", kind.equals("deposit") ? "00" : kind.equals("withdraw") ? "01" : "02",
                "amount", str(Store.round(Math.abs(amount), 2)), "amountflag", amount < 0 || kind.equals("withdraw") ? "-" : "+",
                "createTimeStr", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(at), "createDate", new SimpleDateFormat("yyyy-MM-dd").format(at),
                "orderNo", f.get("id"), "status", capital(str(f.get("status"))));
    }

    /** A status as the wallet's rows match it ("Success"). */
    static String capital(String status) {
        return status.isEmpty() ? "" : Character.toUpperCase(status.charAt(0)) + status.substring(1);
    }

    /** Sets the share (a fraction, "0.25") on the provider's strategies of that account; answers the new percentage. */
    static Object setPercentage(Store st, Req r) {
        Map<String, Object> u = r.user();
        String acc = r.s("accountId");
        List<Map<String, Object>> mine = st.all("strategies", sg -> u.get("userId").equals(sg.get("userId")) && (acc.isEmpty() || acc.equals(str(sg.get("accountId")))));
        if (mine.isEmpty()) {
            throw new StubServer.Fail("400", "This account is not a signal provider");
        }
        double pct = r.d("percentage");
        mine.forEach(sg -> sg.put("profitShare", Store.round(pct * 100, 2)));
        return m("percentage", r.s("percentage"), "effectiveFrom", str(java.time.LocalDate.now().plusDays(1)));
    }
}

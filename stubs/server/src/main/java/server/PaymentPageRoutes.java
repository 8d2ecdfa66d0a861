// Stand-in for the app's servers: the deposits paid on a payment page (crypto, local bank). The screen
// first makes the order (fund/fundDeposit, MoreRoutes), then fund/h5prepay answers the payment page of that order,
// for its amount and currency, in the coin or bank chosen; fundcard/channelbanks lists the banks of the local
// channel. The callers read success as "00000000".
package server;

import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;

final class PaymentPageRoutes {
    private PaymentPageRoutes() {
    }

    static final List<Map<String, Object>> BANKS = List.of(
            m("bankCode", "SCB", "bankName", "Siam Commercial Bank", "icon", ""),
            m("bankCode", "KTB", "bankName", "Krungthai Bank", "icon", ""),
            m("bankCode", "BBL", "bankName", "Bangkok Bank", "icon", ""),
            m("bankCode", "KBANK", "bankName", "Kasikorn Bank", "icon", ""));

    static void register(StubServer s) {
        Store st = s.store;

        s.on("fund/h5prepay", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> f = st.find("funds", "id", r.any("orderNum", "orderNo"));
            if (f == null || !u.get("userId").equals(f.get("userId"))) {
                throw new StubServer.Fail("V50000", "The order does not exist");
            }
            String url = s.httpUrl() + "h5/pay?orderNum=" + f.get("id") + "&amount=" + String.format("%.2f", num(f.get("amount")))
                    + "&currency=" + f.get("currency") + "&bankCode=" + r.s("bankCode");
            return m("content", url, "dataType", "1", "orderNum", f.get("id"));
        });
        s.on("fundcard/channelbanks", r -> new StubServer.Coded("00000000", BANKS));
    }
}

// Stand-in for the newer version's order screens: the close history of one position.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class OrdersTRoutes {
    private OrdersTRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // The closes of one position (order/positionId): each partial close, and the position itself once
        // it is closed in full; volumes and profits summed from them, the remainder from the open position.
        s.on("trade/orders/list/closeHistory trade/list/closeHistory", r -> {
            String id = r.any("order", "positionId", "orderId");
            Map<String, Object> o = position(st, r, id);
            List<Map<String, Object>> closes = closes(st, o);
            double vol = 0;
            double pnl = 0;
            double net = 0;
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : closes) {
                double p = num(c.get("profit"));
                vol += num(c.get("volume"));
                pnl += p;
                net += p + num(c.get("commission")) + num(c.get("swap"));
                list.add(m("tradeDealId", str(c.get("order")), "volume", str(c.get("volume")), "closePrice", str(c.get("closePrice")),
                        "pnl", str(Store.round(p, 2))));
            }
            double remained = "open".equals(o.get("status")) ? num(o.get("volume")) : 0;
            return m("symbol", o.get("symbol"), "closePnl", str(Store.round(pnl, 2)), "closeNetPnl", str(Store.round(net, 2)),
                    "closedVolume", str(Store.round(vol, 2)), "remainedVolume", str(Store.round(remained, 2)), "partCloseList", list);
        });
    }

    /** The signed-in account's position (order number id), or the "not found" failure. */
    static Map<String, Object> position(Store st, Req r, String id) {
        Map<String, Object> a = r.account();
        Map<String, Object> o = st.find("orders", "order", id);
        if (o == null || !str(a.get("accountId")).equals(str(o.get("accountId")))) {
            throw new StubServer.Fail("10100051", "Order not found");
        }
        return o;
    }

    /** A position's closes: each partial close, and the position itself once it is closed in full. */
    static List<Map<String, Object>> closes(Store st, Map<String, Object> o) {
        String id = str(o.get("order"));
        List<Map<String, Object>> closes = new ArrayList<>(st.all("orders",
                x -> id.equals(str(x.get("parentOrder"))) && "closed".equals(x.get("status"))));
        if ("closed".equals(o.get("status"))) {
            closes.add(o);
        }
        return closes;
    }
}

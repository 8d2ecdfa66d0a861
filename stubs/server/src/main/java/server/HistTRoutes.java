// Stand-in for the newer version's trade history: the details of one closed position.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class HistTRoutes {
    private HistTRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // One position (order/positionId) with the order fields TradeRoutes answers, plus what the history
        // details read: its closes (each partial close, and the position itself once closed in full) summed
        // into the closed volume, closing and net profit and the volume-weighted average close price; the
        // total volume is the closed volume plus what is still open.
        s.on("trade/orders/orderDetails trade/getOrderDetailByOrderIdAndLogin", r -> {
            String id = r.any("order", "orderId", "positionId", "orderNo", "id");
            Map<String, Object> o = OrdersTRoutes.position(st, r, id);
            List<Map<String, Object>> closes = OrdersTRoutes.closes(st, o);
            boolean partClose = closes.size() > ("closed".equals(o.get("status")) ? 1 : 0);
            double vol = 0;
            double pnl = 0;
            double net = 0;
            double commission = 0;
            double swap = 0;
            double priceVol = 0;
            List<Object> details = new ArrayList<>();
            for (Map<String, Object> c : closes) {
                double v = num(c.get("volume"));
                vol += v;
                pnl += num(c.get("profit"));
                commission += num(c.get("commission"));
                swap += num(c.get("swap"));
                net += num(c.get("profit")) + num(c.get("commission")) + num(c.get("swap"));
                priceVol += num(c.get("closePrice")) * v;
                details.add(m("order", str(c.get("order")), "volume", str(c.get("volume")), "closePrice", str(c.get("closePrice")),
                        "profit", str(Store.round(num(c.get("profit")), 2))));
            }
            double open = "open".equals(o.get("status")) ? num(o.get("volume")) : 0;
            int digits = (int) num(st.product(str(o.get("symbol"))).get("digits"));
            Map<String, Object> out = TradeRoutes.order(st, o);
            out.put("order", id);
            out.put("volume", str(Store.round(vol, 2)));
            out.put("totalVolume", str(Store.round(vol + open, 2)));
            out.put("closedPnl", str(Store.round(pnl, 2)));
            out.put("closedNetPnl", str(Store.round(net, 2)));
            out.put("commission", str(Store.round(commission, 2)));
            out.put("swap", str(Store.round(swap, 2)));
            out.put("avgClosePrice", vol == 0 ? "" : str(Store.round(priceVol / vol, digits)));
            out.put("closeTime", closes.isEmpty() ? 0L : (long) closes.stream().mapToDouble(c -> num(c.get("closeTime"))).max().getAsDouble());
            out.put("partClose", partClose);
            out.put("closeDetails", details);
            return out;
        });
    }
}

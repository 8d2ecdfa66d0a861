// Stand-in for the copy-trading server's strategy orders (the newer version's strategy-orders screen): the
// closed deals of one copy (portfolio), a page at a time.
package server;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class StOrdersRoutes {
    private StOrdersRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // The closed orders of the copy account (accountId) booked to the copy (portfolioId), newest close first, as
        // data.portfolioDeals rows (itemType 12, a trade); positionVolume is the whole position's lots (every close of
        // it and what is still open), closedVolume this close's. The newer beans (ApiResponse) read success as "V00000".
        s.on("trade/list/deals-history/page", r -> {
            Map<String, Object> a = r.account();
            String pid = r.any("portfolioId");
            List<Object> deals = st.all("orders", o -> str(a.get("accountId")).equals(str(o.get("accountId")))
                            && "closed".equals(o.get("status")) && !pid.isEmpty() && pid.equals(str(o.get("portfolioId"))))
                    .stream().sorted(Comparator.comparing((Map<String, Object> o) -> -num(o.get("closeTime"))))
                    .map(o -> (Object) deal(st, o)).collect(Collectors.toList());
            int size = r.i(20, "pageSize");
            int no = r.i(1, "pageNo");
            int from = Math.min(deals.size(), Math.max(0, (no - 1) * size));
            return new StubServer.Coded("V00000",
                    new StubServer.Data(m("portfolioDeals", deals.subList(from, Math.min(deals.size(), from + size)))), "success");
        });
    }

    /** A closed order's side as the deal rows name it. */
    static String dealAction(Map<?, ?> o) {
        return (int) num(o.get("cmd")) % 2 == 0 ? "DealBuy" : "DealSell";
    }

    private static Map<String, Object> deal(Store st, Map<String, Object> o) {
        String position = o.containsKey("parentOrder") ? str(o.get("parentOrder")) : str(o.get("order"));
        double positionVolume = st.all("orders", x -> position.equals(str(x.get("order"))) || position.equals(str(x.get("parentOrder"))))
                .stream().mapToDouble(x -> num(x.get("volume"))).sum();
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return m("portfolioId", str(o.get("portfolioId")), "positionId", position, "symbol", o.get("symbol"),
                "dealAction", dealAction(o), "openPrice", str(o.get("openPrice")),
                "closePrice", str(o.get("closePrice")), "openTimeMT4", f.format(new Date((long) num(o.get("openTime")))),
                "closeTime", str((long) num(o.get("closeTime"))), "positionVolume", str(Store.round(positionVolume, 2)),
                "closedVolume", str(o.get("volume")), "profit", str(Store.round(num(o.get("profit")), 2)), "itemType", 12);
    }
}

// Stand-in for the newer version's change-of-number screen: the note on withdrawals it shows.
package server;

import static server.Store.str;

final class UpdRoutes {
    private UpdRoutes() {
    }

    static void register(StubServer s) {
        // The user's note on withdrawals (data.obj, a string; blank when there is none), "00000000" on success.
        s.on("fund/withdrawRestrictionMsg", r -> new StubServer.Coded("00000000", str(r.user().get("withdrawRestrictionMsg"))));
    }
}

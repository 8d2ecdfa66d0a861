// Stand-in for the app's servers: the titles the newer account-opening guide shows on its platform cards
// (getAccountTypeTitle), one title and line for each platform the stand-in offers (getPlatFormAccountTypeCurrency:
// MT4 and MT5). The guide's other calls (getPlatFormAccountTypeCurrency, getData, process, getAuditStatus,
// account/open-account-validate) are UserRoutes' and AccountRoutes': its step 4 opens the live account.
package server;

import static server.Store.m;

final class GuideRoutes {
    private GuideRoutes() {
    }

    static void register(StubServer s) {
        s.on("getAccountTypeTitle", r -> m("mt4Title", "PLATFORM 4th", "mt4Content", "The classic platform",
                "mt5Title", "PLATFORM 5th", "mt5Content", "More products and timeframes"));
    }
}

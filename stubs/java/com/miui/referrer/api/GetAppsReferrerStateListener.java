// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer), which the registry does not serve; only the members the AppsFlyer SDK calls.
package com.miui.referrer.api;

/** Told when the connection to the store's referrer service is set up or lost. */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}

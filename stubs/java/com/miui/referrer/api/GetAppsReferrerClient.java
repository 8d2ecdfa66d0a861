// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer), which the registry does not serve; only the members the AppsFlyer SDK calls.
package com.miui.referrer.api;

import android.content.Context;

/**
 * A client of the Xiaomi store's referrer service. That store is not on this host: a connection
 * is answered at once as unavailable, and the client is never ready.
 */
public class GetAppsReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final Companion Companion = new Companion();

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public boolean isReady() { return false; }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Not connected to the referrer service");
    }

    public void endConnection() { }

    public static final class Companion {
        public Builder newBuilder(Context context) { return new Builder(); }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() { return new GetAppsReferrerClient(); }
    }
}

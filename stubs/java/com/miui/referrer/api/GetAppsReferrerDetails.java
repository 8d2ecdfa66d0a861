// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer), which the registry does not serve; only the members the AppsFlyer SDK calls.
package com.miui.referrer.api;

/** The referrer of an install; there is no store on this host, so none is ever handed out. */
public class GetAppsReferrerDetails {
    public String getInstallReferrer() { return ""; }

    public String getInstallVersion() { return ""; }

    public long getInstallBeginTimestampSeconds() { return 0; }

    public long getInstallBeginTimestampServerSeconds() { return 0; }

    public long getReferrerClickTimestampSeconds() { return 0; }

    public long getReferrerClickTimestampServerSeconds() { return 0; }
}

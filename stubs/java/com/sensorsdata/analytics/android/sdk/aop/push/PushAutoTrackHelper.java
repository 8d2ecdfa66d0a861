// Stand-in for SensorsData Analytics SDK: not served by the registry; only the members this app calls.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Push clicks reach the app only through its own notifications here, so a receiver call tracks nothing. */
public final class PushAutoTrackHelper {
    private PushAutoTrackHelper() {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }
}

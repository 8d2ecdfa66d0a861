// Stand-in for SensorsData Analytics SDK: not served by the registry; only the members this app calls.
package com.sensorsdata.analytics.android.thirdparty;

import com.sensorsdata.analytics.android.thirdparty.bean.SAThirdPartyName;

import java.util.EnumSet;
import java.util.Set;

/** Remembers which third-party SDKs the identity was shared with; nothing is sent. */
public final class SensorsThirdParty {
    private static final Set<SAThirdPartyName> sharedWith = EnumSet.noneOf(SAThirdPartyName.class);

    private SensorsThirdParty() {
    }

    public static synchronized void share(SAThirdPartyName name) {
        sharedWith.add(name);
    }
}

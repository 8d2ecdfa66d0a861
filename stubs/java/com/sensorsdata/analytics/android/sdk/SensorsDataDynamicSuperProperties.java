// Stand-in for SensorsData Analytics SDK: not served by the registry; only the members this app calls.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

/** Asked for its properties each time an event is tracked. */
public interface SensorsDataDynamicSuperProperties {
    JSONObject getDynamicSuperProperties();
}

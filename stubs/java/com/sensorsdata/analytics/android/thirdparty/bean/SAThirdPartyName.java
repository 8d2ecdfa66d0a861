// Stand-in for SensorsData Analytics SDK: not served by the registry; only the members this app calls.
package com.sensorsdata.analytics.android.thirdparty.bean;

public enum SAThirdPartyName {
    APPSFLYER
}

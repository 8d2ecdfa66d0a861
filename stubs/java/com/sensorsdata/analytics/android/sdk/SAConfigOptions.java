// Stand-in for SensorsData Analytics SDK: not served by the registry; only the members this app calls.
package com.sensorsdata.analytics.android.sdk;

import java.util.ArrayList;
import java.util.List;

public class SAConfigOptions {
    final String serverUrl;
    boolean enableLog;
    boolean enableJavaScriptBridge;
    boolean enableVisualizedProperties;
    boolean enableVisualizedAutoTrack;
    boolean enableTrackPageLeave;
    boolean trackFragmentPageLeave;
    boolean disableSDK;
    final List<Class<?>> ignorePageLeave = new ArrayList<>();
    boolean enableHeatMap;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.enableLog = enable;
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        this.enableJavaScriptBridge = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedProperties(boolean enable) {
        this.enableVisualizedProperties = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) {
        this.enableVisualizedAutoTrack = enable;
        return this;
    }

    public SAConfigOptions enableTrackPageLeave(boolean enable, boolean trackFragmentPageLeave) {
        this.enableTrackPageLeave = enable;
        this.trackFragmentPageLeave = trackFragmentPageLeave;
        return this;
    }

    public SAConfigOptions disableSDK(boolean disable) {
        this.disableSDK = disable;
        return this;
    }

    public SAConfigOptions ignorePageLeave(List<Class<?>> pages) {
        ignorePageLeave.addAll(pages);
        return this;
    }

    public SAConfigOptions enableHeatMap(boolean enable) {
        this.enableHeatMap = enable;
        return this;
    }
}

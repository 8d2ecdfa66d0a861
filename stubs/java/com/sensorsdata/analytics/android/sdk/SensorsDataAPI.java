// Stand-in for SensorsData Analytics SDK: not served by the registry; only the members this app calls.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the identities, properties and tracked events in memory; nothing is sent. Each tracked
 * event carries the static and then the dynamic super properties, with the event's own on top.
 */
public class SensorsDataAPI {
    public enum AutoTrackEventType {
        APP_START,
        APP_END,
        APP_CLICK,
        APP_VIEW_SCREEN
    }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions configOptions;
    private Context context;
    private final JSONObject superProperties = new JSONObject();
    private SensorsDataDynamicSuperProperties dynamicSuperProperties;
    private final Set<AutoTrackEventType> autoTrackEventTypes = new HashSet<>();
    private final List<Class<?>> ignoredActivities = new ArrayList<>();
    private final List<Class<?>> ignoredViewTypes = new ArrayList<>();
    private final Map<String, String> identities = new HashMap<>();
    private final List<JSONObject> trackedEvents = new ArrayList<>();
    private String loginId;
    private boolean trackFragmentAppViewScreen;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.configOptions = options;
    }

    public synchronized void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (configOptions == null || configOptions.disableSDK) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            JSONObject all = new JSONObject();
            merge(all, superProperties);
            if (dynamicSuperProperties != null) {
                merge(all, dynamicSuperProperties.getDynamicSuperProperties());
            }
            merge(all, properties);
            event.put("event", eventName);
            event.put("login_id", loginId);
            event.put("properties", all);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        trackedEvents.add(event);
    }

    private static void merge(JSONObject into, JSONObject from) throws JSONException {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
    }

    public synchronized void login(String loginId) {
        this.loginId = loginId;
    }

    public synchronized void logout() {
        this.loginId = null;
    }

    public synchronized void bind(String key, String value) {
        identities.put(key, value);
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        try {
            merge(superProperties, properties);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        this.dynamicSuperProperties = properties;
    }

    public synchronized void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        autoTrackEventTypes.addAll(eventTypes);
    }

    public synchronized void ignoreAutoTrackActivities(List<Class<?>> activities) {
        ignoredActivities.addAll(activities);
    }

    public synchronized void trackFragmentAppViewScreen() {
        trackFragmentAppViewScreen = true;
    }

    public synchronized void ignoreViewType(Class<?> viewType) {
        ignoredViewTypes.add(viewType);
    }

    public void trackAppInstall() {
        track("$AppInstall");
    }
}

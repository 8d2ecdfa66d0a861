/*
 * Wraps the Sensors Data analytics SDK. initAnalytics starts and configures it with auto-tracking
 * and fixed super properties, and trackEvent sends events. The login, logout and bindIdentities
 * methods tie the analytics user to the stored email, CRM id, uid and phone. Each of those session
 * methods ends by re-registering the dynamic super properties with the new login state, so later
 * events carry the matching account fields.
 */
package unnamed;

import android.app.Application;
import android.widget.EditText;

import cn.com.torrovo.common.storage.SpManager;
import cn.com.valbenia.trade.activity.HKLineChartActivity;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.thirdparty.SensorsThirdParty;
import com.sensorsdata.analytics.android.thirdparty.bean.SAThirdPartyName;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorsAnalyticsManager {
    public static final SensorsAnalyticsManager INSTANCE = new SensorsAnalyticsManager();
    /** The same manager, under the name the newer view models read. */
    public static final SensorsAnalyticsManager instance = INSTANCE;
    // Pages excluded from page-leave and automatic tracking
    public static final List<Class<?>> ignoredActivities = CollectionsKt.listOf(new Class[]{HKLineChartActivity.class});

    /**
     * Sends the event without properties when they are null; an exception from the SDK is printed
     * and swallowed, so it does not reach the caller.
     */
    public final void trackEvent(String eventName, JSONObject properties) {
        try {
            if (properties != null) {
                SensorsDataAPI.sharedInstance().track(eventName, properties);
            } else {
                SensorsDataAPI.sharedInstance().track(eventName);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /** The event with no properties. */
    public final void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    // Default-argument bridge: bit 2 of the mask means no properties were given
    public static void trackEvent$default(SensorsAnalyticsManager manager, String eventName, JSONObject properties, int mask, Object marker) {
        if ((mask & 2) != 0) {
            properties = null;
        }
        manager.trackEvent(eventName, properties);
    }

    /**
     * Rebuilt from the current UserSession on each call. When logged out, account_info and
     * account_type are "default". When logged in, the type is Copy_trading for copy trading, else
     * Live for a real or live account, else Demo. account_platform ignores the flag: MTS for copy
     * trading, otherwise MT5 or MT4.
     */
    public static final JSONObject buildLoginProperties(boolean isLogin) {
        String accountType;
        JSONObject properties = new JSONObject();
        String accountInfo = !isLogin ? "default" : UserSession.getAccountInfo();
        if (isLogin) {
            accountType = (UserSession.isCopyTrading() ? "Copy_trading" : (UserSession.INSTANCE.isRealAccount() || UserSession.isLiveAccount()) ? "Live" : "Demo");
        } else {
            accountType = "default";
        }
        String platform = "MTS";
        if (!UserSession.isCopyTrading()) {
            platform = UserSession.isMt5() ? "MT5" : "MT4";
        }
        try {
            properties.put("is_login", isLogin);
            properties.put("account_info", accountInfo);
            properties.put("account_type", accountType);
            properties.put("current_lang", LocaleManager.INSTANCE.getWebLanguageCode());
            properties.put("account_platform", platform);
        } catch (JSONException exception) {
            // A JSONException is rethrown unchecked, so it reaches whoever asked for the
            // properties instead of being printed.
            throw new IllegalStateException(exception);
        }
        return properties;
    }

    public final void registerDynamicProperties(final boolean isLogin) {
        // The supplier captures isLogin but queries UserSession each time it runs, so the flag
        // stays fixed until this method is called again, which each login and logout path does.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(() -> buildLoginProperties(isLogin));
    }

    /**
     * Every step runs inside one try; an exception, including a JSONException from put, is printed
     * and skips the remaining steps, so an early failure leaves auto-tracking or identities unset.
     */
    public final void initAnalytics(Application app) {
        try {
            SAConfigOptions options = new SAConfigOptions(AppUrlConfig.INSTANCE.getAnalyticsUrl());
            options.enableLog(false).enableJavaScriptBridge(false).enableVisualizedProperties(true).enableVisualizedAutoTrack(true).enableTrackPageLeave(true, true).disableSDK(false).ignorePageLeave(ignoredActivities).enableHeatMap(true);
            SensorsDataAPI.startWithConfigOptions(app, options);
            ArrayList autoTrackTypes = new ArrayList();
            autoTrackTypes.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            autoTrackTypes.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            autoTrackTypes.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            autoTrackTypes.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            SensorsDataAPI.sharedInstance().enableAutoTrack(autoTrackTypes);
            SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(ignoredActivities);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
            SensorsDataAPI.sharedInstance().ignoreViewType(EditText.class);
            SensorsDataAPI.sharedInstance().trackAppInstall();
            JSONObject superProperties = new JSONObject();
            superProperties.put("brand_name", "Example Brokers");
            superProperties.put("platform_type", "Android");
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
            // At startup a logged-in user is bound again from the stored email and CRM id, read
            // with empty-string defaults, plus the session's uid and phone.
            boolean isLogin = UserSession.isLoggedIn();
            registerDynamicProperties(isLogin);
            if (isLogin) {
                String email = SpManager.INSTANCE.getEmail("");
                String crmUserId = SpManager.INSTANCE.getCrmUserId("");
                String uid = UserSession.getUid();
                String phone = UserSession.getPhone();
                bindIdentities(uid, phone, email, crmUserId);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void logout2() {
        SensorsDataAPI.sharedInstance().logout();
        // Registering again after logout makes later events report account_info and account_type
        // as default.
        registerDynamicProperties(false);
    }

    public final void loginWithEmail(String email) {
        // The CRM id is read before the email check and used as the login id; an unset id arrives
        // as the empty default. A null or blank email skips binding and login, but the properties
        // still switch to logged in.
        String userId = SpManager.INSTANCE.getCrmUserId("");
        if (email != null && !StringsKt.isBlank(email)) {
            SpManager.INSTANCE.setSensorsDataEmailEventId(email);
            SensorsDataAPI.sharedInstance().bind("$identity_email", email);
            SensorsDataAPI.sharedInstance().login(userId);
            SensorsThirdParty.share(SAThirdPartyName.APPSFLYER);
        }
        registerDynamicProperties(true);
    }

    public final void loginWithPhone(String phone) {
        if (phone != null && !StringsKt.isBlank(phone)) {
            // The phone is stored through setCrmUserId and bound as identity_uid_phone.
            SpManager.INSTANCE.setCrmUserId(phone);
            SensorsDataAPI.sharedInstance().bind("identity_uid_phone", phone);
        }
        registerDynamicProperties(true);
    }

    /**
     * A non-blank email and CRM id are saved first in every case. Binding then depends on which
     * ids are present. With both uid and phone, it binds the email and logs in with the CRM id
     * when an email exists. With phone only and an email, it binds the CRM id as
     * identity_uid_email plus the email. With uid and a CRM id but no phone, it binds the CRM id
     * as identity_uid_phone. For example, uid "", phone "p" and email "e" take the second case.
     */
    public final void bindIdentities(String uid, String phone, String email, String crmUserId) {
        if (email != null && !StringsKt.isBlank(email)) {
            SpManager.INSTANCE.setSensorsDataEmailEventId(email);
        }
        if (crmUserId != null && !StringsKt.isBlank(crmUserId)) {
            SpManager.INSTANCE.setCrmUserId(crmUserId);
        }
        if (uid != null && !StringsKt.isBlank(uid) && phone != null && !StringsKt.isBlank(phone)) {
            if (email != null && !StringsKt.isBlank(email)) {
                SensorsDataAPI.sharedInstance().bind("$identity_email", email);
                SensorsDataAPI.sharedInstance().login(crmUserId);
                SensorsThirdParty.share(SAThirdPartyName.APPSFLYER);
            }
        } else if (phone != null && !StringsKt.isBlank(phone)) {
            if (email != null && !StringsKt.isBlank(email)) {
                SensorsDataAPI.sharedInstance().bind("identity_uid_email", crmUserId);
                SensorsDataAPI.sharedInstance().bind("$identity_email", email);
            }
        } else if (uid != null && !StringsKt.isBlank(uid) && crmUserId != null && !StringsKt.isBlank(crmUserId)) {
            SensorsDataAPI.sharedInstance().bind("identity_uid_phone", crmUserId);
        }
        registerDynamicProperties(true);
    }
}

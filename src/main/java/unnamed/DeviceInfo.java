/*
 * Collects device, app and display facts through static getters backed by one shared instance. The
 * UUID and the device ID are each generated once and saved through SpManager, so later calls and
 * later launches return the stored value. Emulator detection and device-ID loading run at most
 * once per process because the Kotlin lazy fields cache their first result.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.com.torrovo.common.storage.SpManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.io.IOException;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * Computed on the first isEmulator call and reused after that.
     */
    public static final Lazy emulatorLazy = LazyKt.lazy(() -> detectEmulator());

    /**
     * Filled on the first getDeviceId call from the stored ID, or from a new one that is then
     * saved.
     */
    public static final Lazy deviceIdLazy = LazyKt.lazy(() -> computeDeviceId());

    /**
     * Returns "" when the lookup throws any of the three caught exceptions.
     */
    public static final String getAdvertisingId() {
        String advertisingId = "";
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContextProvider.getApp());
            advertisingId = advertisingIdInfo.getId();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        return advertisingId;
    }

    public static final String getModel() {
        return Build.MODEL;
    }

    public static final String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Integer division truncates toward zero, so an offset of +5:30 (19800000 ms) gives 5 and
     * -3:30 gives -3.
     */
    public static final int getTimezoneOffsetHours() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
    }

    /**
     * An empty stored value counts as missing, so a fresh random UUID is generated and saved.
     * Every later call returns that saved UUID.
     */
    public static final String getOrCreateUuid() {
        SpManager spManager = SpManager.INSTANCE;
        String uuid = spManager.getUuid("");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            spManager.setUuid(uuid);
        }
        return uuid;
    }

    public static final String getDeviceId() {
        return (String) deviceIdLazy.getValue();
    }

    /**
     * Returns "" both when versionName is null and when the package lookup fails.
     */
    public static final String getAppVersionName() {
        PackageManager pm = AppContextProvider.getApp().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(INSTANCE.getPackageName(), 0);
            String versionName = pi.versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static final boolean isEmulator() {
        return ((Boolean) emulatorLazy.getValue()).booleanValue();
    }

    /**
     * Any Throwable counts as "not an emulator", including a failure to load the native detector,
     * so callers always get a boolean.
     */
    public static final boolean detectEmulator() {
        try {
            return EmulatorDetectUtil.isEmulatorFromAll(AppContextProvider.getApp());
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * A style state that was never stored reads as the default 0, which counts as a first launch.
     */
    public static final boolean isFirstLaunch() {
        return SpManager.getStyleState(0) == 0;
    }

    public static final String computeDeviceId() {
        return INSTANCE.loadDeviceId();
    }

    /**
     * Uses the same store-once pattern as getOrCreateUuid, but creates the ID with
     * DeviceIds.create.
     */
    public final String loadDeviceId() {
        SpManager spManager = SpManager.INSTANCE;
        String deviceId = spManager.getDeviceId("");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceIds.create(AppContextProvider.getApp());
            spManager.setDeviceId(deviceId);
        }
        return deviceId;
    }

    public final String getPackageName() {
        return AppContextProvider.getApp().getPackageName();
    }

    public final int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public final boolean isDarkMode() {
        // Masks uiMode with the night-mode bits (48) and compares against the "night yes" value
        // (32).
        return (AppContextProvider.getApp().getResources().getConfiguration().uiMode & 48) == 32;
    }

    public final String getPlatformCode() {
        String siteCode = SpManager.INSTANCE.getSiteCode("");
        // Switches on the String hash, for example "1" gives 49 and "13" gives 1570, and then
        // confirms with equals. Whatever the site code, the result is new SiteConfig().getEmail().
        switch(siteCode.hashCode()) {
            default:
                break;
            case 49:
                if(siteCode.equals("1")) {
                    return new SiteConfig().getEmail();
                }
                break;
            case 56:
                if(siteCode.equals("8")) {
                    return new SiteConfig().getEmail();
                }
                break;
            case 1570:
                if(siteCode.equals("13")) {
                    return new SiteConfig().getEmail();
                }
                break;
            case 1571:
                if(siteCode.equals("14")) {
                    return new SiteConfig().getEmail();
                }
                break;
        }
        return new SiteConfig().getEmail();
    }
}

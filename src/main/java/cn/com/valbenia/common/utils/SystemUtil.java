package cn.com.valbenia.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import java.util.TimeZone;
import java.util.UUID;

import unnamed.AppContextProvider;

/**
 * Facts about the device sent with requests: time zone, model, system version, an id.
 */
public class SystemUtil {

    /** The device's time zone offset from UTC in whole hours, e.g. 8 for UTC+8. */
    public static int getTimeZoneRawOffsetToHour() {
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** An id for this install, kept once made. */
    public static String getUUID() {
        String uuid = (String) SPUtil.getData(AppContextProvider.getApp(), "device_uuid", "");
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SPUtil.saveData(AppContextProvider.getApp(), "device_uuid", uuid);
        }
        return uuid;
    }

    public static void clearClipboard() {
        Context context = AppContextProvider.getApp();
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}

/*
 * Reads the app's version name and package name from the given context.
 */
package cn.com.valbenia.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's own name and version.
 */
public class AppUtil {

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Returns "" instead of null; a failed lookup or a null context also gives "", so
            // callers such as header setters never receive null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}

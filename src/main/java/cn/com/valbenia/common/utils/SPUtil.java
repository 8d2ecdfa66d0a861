/*
 * Saves and reads single Integer, Boolean, String, Float or Long values in one private
 * SharedPreferences file, choosing the typed SharedPreferences call from the value's simple class
 * name. getData reads the default value's class the same way, so the default must have the same
 * type as the value that was saved.
 */
package cn.com.valbenia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *SharePreferences工具类
 */

public class SPUtil {

    private static final String FILE_NAME = "save_file_name";

    /**
     * 存储数据
     * @param context
     * @param key 键
     * @param object 值
     */
    public static void saveData(Context context, String key, Object object) {
        // A null value returns at once, so a key cannot be removed this way. A value of any other
        // type falls through every branch, and only an empty edit is applied.
        if (object == null) return;
        String type = object.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME
                ,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if ("Integer".equals(type)) {
            editor.putInt(key,(Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key,(Boolean) object);
        } else if ("String".equals(type)) {
            editor.putString(key,(String)object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key,(Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key,(Long)object);
        }
        editor.apply();
    }

    /**
     * 获取数据
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object getData(Context context,String key,Object defaultObject) {
        // defaultObject must not be null, since its class is read first. Passing 0 selects getInt
        // and 0L selects getLong; a type outside the five returns null without reading.
        // SharedPreferences throws ClassCastException if the stored value's type differs from the
        // default's.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME
                ,Context.MODE_PRIVATE);

        if ("Integer".equals(type)) {
            return  preferences.getInt(key,(Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return preferences.getBoolean(key,(Boolean) defaultObject);
        } else if ("String".equals(type)) {
            return preferences.getString(key,(String) defaultObject);
        } else if ("Float".equals(type)) {
            return preferences.getFloat(key,(Float) defaultObject);
        } else if ("Long".equals(type)) {
            return preferences.getLong(key,(Long) defaultObject);
        }
        return null;
    }


}

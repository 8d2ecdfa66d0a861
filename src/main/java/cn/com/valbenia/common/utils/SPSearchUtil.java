/*
 * Stores the search history as one JSON array string under a single key in a private
 * SharedPreferences file, fetched each time through the application context. writeSearch reads the
 * whole list with readSearch, appends the new item at the end, serialises it with Gson and writes
 * it back. write and read handle the same stored string raw, and clearStorageSearch empties the
 * file. Because every call reloads from preferences, there is no in-memory copy to keep in step.
 */
package cn.com.valbenia.common.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.com.torrovo.common.application.VauApplication;
import cn.com.valbenia.trade.bean.search.SearchObjProducts;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索缓存持久化工具类
 */
public class SPSearchUtil {
    private static final String FILE_NAME = "search_history_data";
    private static final String KEY_NAME = "search_history_key";

    public static void writeSearch(SearchObjProducts searchBean) {
        //实例化SharedPreferences对象
        SharedPreferences mySharePreferences = VauApplication.AppContextHolder.getAppContext().getSharedPreferences(FILE_NAME,
                Activity.MODE_PRIVATE);
        // Entries are appended in write order, with no duplicate check and no length limit, so the
        // oldest search stays first.
        List<SearchObjProducts> list = readSearch();
        list.add(searchBean);

        // The whole list is re-serialised and replaces the previous value, so each write costs as
        // much as the full history.
        String str = new Gson().toJson(list);
        //实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = mySharePreferences.edit();
        //用putString的方法保存数据
        editor.putString(KEY_NAME, str);
        //提交当前数据
        editor.apply();
    }

    /**
     * Replaces the whole stored value with str. readSearch later parses that value as a list of
     * SearchObjProducts, so str needs to be a JSON array in the same shape.
     */
    public static void write(String str) {
        //实例化SharedPreferences对象
        SharedPreferences mySharePreferences = VauApplication.AppContextHolder.getAppContext().getSharedPreferences(FILE_NAME,
                Activity.MODE_PRIVATE);

        //实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = mySharePreferences.edit();
        //用putString的方法保存数据
        editor.putString(KEY_NAME, str);
        //提交当前数据
        editor.apply();
    }

    public static List<SearchObjProducts> readSearch() {
        //实例化SharedPreferences对象
        SharedPreferences mySharePreferences = VauApplication.AppContextHolder.getAppContext().getSharedPreferences(FILE_NAME,
                Activity.MODE_PRIVATE);

        String str = mySharePreferences.getString(KEY_NAME, "");
        List<SearchObjProducts> searchBeanList = new ArrayList<>();
        // A missing key yields the "" default, which gives an empty list instead of passing an
        // empty string to Gson.
        if (!"".equals(str)) {
            searchBeanList = new Gson().fromJson(str, new TypeToken<List<SearchObjProducts>>() {
            }.getType());
        }

        return searchBeanList;
    }

    public static String read() {
        //实例化SharedPreferences对象
        SharedPreferences mySharePreferences = VauApplication.AppContextHolder.getAppContext().getSharedPreferences(FILE_NAME,
                Activity.MODE_PRIVATE);

        // Returns the raw JSON text, or "" when nothing has been stored.
        return mySharePreferences.getString(KEY_NAME, "");
    }

    public static void clearStorageSearch() {
        //实例化SharedPreferences对象
        SharedPreferences mySharePreferences = VauApplication.AppContextHolder.getAppContext().getSharedPreferences(FILE_NAME,
                Activity.MODE_PRIVATE);
        //实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = mySharePreferences.edit();
        // clear removes every key in this file, not only KEY_NAME.
        editor.clear();
        //提交当前数据
        editor.apply();
    }
}

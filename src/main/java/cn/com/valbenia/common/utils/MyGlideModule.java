/*
 * Registers the app's Glide module; applyOptions leaves the GlideBuilder at its defaults.
 */
package cn.com.valbenia.common.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}

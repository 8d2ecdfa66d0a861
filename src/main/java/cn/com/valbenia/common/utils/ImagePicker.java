package cn.com.valbenia.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;

/**
 * Takes one picture with the camera or picks one from the gallery (PictureSelector); the picked
 * picture comes to the callback. clearCache deletes the files the picker left behind.
 */
public class ImagePicker {

    /** What taking or picking a picture needs. */
    public static final String[] permission = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final ImageEngine glideEngine = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };

    public static void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).forResult(callback);
    }

    public static void openGallery(Activity activity, OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(glideEngine)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .forResult(callback);
    }

    public static void clearCache(Context context) {
        PictureFileUtils.deleteAllCacheDirFile(context);
    }
}

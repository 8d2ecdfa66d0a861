/*
 * Builds single-image PictureSelector requests, from the camera or the gallery, and wires both to
 * the same compress engine; only the gallery also gets a Glide image engine for drawing its
 * pictures. The compress engine reads each chosen picture through the content resolver and shrinks
 * it so its longer side is at most 1080 pixels. It then turns the picture upright from its EXIF
 * orientation, writes it as a JPEG, and hands the file path back to the picker. If compression
 * fails, the callback gets null as that picture's compressed path. Both engines are static and
 * hold no state, so the open methods can be called in any order.
 */
package cn.com.valbenia.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes one picture with the camera or picks one from the gallery (PictureSelector); the picked
 * picture comes to the callback, compressed (its compressPath: a JPEG at most 1080 pixels a side in
 * the app's pictures folder). clearCache deletes the files the picker left behind.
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
            // Only this sized load adds override, so Glide decodes the picture at no more than
            // maxWidth by maxHeight; every other load goes straight to Glide at its natural size.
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

    /** Answers each picture (keyed as the picker keys it: a content URI whole, a file by its path) with its compressed copy. */
    private static final CompressFileEngine compressEngine = (context, source, call) -> {
        for (Uri uri : source) {
            // A picture that cannot be read or decoded still gets its callback, with null as its
            // compressed path.
            call.onCallback("content".equals(uri.getScheme()) ? uri.toString() : uri.getPath(), compress(context, uri));
        }
    };

    /**
     * Decodes the whole picture at full size, then scales and rotates it. Returns the written
     * file's absolute path, or null when the data is not a decodable image or an IOException
     * occurs.
     */
    private static String compress(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture == null) {
                return null;
            }
            // A 4000x3000 photo gives scale 1080/4000 = 0.27 and becomes 1080x810, while an
            // 800x600 one keeps scale 1 and its size, so pictures are only ever shrunk.
            // Math.max(1, …) keeps a very thin picture from rounding a side to 0, which
            // createScaledBitmap would reject.
            float scale = Math.min(1f, 1080f / Math.max(picture.getWidth(), picture.getHeight()));
            Bitmap scaled = Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
                    Math.max(1, Math.round(picture.getHeight() * scale)), true);
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            // The stream is opened a second time because decoding consumed the first one. A null
            // stream or a missing tag leaves the orientation normal.
            try (InputStream exifIn = context.getContentResolver().openInputStream(uri)) {
                if (exifIn != null) {
                    orientation = new ExifInterface(exifIn).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }
            }
            Matrix matrix = orientationMatrix(orientation);
            // Normal or unknown orientations give an identity matrix and skip the extra bitmap
            // copy; rotation runs after scaling, so it works on the smaller bitmap.
            if (!matrix.isIdentity()) {
                scaled = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), matrix, true);
            }
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Uses the cache directory when the external pictures folder is unavailable.
            File out = new File(dir != null ? dir : context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                // Writes a JPEG at quality 80 whatever the source format was, which is why the
                // file name ends in .jpg.
                scaled.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            // Read or write errors give null, and the engine passes that on as the compressed
            // path.
            return null;
        }
    }

    /**
     * Maps an EXIF orientation to the transform that turns the picture upright. For transpose and
     * transverse, postScale runs after postRotate, so the mirror is applied to the already rotated
     * picture.
     */
    private static Matrix orientationMatrix(int orientation) {
        Matrix m = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: m.postRotate(90); break;
            case ExifInterface.ORIENTATION_ROTATE_180: m.postRotate(180); break;
            case ExifInterface.ORIENTATION_ROTATE_270: m.postRotate(270); break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: m.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: m.postScale(1, -1); break;
            case ExifInterface.ORIENTATION_TRANSPOSE: m.postRotate(90); m.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_TRANSVERSE: m.postRotate(-90); m.postScale(-1, 1); break;
            default: break;
        }
        return m;
    }

    /**
     * Takes one photo and compresses it the same way; no image engine is set on this request.
     */
    public static void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setCompressEngine(compressEngine).forResult(callback);
    }

    public static void openGallery(Activity activity, OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(glideEngine)
                .setCompressEngine(compressEngine)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .forResult(callback);
    }

    public static void clearCache(Context context) {
        PictureFileUtils.deleteAllCacheDirFile(context);
    }
}

/*
 * Captures a View into a bitmap and saves bitmaps as JPEG images in the shared MediaStore image
 * collection. Saving inserts a MediaStore row first, then writes the compressed bytes into the
 * returned URI. It then maps that URI back to a file path through getRealPathFromUri, which
 * handles document, content and file URIs.
 */
package cn.com.valbenia.common.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import cn.com.torrovo.common.application.VauApplication
import com.luck.picture.lib.utils.PictureFileUtils

object BitmapUtil {

    /**
     * 生成View的截图
     */
    fun loadBitmapFromView(v: View?): Bitmap? {
        // A null view yields null before any bitmap is allocated.
        if (v == null) {
            return null
        }

        //这里设置Bitmap.Config.ARGB_4444，其中ARGB代表透明度，只有4位代表的颜色对应的位数也很少所以色彩不够鲜艳，锯齿较多
        // 如果要求比较高，这里需要设置ARGB_8888
        val screenshot = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_4444)
        // 实例化画布
        val canvas = Canvas(screenshot)

        // 将画布平移到指定的位置，基于左上角的坐标。 那么bitmap左上角就在相当于画布中指定位置，然后剪切掉此位置之前的内容的
        canvas.translate((-v
            .scrollX).toFloat(), (-v.scrollY).toFloat())// 将位置移动到画布中指定位置
        // Drawing after the translate shifts the scrolled content back so the visible region lands
        // at the bitmap origin; with scrollY 200, content is drawn 200 px higher.
        v.draw(canvas)
        return screenshot
    }

    fun saveBitmapPhoto(bm: Bitmap?): String{
        // The current time in milliseconds names the file, so two saves within the same
        // millisecond get the same display name.
        val path = "${System.currentTimeMillis().toString()}.jpg"
        val resolver: ContentResolver? = VauApplication.appContext?.contentResolver
        // 添加图片信息到系统数据库
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, path)
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE,"image/jpeg")
        // If the application context or the insert gives nothing, fileUri is null, no bytes are
        // written and an empty path is returned.
        val fileUri: Uri? = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        fileUri?.let {
            // Quality 100 is the highest JPEG quality; use closes the stream once compress
            // returns.
            resolver?.openOutputStream(it).use { outputStream ->
                bm?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        }
        return getRealPathFromUri(fileUri)?:""
    }

    private fun getRealPathFromUri(uri: Uri?):String?{
        return getRealPathFromUriAboveApi19(VauApplication.appContext, uri)
    }

    /**
     * 适配api19以下(不包括api19),根据uri获取图片的绝对路径
     */
    @SuppressLint("NewApi")
    private fun getRealPathFromUriBelowAPI19(context: Context?, uri: Uri?): String?{
        return PictureFileUtils.getDataColumn(context, uri, null, null)
    }

    /**
     * 适配api19及以上,根据uri获取图片的绝对路径
     */
    @SuppressLint("NewApi")
    private fun getRealPathFromUriAboveApi19(context: Context?, uri: Uri?): String? {
        var filePath: String? = null
        // Media document ids look like image:42, and the part after the colon is matched against
        // _ID in the images table. Downloads ids are numeric and are appended to the public
        // downloads URI.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            val documentId = DocumentsContract.getDocumentId(uri)
            if (PictureFileUtils.isMediaDocument(uri)) {
                val column = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                var arr = arrayOf(documentId.split(":")[1])
                filePath = PictureFileUtils
                    .getDataColumn(context, column, MediaStore.Images.Media._ID + "=?", arr)
            } else if (PictureFileUtils.isDownloadsDocument(uri)) {
                var contentUri = Uri.parse("content://downloads/public_downloads")
                contentUri = ContentUris.withAppendedId(contentUri, documentId.toLong())
                filePath = PictureFileUtils.getDataColumn(context, contentUri, null, null)
            }
        } else if ("content".equals(uri?.getScheme(), ignoreCase = true)) {
            // 如果是 content 类型的 Uri
            filePath = PictureFileUtils.getDataColumn(context, uri, null, null)
        } else if ("file" == uri?.getScheme()) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri?.getPath()
        }
        // Null when no branch matches or the lookup finds no row, which saveBitmapPhoto turns into
        // an empty string.
        return filePath
    }
}

package cn.com.valbenia.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Output grows by borderWidth on each side, and outWidth and outHeight are ignored. A 100x80
 * source with borderWidth 4 gives 108x88.
 */
class BorderTransformation(
    private val borderWidth: Int,
    private val borderColor: Int,
    private val corners: Float
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = source.width + borderWidth * 2
        val height = source.height + borderWidth * 2
        val bitmap: Bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 创建画笔
        val paint = Paint()
        // The shader is offset by borderWidth, so the source sits inside the border.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(Matrix().apply { setTranslate(borderWidth.toFloat(), borderWidth.toFloat()) })
        }
        paint.isAntiAlias = true
        // 绘制图片
        val rect = RectF(
            borderWidth.toFloat(),
            borderWidth.toFloat(),
            (width - borderWidth).toFloat(),
            (height - borderWidth).toFloat()
        )
        canvas.drawRoundRect(rect, corners, corners, paint)
        // 绘制边框
        paint.shader = null
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.strokeWidth = borderWidth.toFloat()
        // The stroke is centred on this rect, so it covers the outer borderWidth of each edge.
        val borderRect = RectF(
            borderWidth / 2f,
            borderWidth / 2f,
            width - borderWidth / 2f,
            height - borderWidth / 2f
        )
        canvas.drawRoundRect(borderRect, corners, corners, paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Glide separates cached results by this key, built from the class name, borderWidth,
        // borderColor and corners.
        messageDigest.update((javaClass.name + "_" + borderWidth + "_" + borderColor + "_" + corners).toByteArray())
    }
}

package cn.com.torrovo.page.user.openAccoGuide.lv2

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import cn.com.valbenia.common.base.activity.BaseActivity
import com.bumptech.glide.Glide

/**
 * Shows one ID photo of the upload page full size: the picked file ("uri") or the stored one
 * ("path"); "title" names it.
 */
class OpenUoloadPreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        setContentView(image)
        title = intent.getStringExtra("title")
        @Suppress("DEPRECATION")
        val uri = intent.getParcelableExtra<Uri>("uri")
        Glide.with(this).load(uri ?: intent.getStringExtra("path")).into(image)
    }
}

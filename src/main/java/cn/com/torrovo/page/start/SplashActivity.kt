/*
 * Splash screen variant that hides the animated view and always shows one static image: the stored
 * start-up image URL when one exists, otherwise a bundled drawable. Timing and navigation come
 * from SplashActivityMain.
 */
package cn.com.torrovo.page.start

import android.os.Bundle
import android.view.View
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import unnamed.ActivitySplashBinding
import unnamed.ImageLoaderUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SplashActivity : SplashActivityMain<ActivitySplashBinding, SplashViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.root.fitsSystemWindows = false
        viewBinding.ivSplashAnim.visibility = View.GONE
    }

    override fun initView() {
        val imagUrl = SpManager.getAppStartUpImageUrl("")
        // ifEmpty substitutes the drawable resource id only for an empty string, so `it` is either
        // the URL String or an Int resource, and loadImage receives both kinds.
        imagUrl.ifEmpty {
            R.drawable.img_splash_mclaren
        }.also {
            ImageLoaderUtil.loadImage(viewBinding.ivSplash, it, viewBinding.ivSplash, DiskCacheStrategy.DATA)
        }
        viewBinding.skipButton.visibility = View.VISIBLE
    }

}

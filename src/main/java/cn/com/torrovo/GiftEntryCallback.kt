/*
 * Handles a tap on the newcomer gift dialog: a direct-jump bean opens an in-app web page, and any
 * other bean opens the newcomer event screen.
 */
package cn.com.torrovo

import android.os.Bundle
import cn.com.torrovo.data.init.NewerGiftActivityBean
import cn.com.torrovo.home.activity.MainNewComerEventActivity
import cn.com.torrovo.page.html.HtmlActivity
import unnamed.NewerGiftDialog

/**
 * 礼物弹窗点击回调，根据配置跳转到H5页面或礼物页面
 */
class GiftEntryCallback(
    private val bean: NewerGiftActivityBean,
    private val main: MainActivityMain
) : NewerGiftDialog.Callback {
    override fun onClick() {
        if ("1" == bean.isDirectJump) {
            // With jumpType "1" the tcLink is used and any other value uses jumpUrl; a null link
            // becomes an empty url.
            val url = if ("1" == bean.jumpType) {
                bean.tcLink.orEmpty()
            } else {
                bean.jumpUrl.orEmpty()
            }
            main.startPage(HtmlActivity::class.java, Bundle().apply {
                putString("url", url)
                putString("title", "")
                putInt("tradeType", 3)
            })
        } else {
            main.startPage(MainNewComerEventActivity::class.java)
        }
    }
}

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.com.torrovo.data.profile.TelegramGetBotIdObjBean
import cn.com.valbenia.page.html.HtmlActivity

/**
 * Telegram sign-in: Telegram's login page for the app's bot, opened in the app's web page screen.
 * When the user has authorized, the page hands the Telegram account to the app
 * (SpManager.setTelegramAuthorizeData) and the screen closes with RESULT_OK.
 */
object TelegramUtil {

    fun createLoginIntent(context: Context, bean: TelegramGetBotIdObjBean?): Intent {
        val url = Uri.parse("https://oauth.telegram.org/auth").buildUpon()
            .appendQueryParameter("bot_id", bean?.botId.orEmpty())
            .appendQueryParameter("origin", AppUrlConfig.currentNonTradeUrl)
            .appendQueryParameter("request_access", "write")
            .build().toString()
        return Intent(context, HtmlActivity::class.java).putExtras(Bundle().apply {
            putInt("tradeType", 4)
            putString("title", "Telegram")
            putString("url", url)
        })
    }
}

/** The login screen's name for TelegramUtil.createLoginIntent. */
object TelegramNavigator {
    fun buildIntent(context: Context, bean: TelegramGetBotIdObjBean?): Intent = TelegramUtil.createLoginIntent(context, bean)
}

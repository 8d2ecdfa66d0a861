package cn.com.torrovo.trade.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import unnamed.UserSession

/**
 * The newer version's opener of the symbol-detail (K-line) screen. The screen itself is the built
 * cn.com.valbenia.trade.activity.ProductDetailsActivity: the symbol the callers put under
 * "param_product_name" goes to it as "product_name_en"; the other extras go along unchanged.
 */
class KLineActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        val details = Intent(this, ProductDetailsActivity::class.java)
            .putExtras(extras)
            .putExtra("product_name_en", extras.getString("param_product_name").orEmpty())
        startActivity(details)
        finish()
    }

    companion object {

        /** The account kind the K-line analytics report: "-" signed out, else Copy_trading, Demo or Live. */
        @JvmStatic
        fun getAccountType(): String = when {
            !UserSession.isLoggedIn() -> "-"
            UserSession.isCopyTrading() -> "Copy_trading"
            UserSession.isDemo() -> "Demo"
            else -> "Live"
        }
    }
}

package cn.com.torrovo.profile.activity.pricealert.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The price alerts of one symbol, opened with the symbol under "param_product_name". The screen is
 * the built CreatePriceAlertActivity for that symbol: this opener passes the symbol on and closes.
 */
class PriceAlterListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CreatePriceAlertActivity.start(this, intent.extras?.getString("param_product_name"))
        finish()
    }
}

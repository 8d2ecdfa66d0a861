package cn.com.torrovo.signals.stsignal.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * A strategy's homepage, opened with the strategy's id under "strategyId". Only its opener is in the build:
 * the screen is plain.
 */
class StStrategyDetailsActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context, strategyId: String?) {
            context.startActivity(Intent(context, StStrategyDetailsActivity::class.java).putExtra("strategyId", strategyId))
        }

        /** open under the name the search page calls. */
        @JvmStatic
        fun start(context: Context, strategyId: String?) = open(context, strategyId)
    }
}

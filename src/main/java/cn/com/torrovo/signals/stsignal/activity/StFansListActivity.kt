package cn.com.torrovo.signals.stsignal.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The followers of one strategy, opened with the strategy's id under "strategyId". Only its opener is in the
 * build: the screen is plain.
 */
class StFansListActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context, strategyId: String?) {
            context.startActivity(Intent(context, StFansListActivity::class.java).putExtra("strategyId", strategyId))
        }
    }
}

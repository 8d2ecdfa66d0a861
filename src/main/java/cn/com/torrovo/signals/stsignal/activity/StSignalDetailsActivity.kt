package cn.com.torrovo.signals.stsignal.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * A signal provider's homepage, opened with the provider's id under "stUserId". Only its opener is in the build:
 * the screen is plain.
 */
class StSignalDetailsActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, stUserId: String?) {
            context.startActivity(Intent(context, StSignalDetailsActivity::class.java).putExtra("stUserId", stUserId))
        }
    }
}

package cn.com.torrovo.signals.live

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The live room of a stream on air (liveStatus 1). The stream screen HistoryPlayerActivity plays
 * a stream's URL with its chat, likes and viewer count, whether live or recorded: this opens it
 * with the same extras and closes.
 */
class LivingPLayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, HistoryPlayerActivity::class.java).putExtras(intent.extras ?: Bundle()))
        finish()
    }
}

package cn.com.torrovo.history.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The trade history screen the orders tab's history entry opens: the closed positions page
 * (HistoryPositionFragment). The screen is plain.
 */
class HistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, HistoryPositionFragment()).commit()
        }
    }
}

package cn.com.torrovo.page.user.sumsub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The step before a level's Sumsub verification. The Sumsub SDK is not in the build: the screen hands
 * the level over to SumSubJumpHelper (the app's own upload screens) and closes.
 */
class SumsubPromptActivity : AppCompatActivity() {

    companion object {

        fun open(context: Context, level: String) {
            context.startActivity(Intent(context, SumsubPromptActivity::class.java).putExtra("level", level))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SumSubJumpHelper.jumpToSumSub(this, intent.getStringExtra("level").orEmpty())
        finish()
    }
}

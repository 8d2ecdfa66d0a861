package cn.com.torrovo.signals.stsignal.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.data.strategy.StrategyBean
import cn.com.valbenia.common.utils.GsonUtil

/**
 * The screen that creates or edits a provider's strategy, opened with the mode ("create", "edit" for a draft,
 * "open_edit" for a listed strategy) under "type" and the strategy, as JSON, under "data". Only its opener is in the
 * build: the screen is plain (its form, over StCreateAndEditStrategyViewModelMain, is not written).
 */
class StCreateAndEditStrategyActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, type: String, data: StrategyBean?): Intent =
            Intent(context, StCreateAndEditStrategyActivity::class.java)
                .putExtra("type", type)
                .putExtra("data", GsonUtil.toJson(data))
    }
}

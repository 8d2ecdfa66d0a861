package cn.com.torrovo.page.user.openAccoGuide.lv1

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.com.valbenia.page.common.selectResidence.activity.SelectResidenceActivity
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent

/**
 * The country-of-residence picker as a screen started for its result: the older picker asked for
 * the country alone (isSelectNation), which hands back the chosen country's name ("name") and id
 * ("id") with RESULT_OK before it closes, with the asker's "requestCode" when one was given.
 */
class SelectCountryResidenceActivity : SelectResidenceActivity() {

    override fun onDataEvent(event: ResidenceEvent) {
        setResult(Activity.RESULT_OK, Intent().putExtra("name", event.countryEn).putExtra("id", event.countryId)
            .putExtra("requestCode", intent.getIntExtra("requestCode", -1)))
        super.onDataEvent(event)
    }

    companion object {
        /** from: the screen that asks ("from_sign_up"). */
        fun createIntent(context: Context, from: String): Intent =
            Intent(context, SelectCountryResidenceActivity::class.java)
                .putExtra("isSelectNation", true)
                .putExtra("from", from)

        fun newIntent(context: Context, from: String, requestCode: Int): Intent =
            createIntent(context, from).putExtra("requestCode", requestCode)
    }
}

package cn.com.torrovo.profile.activity.pricealert.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.profile.activity.pricealert.viewmodel.PriceAlertsManageViewModel
import unnamed.PriceAlertsManageFragment

/**
 * The user's price alerts, opened with no extras (the profile's Price alerts item, the price-alert
 * messages tab). PriceAlertsManageFragment lists the alerts of every group (index "0") over this
 * screen's PriceAlertsManageViewModel, which loads them each time the screen shows, so a change
 * made on the alert's own screen is listed on return.
 */
class PriceAlertsManageActivity : AppCompatActivity() {

    private val viewModel by viewModels<PriceAlertsManageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, PriceAlertsManageFragment.newInstance("0"))
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getPriceWarn()
    }
}

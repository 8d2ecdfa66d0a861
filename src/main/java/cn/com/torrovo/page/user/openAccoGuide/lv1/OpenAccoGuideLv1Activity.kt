package cn.com.torrovo.page.user.openAccoGuide.lv1

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.torrovo.page.user.openAccoGuide.OpenAccoGuideBaseActivity
import cn.com.torrovo.page.user.openAccoGuide.lv1.vm.OpenLv1ViewModel

/**
 * Level 1 of the account-opening guide: step 0 the personal information, step 1 the account
 * configuration (platform, account type, currency), step 2 the declarations, which submit the
 * account. Extras: "index" (the first step),
 * "isSelectedCopyTrading", "fromWallet".
 */
class OpenAccoGuideLv1Activity : OpenAccoGuideBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this)[OpenLv1ViewModel::class.java].fromWallet = intent.getBooleanExtra("fromWallet", false)
    }

    override fun stepPage(step: Int): Fragment? = when (step) {
        0 -> OpenAccountLv1Fragment2()
        1 -> OpenAccountLv1Fragment()
        2 -> OpenLv1Fragment.newInstance()
        else -> null
    }
}

package cn.com.torrovo.page.user.openAccoGuide.lv2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.torrovo.page.user.openAccoGuide.OpenAccoGuideBaseActivity
import cn.com.torrovo.page.user.openAccoGuide.lv2.vm.OpenLv2ViewModel

/**
 * Level 2 of the account-opening guide (the identity check): step 0 the ID information
 * (OpenAccoLv2Fragment), step 1 the ID photos (OpenLv2IdUploadFragment), which submit it. Extras:
 * "index" (the first step), "fromWallet". The pages' loading dialog follows the view model's.
 */
class OpenAccoGuideLv2Activity : OpenAccoGuideBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this)[OpenLv2ViewModel::class.java]
        viewModel.fromWallet = intent.getBooleanExtra("fromWallet", false)
        viewModel.loadingLiveData.observe(this) { if (it) showNetDialog() else hideNetDialog() }
    }

    override fun stepPage(step: Int): Fragment? = when (step) {
        0 -> OpenAccoLv2Fragment.newInstance()
        1 -> OpenLv2IdUploadFragment.create()
        else -> null
    }

    /** From the ID information to the ID photos. */
    fun goToNextStep() = goToStep(1)
}

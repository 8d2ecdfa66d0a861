/*
 * Main screen that, after the base data setup, asks for consent to user data collection until the
 * user accepts it once.
 */
package cn.com.torrovo

import androidx.core.content.ContextCompat
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.home.model.MainModel
import cn.com.valbenia.home.presenter.MainPresenter
import cn.com.torrovo.util.widget.dialog.ScrollableCenterActionDialog

class MainActivity : MainActivityMain<MainPresenter, MainModel>() {

    override val mainHandler: MainActivityMain.MainHandler = MainActivityMain.MainHandler(this)

    override fun initData() {
        super.initData()
        // Runs after the base initialisation, and the stored-consent check is repeated each time
        // initData runs.
        showPrivacyDialog()
    }

    fun showPrivacyDialog() {
        // The stored flag defaults to false, so a first launch shows the dialog; closing it
        // without accepting leaves the flag unset, and the dialog appears again next time.
        if (!SpManager.isUserDataCollectAgree(false)) {
            val dialog = ScrollableCenterActionDialog.Builder(this)
                .setTitle(getString(R.string.user_data_collect_notice))
                .setMessage(getString(R.string.user_data_collect_desc, getString(R.string.app_name_normal)))
                .setCanceledOnTouchOutside(true)
                .setPositiveText(getString(R.string.accept))
                .setPositiveColor(ContextCompat.getColor(context, R.color.transparent))
                .setPositiveListener {
                    // Accepting is the only path here that stores consent, after which the dialog
                    // is no longer shown.
                    SpManager.setUserDataCollectAgree(true)
                }
                .setCancelable(false)
                .build()

            dialog.show()
        }
    }

}

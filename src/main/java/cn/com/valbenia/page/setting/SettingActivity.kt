/*
 * Hosts the settings screen: theme choice, language, cache clearing, update check, fast-close
 * toggle, navigation to profile pages, and logout. View state is read from MmkvDb, DbManager and
 * LanguageSPUtil in initView and initListener, while server-backed work (language sync, version
 * check, fast close, FCM unbinding) goes through mPresenter, which reports back through the
 * SettingContract.View callbacks. The theme is kept as the "style_state" int plus a
 * "style_follow_system" flag, and any theme change calls recreate() to re-apply it. Leaving the
 * screen posts "app_change_theme" on EventBus so other screens can react.
 */
package cn.com.valbenia.page.setting

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AppUtil
import cn.com.valbenia.common.utils.LanguageSPUtil
import cn.com.valbenia.common.utils.SPSearchUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.common.view.dialog.UpdateDialog
import cn.com.valbenia.page.st.activity.PersonalInformationActivity
import cn.com.valbenia.page.user.accountManager.SettingContract
import cn.com.valbenia.profile.activity.AboutUsActivity
import cn.com.valbenia.profile.activity.authentication.AuthenticationActivity
import cn.com.valbenia.profile.activity.securitySettings.SecuritySettingsActivity
import cn.com.valbenia.signals.activity.personalInfo.PersonalInfoKt
import cn.com.valbenia.util.MmkvDb

import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_setting.*

import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseFrameActivity<SettingPresenter, SettingModel>(), SettingContract.View {
    /**
     * Display labels for the language dialog, filled once in initData; their order matches the
     * indices used by LanguageSPUtil and changeLanguage.
     */
    var languageList = arrayListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
    }

    /**
     * Follow-system is only offered from Android Q up; below that the row is hidden and the
     * checkbox stays unchecked whatever is stored.
     */
    override fun initView() {
        super.initView()
        tvTitle.text = resources.getString(R.string.settings)
        var followSystem = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            followSystem = MmkvDb.getInstance().getBoolean("style_follow_system",false)
            clThemeFollowSystem.visibility = View.VISIBLE
        }else{
            clThemeFollowSystem.visibility = View.GONE
        }
        cb_followSysSetting.isChecked = followSystem

        // Fast close is on only when the stored user field is exactly "1"; any other value leaves
        // the checkbox at its layout default.
        if (TextUtils.equals("1", DbManager.getInstance().userInfo.isFastClose)) {
            cbFastClose.isChecked = true
        }
        // The highlight border marks whichever of light or dark is stored; a missing value falls
        // back to THEME_LIGHT.
        val stateStyle = MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT)
        if (stateStyle == Constants.THEME_LIGHT) {
            ivThemeLight.setBackgroundResource(R.drawable.shape_border_blue006bff_r20)
            ivThemeDark.setBackgroundResource(0)
        } else {
            ivThemeLight.setBackgroundResource(0)
            ivThemeDark.setBackgroundResource(R.drawable.shape_border_blue006bff_r20)
        }
    }


    override fun initData() {
        languageList.add(getString(R.string.chinese))
        languageList.add(getString(R.string.english))
        languageList.add(getString(R.string.thai))
        languageList.add(getString(R.string.francais))
        languageList.add(getString(R.string.japanese))
        languageList.add(getString(R.string.italian))
        languageList.add(getString(R.string.indonesian))
        languageList.add(getString(R.string.vietnamese))
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        llThemeLight.setOnClickListener(this)
        llThemeDark.setOnClickListener(this)
        clThemeFollowSystem.setOnClickListener(this)
        tvPersonalInformation.setOnClickListener(this)
        tvPersonalInformationValue.setOnClickListener(this)
        tvAuthentication.setOnClickListener(this)
        tvSecuritySettings.setOnClickListener(this)
        tvSecuritySettingsValue.setOnClickListener(this)
        tvClearCacheValue.setOnClickListener(this)
        tvUpdateValue.setOnClickListener(this)
        tvAboutUS.setOnClickListener(this)
        tvAboutUSValue.setOnClickListener(this)
        rlFastClose.setOnClickListener(this)
        tvLanguage.setOnClickListener(this)
        tvLogout.setOnClickListener(this)

        // The stored language index maps to a label: for example 3 shows the French label, while 1
        // or any unlisted value shows English.
        val selectLanguage = LanguageSPUtil.getInstance(context).selectLanguage
        tvLanguageValue.text = when (selectLanguage) {
            0 -> getString(R.string.chinese)
            2 -> getString(R.string.thai)
            3 -> getString(R.string.francais)
            4 -> getString(R.string.japanese)
            5 -> getString(R.string.italian)
            6 -> getString(R.string.indonesian)
            7 -> getString(R.string.vietnamese)
            else -> getString(R.string.english)
        }

        // Both presenter calls run after the listeners are set, so their results can update views
        // that are already wired.
        mPresenter.synLanguage()
        mPresenter.checkVersion()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                // The event is posted before finish() so listeners learn of a possible theme
                // change; onBackPressed does the same for the system back key.
                EventBus.getDefault().post("app_change_theme")
                finish()
            }
            R.id.llThemeLight -> {
                // Manual theme choice is refused while follow-system is on, so the stored theme
                // cannot drift from the system mode.
                if (cb_followSysSetting.isChecked){
                    BaseDialog(this, Gravity.BOTTOM).showIcon(false).setTitle(getString(R.string.please_note2))
                        .setMsg(getString(R.string.you_have_chosen_follow_system_settings)).setConfirmStr(getString(R.string.okay))
                        .singleButton(true).show()
                    return
                }
                ivThemeLight.setBackgroundResource(R.drawable.shape_border_blue006bff_r20)
                ivThemeDark.setBackgroundResource(0)
                MmkvDb.getInstance().saveInt("style_state", Constants.THEME_LIGHT)
                // recreate() rebuilds the activity so the newly saved "style_state" takes effect.
                recreate()
            }
            R.id.llThemeDark -> {
                if (cb_followSysSetting.isChecked){
                    BaseDialog(this, Gravity.BOTTOM).showIcon(false).setTitle(getString(R.string.please_note2))
                        .setMsg(getString(R.string.you_have_chosen_follow_system_settings)).setConfirmStr(getString(R.string.okay))
                        .singleButton(true).show()
                    return
                }
                ivThemeLight.setBackgroundResource(0)
                ivThemeDark.setBackgroundResource(R.drawable.shape_border_blue006bff_r20)
                MmkvDb.getInstance().saveInt("style_state", Constants.THEME_DARK)
                recreate()
            }
            R.id.clThemeFollowSystem -> {
                // The click toggles the checkbox by hand; the new state is saved at once.
                cb_followSysSetting.isChecked = !cb_followSysSetting.isChecked
                MmkvDb.getInstance().saveBoolean("style_follow_system",cb_followSysSetting.isChecked)
                if (cb_followSysSetting.isChecked) {
                    // Reads the current system night mode, e.g. UI_MODE_NIGHT_YES gives
                    // THEME_DARK, and stores it as the app theme.
                    val currentNightMode: Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    val isNight = currentNightMode == Configuration.UI_MODE_NIGHT_YES
                    val systemTheme = if (isNight) Constants.THEME_DARK else Constants.THEME_LIGHT
                    val stateStyle = MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT)
                    if (systemTheme == Constants.THEME_LIGHT) {
                        ivThemeLight.setBackgroundResource(R.drawable.shape_border_blue006bff_r20)
                        ivThemeDark.setBackgroundResource(0)
                    } else {
                        ivThemeLight.setBackgroundResource(0)
                        ivThemeDark.setBackgroundResource(R.drawable.shape_border_blue006bff_r20)
                    }
                    MmkvDb.getInstance().saveInt("style_state", systemTheme)
                    // The activity is rebuilt only when the system theme differs from the
                    // previously stored one. Turning follow-system off saves the flag but keeps
                    // the current theme.
                    if (stateStyle != systemTheme){
                        recreate()
                    }
                }
            }

            R.id.tvPersonalInformation, R.id.tvPersonalInformationValue -> {
                // Which profile screen opens depends on whether the stored user is an st login.
                if (DbManager.getInstance().getUserInfo().isStLogin()){
                    openActivity(PersonalInformationActivity::class.java)
                }else{
                    openActivity(PersonalInfoKt::class.java)
                }

            }
            R.id.tvAuthentication -> {
                AuthenticationActivity.openActivity(this)

            }
            R.id.tvSecuritySettings, R.id.tvSecuritySettingsValue -> {
                openActivity(SecuritySettingsActivity::class.java);
            }
            R.id.tvClearCacheValue -> {
                // Glide's disk cache is cleared on a background thread, and its memory cache on
                // the main thread in onNext, after the disk clear has finished.
                Observable.create(ObservableOnSubscribe<String> {
                    Glide.get(context).clearDiskCache()
                    // The emitted empty string only signals completion to onNext; no onComplete is
                    // sent.
                    it.onNext("")
                })
                    .subscribeOn(Schedulers.newThread())//子线程中做事
                    .observeOn(AndroidSchedulers.mainThread())//主线程中做我们的事
                    .subscribe(object : BaseObserver<String>() {
                        override fun onNext(t: String) {
                            Glide.get(context).clearMemory()
                            ToastUtils.showToast(getString(R.string.cache_cleared))
                        }

                        override fun onHandleSubscribe(d: Disposable) {
                            // The subscription is handed to rxManager so it can be disposed with
                            // the activity.
                            rxManager.add(d)
                        }
                    })
            }
            R.id.tvUpdateValue -> {
                // A non-empty updateUrl means a newer version exists; otherwise any message from
                // the version check is shown as a toast, and with neither the tap does nothing.
                if (!TextUtils.isEmpty(mPresenter.updateUrl)) {
                    showUpdateDialog()
                } else if (!TextUtils.isEmpty(mPresenter.msgInfo)) {
                    ToastUtils.showToast(mPresenter.msgInfo ?: "")
                }
            }
            R.id.tvAboutUS, R.id.tvAboutUSValue -> {
                val bundle = Bundle()
                // The "supervise_num" value from the presenter is forwarded to the About page.
                bundle.putString("supervise_num", mPresenter.superviseNum)
                openActivity(AboutUsActivity::class.java, bundle);
            }
            R.id.rlFastClose -> {
                // The presenter receives the opposite of the current state; the checkbox itself
                // changes only when changeFastCloseState is called back.
                mPresenter.setFastClose(!cbFastClose.isChecked)
            }
            R.id.tvLanguage -> {
                showSelectLanguageDialog()
            }
            R.id.tvLogout -> {
                loginOut()
            }
        }
    }

    private fun showSelectLanguageDialog() {
        // The same labels as languageList plus a trailing cancel entry. The selected title is
        // looked up here by text, so its position gives the language index.
        val languageExtList = listOf(getString(R.string.chinese), getString(R.string.english),getString(R.string.thai),getString(R.string.francais),getString(R.string.japanese)
            ,getString(R.string.italian),getString(R.string.indonesian),getString(R.string.vietnamese),getString(R.string.cancel))
        CommonListBeanDialog(this).setData(languageList).setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
            override fun onSelect(select: Any) {
                val title = select as String
                val index = languageExtList.indexOf(title)
                // Picking the last entry, cancel, closes the dialog without changing the language.
                if (index == languageExtList.size-1){
                    return
                }
                mPresenter.changeLanguage(index)
            }
        }).show()
    }

    /**
     * The dialog shows the version name, notes and flag that the presenter got from the version
     * check.
     */
    override fun showUpdateDialog() {
        val updateDialog = UpdateDialog(context, R.style.UpdateDialog)
        updateDialog.setInfo(
            mPresenter.updateVersionName,
            mPresenter.updateContent,
            mPresenter.updateFlag
        )
        updateDialog.show()
        updateDialog.setButtonListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // The button builds a market link for this app's package, limited to the Play Store
            // package; it launches only if some activity can handle it, so nothing happens without
            // a store app.
            intent.data = Uri.parse("market://details?id=" + AppUtil.getPackageName(context))
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context!!.packageManager) != null) { //可以接收
                startActivity(intent)
            }
        }
    }

    private fun loginOut() {
        BaseDialog(this).setMsg(resources.getString(R.string.are_you_sure_out))
            .setButtonListener {

                // FCM unbinding is passed in as the unbind step, and the activity finishes after
                // logout.
                logOut(this) { mPresenter.unBindFcmService() }
                finish()
            }.show()
    }

    companion object {
        /** Logs out, as Settings', the drawer's and the app lock's Log out do; UNBIND (the FCM token's or the push topics') runs first. */
        fun logOut(context: android.content.Context, unbind: () -> Unit) {
            // After unbinding, local user data is cleared, push info is reset, the red point is
            // hidden, and saved searches are erased. Each step is announced by an EventBus string
            // event.
            unbind()
            DbManager.getInstance().loginOut()
            VauApplication.mApplication?.aliyunPsuhUtils?.initExitAliYunPushInfo()
            EventBus.getDefault().post("subscribe_topic")
            SPUtil.saveData(context, "red_point_state", false)
            EventBus.getDefault().post("hidder_red_point")
            SPSearchUtil.clearStorageSearch()
            EventBus.getDefault().post("logout_account")
        }
    }

    /**
     * Presenter callback that puts the fast-close checkbox into the state the server accepted.
     */
    override fun changeFastCloseState(checked: Boolean) {
        cbFastClose.isChecked = checked
    }

    /**
     * Presenter callback that shows the new-version badge after the version check finds an update.
     */
    override fun showUpdateFlag() {
        ivVersionNew.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post("app_change_theme")
    }

}

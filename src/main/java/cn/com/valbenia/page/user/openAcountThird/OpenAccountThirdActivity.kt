/*
 * Drives the third open-account step, where the user picks a trading platform, an account type and
 * a currency from nested lists held by the presenter. Each platform entry carries its account
 * types and each type carries its currencies. Picking at one level rebuilds the presenter's lists
 * for the level below: objects for matching and strings for the pick dialogs. Each level it
 * touches is left with at most one isSelected flag. showRealInfo restores a saved choice into that
 * hierarchy, and the three pick dialogs change it afterwards. A text watcher decides whether Next
 * can be tapped, Next hands off to the presenter's saveRealInfo, and back finishes the screen.
 */
package cn.com.valbenia.page.user.openAcountThird

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.common.view.dialog.OpenAccountProofTipDialog
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.openAccountSecondOrther.OpenAccountSecondSecondActivity
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheModel
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory

import kotlinx.android.synthetic.main.activity_open_acount_third_white.*

class OpenAccountThirdActivity :
    BaseFrameActivity<OpenAccountThirdPresenter, OpenAccountCacheModel>(),
    OpenAccountCacheContract.View {
    private val livingStep: Int = 3

    // Filled in onCreate from the theme; its resourceId is the text colour used whenever Next is
    // drawn as disabled, so it has to be resolved before showRealInfo or the text watcher run.
    var colorText = TypedValue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing true makes the theme follow attribute references, so colorText.resourceId names
        // the colour resource itself, which ContextCompat.getColor expects.
        theme.resolveAttribute(R.attr.colorManageSymbolDots, colorText, true)

        setContentView(R.layout.activity_open_acount_third_white)
    }

    override fun initParam() {
        super.initParam()
        val bundle = getIntent()?.extras

        // Defaults to 0 when the intent has no extras or no such key; the presenter keeps the
        // value so goBack can send it on under the same key.
        val souce = bundle?.getInt("souce_open_acount") ?: 0

        mPresenter.setFrom(souce)
    }

    override fun initView() {
        super.initView()

        //为了提高加载图片效率，固在此处开启加载方式为高效加载
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH)

        initStep()

        // The platform, account-type and currency lists that showRealInfo and the dialogs read and
        // mutate are all presenter fields, so this activity holds no selection state of its own.
        mPresenter.getSameNameAcountInfo()
    }

    override fun initListener() {
        super.initListener()

        topBackButton.setOnClickListener(this)

        tvNext.setOnClickListener(this)
        // Next starts disabled; only showRealInfo and customTextWatcher turn it on, and only once
        // the required button texts are filled.
        tvNext.isClickable = false

        topRightbuttonNeedHelp.setOnClickListener(this)

        tvAccountPlatformButton.setOnClickListener(this)

        tvAccountTypeButton.setOnClickListener(this)

        tvAccountCurrencyButton.setOnClickListener(this)

        // Only the type and currency texts are watched, so a platform change is re-checked only
        // when the platform dialog also rewrites one of those two texts.
        tvAccountTypeButton.addTextChangedListener(customTextWatcher)
        tvAccountCurrencyButton.addTextChangedListener(customTextWatcher)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.topBackButton -> {
                goBack()
            }

            R.id.tvNext -> {
                goNext()
            }

            R.id.topRightbuttonNeedHelp -> {
                // The same cs_button event with process_name Live_SignUp goes to Firebase,
                // AppsFlyer, the base logger and Adjust, and only then is the customer-service
                // chat opened.
                val logEvent = Bundle().also {
                    it.putString("process_name", "Live_SignUp")
                }

                mFirebaseAnalytics.logEvent("cs_button", logEvent)

                AppsflyerEventUtil.getInstance().logEvent("cs_button", logEvent)

                logger.logEvent("cs_button", logEvent)

                // Adjust 点击事件上报
                val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN_CS_BUTTON")
                adjustEvent.addCallbackParameter("process_name", "Live_SignUp")
                Adjust.trackEvent(adjustEvent)

                CustomServiceKt.toChatting(this)
            }

            R.id.tvAccountPlatformButton -> {
                showPlatformDialog()

            }

            R.id.tvAccountTypeButton -> {
                showAccountTypeDialog()
            }

            R.id.tvAccountCurrencyButton -> {
                showCurrencyDialog()
            }

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // The back key is consumed by returning true and routed through goBack, so it behaves
            // exactly like the top back button instead of the default handling.
            KeyEvent.KEYCODE_BACK -> {
                goBack()

                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun goBack() {
        // The screen is finished first; the check below then decides whether a new
        // OpenAccountSecondSecondActivity must be started.
        finish()

        // When ActivityManagerUtil's getSecondActivity() is not an
        // OpenAccountSecondSecondActivity, that activity is started with the stored source value
        // under the key initParam reads.
        if (ActivityManagerUtil.getInstance()
                .getSecondActivity() !is OpenAccountSecondSecondActivity
        ) {
            val bundle = Bundle().also {
                it.putInt("souce_open_acount", mPresenter.isFrom())
            }

            openActivity(OpenAccountSecondSecondActivity::class.java, bundle)
        }
    }

    override fun goNext() {
        // Nothing is checked here; saving the current platform, type and currency is left entirely
        // to the presenter.
        mPresenter.saveRealInfo()
    }

    override fun showRealInfo(data: RealAccountCacheObj?) {
        // With exactly one platform entry the platform row is hidden, and Next depends only on the
        // type and currency texts; with zero or several entries the platform row is shown and
        // required too.
        if (mPresenter.sameNameAcountInfo_2.size == 1) {
            tvAccountPlatformTitle.visibility = View.GONE
            tvAccountPlatformButton.visibility = View.GONE
            tvAccountPlatformBorder.visibility = View.GONE

            // Unlike customTextWatcher, these checks do not trim, so a text of only spaces counts
            // as filled here.
            if (!TextUtils.isEmpty(tvAccountTypeButton.text.toString()) && !TextUtils.isEmpty(
                    tvAccountCurrencyButton.text.toString()
                )
            ) {
                tvNext.isClickable = true

                tvNext.setTextColor(ContextCompat.getColor(ac, R.color.blue_bfdcff))

                tvNext.setBackgroundResource(R.drawable.shape_mainblue_r20)
            } else {
                tvNext.setTextColor(ContextCompat.getColor(ac, colorText.resourceId))

                tvNext.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)

                tvNext.isClickable = false
            }
        } else {
            tvAccountPlatformTitle.visibility = View.VISIBLE
            tvAccountPlatformButton.visibility = View.VISIBLE
            tvAccountPlatformBorder.visibility = View.VISIBLE

            var accountLastPositon = -1

            // The saved platform is matched by platFormName, while the button and the dialog use
            // displayPlatFormName.
            if (!TextUtils.isEmpty(data?.tradingPlatform.toString())) {
                accountLastPositon =
                    mPresenter.sameNameAcountInfo_2.indexOfFirst { it.platFormName == data?.tradingPlatform }
            }

            // No match gives -1, which falls back to 0. For example, with platforms [P1, P2] and a
            // saved platform missing from that list, P1 becomes the selected platform.
            if (accountLastPositon < 0) {
                accountLastPositon = 0
            }

            // Walks every platform so the chosen index is flagged and every other one is cleared,
            // leaving exactly one selected platform.
            if (!mPresenter.sameNameAcountInfo_2.isEmpty()) {
                for (index in 0..<mPresenter.sameNameAcountInfo_2.size) {
                    if (index == accountLastPositon) {
                        mPresenter.sameNameAcountInfo_2[index].isSelected = true

                        if (mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType.size > 0) {
                            // If no account type under this platform is flagged yet, the first is
                            // flagged so the type step below always has a default.
                            if (mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType.indexOfFirst { it.isSelected } == -1) {
                                mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[0].isSelected =
                                    true
                            }

                            // Both type lists are cleared before refilling so they hold only the
                            // chosen platform's types; the string list feeds the type dialog and
                            // the object list is what later lookups index into.
                            mPresenter.accountTypeListDataStr.clear()

                            for (i in mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType) {
                                mPresenter.accountTypeListDataStr.add(i.accountTypeName.toString())
                            }

                            mPresenter.accountTypeListData.clear()

                            mPresenter.accountTypeListData.addAll(mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType)
                        }
                    } else {
                        mPresenter.sameNameAcountInfo_2[index].isSelected = false
                    }
                }

                tvAccountPlatformButton.text =
                    mPresenter.sameNameAcountInfo_2[accountLastPositon].displayPlatFormName
            }

            // This check sees the type and currency texts as they are before the steps below
            // rewrite them; those later text changes go through customTextWatcher, which
            // re-evaluates Next.
            if (!TextUtils.isEmpty(tvAccountTypeButton.text.toString()) && !TextUtils.isEmpty(
                    tvAccountCurrencyButton.text.toString()
                ) && !TextUtils.isEmpty(
                    tvAccountPlatformButton.text.toString()
                )
            ) {
                tvNext.isClickable = true

                tvNext.setTextColor(ContextCompat.getColor(ac, R.color.blue_bfdcff))

                tvNext.setBackgroundResource(R.drawable.shape_mainblue_r20)
            } else {
                tvNext.setTextColor(ContextCompat.getColor(ac, colorText.resourceId))

                tvNext.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)

                tvNext.isClickable = false
            }
        }

        var accountTypeLastIndex = -1

        // Account types are matched by accountTypeNum, not by name; an unmatched or missing saved
        // value falls back to index 0, just like the platform.
        if (!TextUtils.isEmpty(data?.accountType.toString())) {
            accountTypeLastIndex =
                mPresenter.accountTypeListData.indexOfFirst { it.accountTypeNum == data?.accountType }
        }

        if (accountTypeLastIndex < 0) {
            accountTypeLastIndex = 0
        }

        // Uses whatever accountTypeListData the presenter holds, which the branch above refills
        // only in the multi-platform case. Selecting a type refills both currency lists from that
        // type's currencies.
        if (!mPresenter.accountTypeListData.isEmpty()) {
            for (index in 0..<mPresenter.accountTypeListData.size) {
                if (index == accountTypeLastIndex) {
                    mPresenter.accountTypeListData[index].isSelected = true

                    if (mPresenter.accountTypeListData[index].listCurrency.size > 0) {
                        if (mPresenter.accountTypeListData[index].listCurrency.indexOfFirst { it.isSelected } == -1) {
                            mPresenter.accountTypeListData[index].listCurrency[0].isSelected =
                                true
                        }

                        mPresenter.currencyListDataStr.clear()

                        for (i in mPresenter.accountTypeListData[index].listCurrency) {
                            mPresenter.currencyListDataStr.add(i.currencyName.toString())
                        }

                        mPresenter.accountCurrencyListData.clear()

                        mPresenter.accountCurrencyListData.addAll(mPresenter.accountTypeListData[index].listCurrency)
                    }
                } else {
                    mPresenter.accountTypeListData[index].isSelected = false
                }
            }

            tvAccountTypeButton.text =
                mPresenter.accountTypeListData[accountTypeLastIndex].accountTypeName
        }

        var currencyLastIndex = -1

        // A null saved currency becomes an empty string, which skips the search and leaves index
        // 0, so the first currency is chosen.
        val currencyString = data?.currency ?: ""

        if (!TextUtils.isEmpty(currencyString)) {
            currencyLastIndex =
                mPresenter.accountCurrencyListData.indexOfFirst { it.currencyName == data?.currency }
        }

        if (currencyLastIndex < 0) {
            currencyLastIndex = 0
        }

        // Sets exactly one currency flag, at the restored index, and shows that currency's name on
        // its button.
        if (!mPresenter.accountCurrencyListData.isEmpty()) {
            for (index in 0..<mPresenter.accountCurrencyListData.size) {
                mPresenter.accountCurrencyListData[index].isSelected =
                    index == currencyLastIndex
            }

            tvAccountCurrencyButton.text =
                mPresenter.accountCurrencyListData[currencyLastIndex].currencyName
        }

        // The page-view name is "SVG Step 3" when isSVGbySupervisionType is true for the
        // presenter's supervisionType, otherwise "FSA Step 3".
        val logEvent = Bundle().also {
            it.putString(
                "page_name",
                if (SupervisionUtil.isSVGbySupervisionType(mPresenter.supervisionType)) {
                    "SVG Step 3"
                } else {
                    "FSA Step 3"
                }
            )
        }

        mFirebaseAnalytics.logEvent("live_page_view", logEvent)

        AppsflyerEventUtil.getInstance().logEvent("live_page_view", logEvent)

        logger.logEvent("live_page_view", logEvent)

        // Adjust 页面浏览事件上报
        val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN_PAGE_VIEW")
        // The condition is written negated compared with the bundle above, but maps to the same
        // page name, so every tracker receives the same value.
        adjustEvent.addCallbackParameter(
            "page_name",
            if (!SupervisionUtil.isSVGbySupervisionType(mPresenter.supervisionType)) {
                "FSA Step 3"
            } else {
                "SVG Step 3"
            }
        )
        Adjust.trackEvent(adjustEvent)
    }

    override fun showTip() {
        // A new proof-tip dialog is created on every call.
        val tipDialog = OpenAccountProofTipDialog(this)

        tipDialog.show()
    }

    // A property initializer, so it exists before initListener attaches it; the button views are
    // read only when a change fires, not at construction.
    var customTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            // All three texts are trimmed, so whitespace-only values count as empty and keep Next
            // disabled.
            val stringAccountPlatform = tvAccountPlatformButton.text.toString().trim()
            val stringAccountType = tvAccountTypeButton.text.toString().trim()
            val stringAccountCurrency = tvAccountCurrencyButton.text.toString().trim()

            // Mirrors the split in showRealInfo: a single platform entry means the hidden platform
            // text is not required.
            if (mPresenter.sameNameAcountInfo_2.size == 1) {
                if (TextUtils.isEmpty(stringAccountType) || TextUtils.isEmpty(stringAccountCurrency)) {
                    tvNext.isClickable = false

                    tvNext.setTextColor(ContextCompat.getColor(ac, colorText.resourceId))

                    tvNext.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
                } else {
                    tvNext.isClickable = true

                    tvNext.setTextColor(ContextCompat.getColor(ac, R.color.blue_bfdcff))

                    tvNext.setBackgroundResource(R.drawable.shape_mainblue_r20)
                }
            } else {
                if (TextUtils.isEmpty(stringAccountType) || TextUtils.isEmpty(stringAccountCurrency)
                    || TextUtils.isEmpty(
                        stringAccountPlatform
                    )
                ) {
                    tvNext.isClickable = false

                    tvNext.setTextColor(ContextCompat.getColor(ac, colorText.resourceId))

                    tvNext.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
                } else {
                    tvNext.isClickable = true

                    tvNext.setTextColor(ContextCompat.getColor(ac, R.color.blue_bfdcff))

                    tvNext.setBackgroundResource(R.drawable.shape_mainblue_r20)
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    private fun initStep() {
    }

    private fun showPlatformDialog() {
        // The dialog lists platformListDataStr and returns the tapped string; the matching entry
        // in sameNameAcountInfo_2 is then found by display name.
        CommonListBeanDialog(this)
            .setData(mPresenter.platformListDataStr)
            .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                override fun onSelect(select: Any) {
                    val selectString = select as String

                    tvAccountPlatformButton.setText(selectString)

                    // With no match, lastPositon is -1, every platform is deselected, and the type
                    // and currency texts are left unchanged.
                    val lastPositon =
                        mPresenter.sameNameAcountInfo_2.indexOfFirst { selectString == it.displayPlatFormName }

                    for (index in 0..<mPresenter.sameNameAcountInfo_2.size) {
                        if (index == lastPositon) {
                            mPresenter.sameNameAcountInfo_2[index].isSelected = true

                            if (mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType.size > 0) {
                                // The type button shows the already-flagged type when there is
                                // one; otherwise the first type is flagged and shown.
                                if (mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType.indexOfFirst { it.isSelected } == -1) {
                                    mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[0].isSelected =
                                        true

                                    tvAccountTypeButton.setText(mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[0].accountTypeName)
                                } else {
                                    val accountTypePositon =
                                        mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType.indexOfFirst { it.isSelected }

                                    tvAccountTypeButton.setText(mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[accountTypePositon].accountTypeName)
                                }

                                mPresenter.accountTypeListDataStr.clear()

                                for (i in mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType) {
                                    mPresenter.accountTypeListDataStr.add(i.accountTypeName.toString())
                                }

                                mPresenter.accountTypeListData.clear()

                                mPresenter.accountTypeListData.addAll(mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType)

                                // Currencies here are read from the platform's first account type,
                                // which may differ from the flagged type; selectCuurency below
                                // then re-derives the currency from the type whose name is on the
                                // button.
                                if (mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[0].listCurrency.size > 0) {
                                    if (mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[0].listCurrency.indexOfFirst { it.isSelected } == -1) {
                                        mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[0].listCurrency[0].isSelected =
                                            true

                                        tvAccountCurrencyButton.setText(mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[0].listCurrency[0].currencyName)
                                    } else {
                                        val currencyPositon =
                                            mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[0].listCurrency.indexOfFirst { it.isSelected }

                                        tvAccountCurrencyButton.setText(mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[0].listCurrency[currencyPositon].currencyName)
                                    }

                                    // Must run after the type text is set above, because
                                    // selectCuurency looks up the type by the text currently on
                                    // the button.
                                    selectCuurency(tvAccountTypeButton.text.toString())

                                    mPresenter.accountCurrencyListData.clear()

                                    // Replaces the currency objects with the flagged type's
                                    // currencies, falling back to the first type's currencies when
                                    // no type is flagged.
                                    mPresenter.accountCurrencyListData.addAll(
                                        mPresenter.accountTypeListData.firstOrNull { it.isSelected }?.listCurrency
                                            ?: mPresenter.sameNameAcountInfo_2[index].listPlatFormAccountType[0].listCurrency
                                    )
                                }
                            }
                        } else {
                            mPresenter.sameNameAcountInfo_2[index].isSelected = false
                        }
                    }
                }
            })
            .show()
    }

    // Flags the account type whose name equals selectAccount and clears all others. It then
    // refills both currency lists from that type and forces its first currency to be selected and
    // shown. An unknown name clears every type flag and leaves the currency lists untouched.
    private fun selectCuurency(selectAccount: String) {
        val lastType = mPresenter.accountTypeListData.indexOfFirst { selectAccount == it.accountTypeName }

        for (j in 0..<mPresenter.accountTypeListData.size) {
            if (j == lastType) {
                mPresenter.accountTypeListData[j].isSelected = true

                if (mPresenter.accountTypeListData[j].listCurrency.size > 0) {
                    // This default is overwritten below anyway, because the loop at the end keeps
                    // only the first currency flagged.
                    if (mPresenter.accountTypeListData[j].listCurrency.indexOfFirst { it.isSelected } == -1) {
                        mPresenter.accountTypeListData[j].listCurrency[0].isSelected =
                            true
                    }

                    mPresenter.currencyListDataStr.clear()

                    for (i in mPresenter.accountTypeListData[j].listCurrency) {
                        mPresenter.currencyListDataStr.add(i.currencyName.toString())
                    }

                    mPresenter.accountCurrencyListData.clear()

                    mPresenter.accountCurrencyListData.addAll(mPresenter.accountTypeListData[j].listCurrency)

                    // Any earlier currency choice is dropped. For example, with currencies [C1,
                    // C2] and C2 flagged, after this block C1 is the only flagged currency and C1
                    // is the button text.
                    if (!mPresenter.accountCurrencyListData.isEmpty()) {
                        tvAccountCurrencyButton.text =
                            mPresenter.accountCurrencyListData[0].currencyName
                        for (c in 0..<mPresenter.accountCurrencyListData.size) {
                            mPresenter.accountCurrencyListData[c].isSelected = c == 0
                        }
                    }
                }
            } else {
                mPresenter.accountTypeListData[j].isSelected = false
            }
        }
    }

    // Repeats selectCuurency's steps for the tapped type name, after putting that name on the type
    // button.
    private fun showAccountTypeDialog() {
        CommonListBeanDialog(this)
            .setData(mPresenter.accountTypeListDataStr)
            .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                override fun onSelect(select: Any) {
                    val selectString = select as String

                    tvAccountTypeButton.setText(selectString)

                    // Types are matched by accountTypeName; if none match, every type is
                    // deselected and the currency lists keep their previous content.
                    val lastPositon =
                        mPresenter.accountTypeListData.indexOfFirst { selectString == it.accountTypeName }

                    for (l in 0..<mPresenter.accountTypeListData.size) {
                        if (l == lastPositon) {
                            mPresenter.accountTypeListData[l].isSelected = true

                            if (mPresenter.accountTypeListData[l].listCurrency.size > 0) {
                                if (mPresenter.accountTypeListData[l].listCurrency.indexOfFirst { it.isSelected } == -1) {
                                    mPresenter.accountTypeListData[l].listCurrency[0].isSelected =
                                        true
                                }

                                mPresenter.currencyListDataStr.clear()

                                for (i in mPresenter.accountTypeListData[l].listCurrency) {
                                    mPresenter.currencyListDataStr.add(i.currencyName.toString())
                                }

                                mPresenter.accountCurrencyListData.clear()

                                mPresenter.accountCurrencyListData.addAll(mPresenter.accountTypeListData[l].listCurrency)

                                // Picking a new type always resets the currency to the type's
                                // first entry and shows it.
                                if (!mPresenter.accountCurrencyListData.isEmpty()) {
                                    tvAccountCurrencyButton.text =
                                        mPresenter.accountCurrencyListData[0].currencyName
                                    for (c in 0..<mPresenter.accountCurrencyListData.size) {
                                        mPresenter.accountCurrencyListData[c].isSelected = c == 0
                                    }
                                }
                            }
                        } else {
                            mPresenter.accountTypeListData[l].isSelected = false
                        }
                    }
                }
            })
            .show()
    }

    // The dialog lists currencyListDataStr, which the type selection steps rebuild, so the options
    // follow the currently chosen type.
    private fun showCurrencyDialog() {
        CommonListBeanDialog(this)
            .setData(mPresenter.currencyListDataStr)
            .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                override fun onSelect(select: Any) {
                    val selectString = select as String

                    tvAccountCurrencyButton.setText(selectString)

                    // Matching is by currencyName; with no match every flag is cleared, although
                    // the tapped name still stays on the button.
                    val lastIndex =
                        mPresenter.accountCurrencyListData.indexOfFirst { selectString == it.currencyName }

                    for (i in 0..<mPresenter.accountCurrencyListData.size) {
                        mPresenter.accountCurrencyListData[i].isSelected =
                            i == lastIndex
                    }
                }
            })
            .show()
    }
}

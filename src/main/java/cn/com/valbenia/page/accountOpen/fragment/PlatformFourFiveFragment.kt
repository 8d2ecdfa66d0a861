/*
 * Runs a two-step account-opening screen inside AccountOpenActivity. Step 0 lets the user pick a
 * trading platform, an account type and a currency through three list dialogs; step 1 shows the
 * agreement texts with a checkbox before saving. The choices live in three fields here and in the
 * presenter's bean lists, whose isSelected flags and matching name lists feed each dialog. Picking
 * a platform rebuilds the type and currency lists, and picking a type rebuilds the currency list.
 * initData asks the presenter for same-name account info, and showRealInfo then fills the fields
 * from cached data or from the first entry of each list. Confirming step 1 calls saveProcess,
 * whose success triggers getAuditStatus, and auditFinish routes to the next screen.
 */
package cn.com.valbenia.page.accountOpen.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity
import cn.com.valbenia.page.accountOpen.activity.ProofOfIdentityActivity
import cn.com.valbenia.page.accountOpen.contract.PlatformFourFiveContract
import cn.com.valbenia.page.accountOpen.model.PlatformFourFiveModel
import cn.com.valbenia.page.accountOpen.presenter.PlatformFourFivePresenter
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.profile.bean.AuditStatusDataBean
import kotlinx.android.synthetic.main.fragment_platform_four_five.*

class PlatformFourFiveFragment : BaseFrameFragment<PlatformFourFivePresenter, PlatformFourFiveModel>(), PlatformFourFiveContract.View {

    // 0 while the platform, type and currency fields are shown, and 1 once submit has moved to the
    // agreement view; only submit and changeToOnePage change it.
    var pagePosition = 0
        private set
    // Internal platFormName of the chosen platform, not the display name shown in the field;
    // submit sends it as tradingPlatform.
    private var tradingPlatform: String? = null
    // Account type number as text, which submit sends as accountType; the field shows the type's
    // name instead.
    private var accountType: String? = null
    // Currency name that submit sends; changeText also appends it to the minimum-deposit hint, so
    // it must be set before changeText is called.
    private var accountCurrency: String? = null
    private var accountOpenActivity: AccountOpenActivity? = null
    // The three selection fields that submit checks for empty text in step 0.
    private val viewList = ArrayList<OpenAccountEditText>()
    // Cleared by checkData when any field is empty; submit resets it to true before each round of
    // checks.
    private var isAllDataFinish = true
    // Account type name captured at step-0 submit; judgmentDisplayProtocol matches it against
    // fixed names to pick the agreement layout.
    private var accountName: String? = null

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle; nothing is read from it here.
         */
        fun newInstance(): PlatformFourFiveFragment {
            return PlatformFourFiveFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_platform_four_five, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, in both steps.
        Constants.IS_IN_LV1_TWO_THREE = true
        // Reports a page view whose name ends in Lvl1-2 for the selection step and in Lvl1-3 for
        // the agreement step.
        if (pagePosition == 0){
            AppsFlyerBuryPoint.send("register_live_page_view", hashMapOf("Page_name" to "${accountOpenActivity?.buryPointMsg}-Lvl1-2"))
        } else {
            AppsFlyerBuryPoint.send("register_live_page_view", hashMapOf("Page_name" to "${accountOpenActivity?.buryPointMsg}-Lvl1-3"))
        }
    }

    override fun initView() {
        super.initView()
        // The cast throws if any other activity hosts the fragment; the reference is later used
        // for page-view names and jumpToOtherFragment.
        accountOpenActivity = activity as AccountOpenActivity
        viewList.add(et_choose_trading_platform)
        viewList.add(et_choose_account_type)
        viewList.add(et_choose_account_currency)
        initAgreement()
    }

    override fun initData() {
        super.initData()
        // The presenter answers through showRealInfo, which reads sameNameAccountInfo.
        mPresenter.getSameNameAccountInfo()
    }

    // Builds the registration-agreement line from the two strings joined by a space, with a blue
    // clickable span that opens goAgreementWeb.
    private fun initAgreement() {
        val str = getString(R.string.i_have_read_agreed)
        val str1 = getString(R.string.registration_agreement)
        val fullStr = "$str $str1"
        val agentStr = SpannableString("$str $str1")
        // The span runs from the first occurrence of str1 to the end, because the end index equals
        // fullStr's length: a 10-character str and a 5-character str1 give a 16-character text and
        // an end of 10 + 5 + 1 = 16.
        agentStr.setSpan(object : ClickableSpan(){
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(ac, R.color.blue_006bff)
            }

            override fun onClick(widget: View) {
                goAgreementWeb()
            }
        }, fullStr.indexOf(str1),str.length + str1.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tv_agreement.movementMethod = LinkMovementMethod.getInstance()
        tv_agreement.text = agentStr
    }

    override fun initListener() {
        super.initListener()
        // Taps on confirm reach onClick below, which routes them to submit.
        tv_confirm.setOnClickListener(this)
        et_choose_trading_platform.onClick {
            showPlatformDialog()
        }
        et_choose_account_type.onClick {
            showAccountTypeDialog()
        }
        et_choose_account_currency.onClick {
            showCurrencyDialog()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_confirm -> submit()
        }
    }

    // Restores the step-0 layout, showing the selection block and hiding the agreement, the
    // checkbox and its error; the checkbox state itself is left unchanged.
    fun changeToOnePage(){
        pagePosition = 0
        sv_scroll_view.visibility = View.GONE
        cl_choose_item.visibility = View.VISIBLE
        tv_agreement.visibility = View.GONE
        cb_check_box.visibility = View.GONE
        tv_agree_empty.visibility = View.GONE
    }

    private fun showPlatformDialog(){
        // The dialog lists platform display names, and the chosen name is matched back against
        // displayPlatFormName.
        CommonListBeanDialog(ac).setData(mPresenter.platformListDataStr).setOnSelectListener(object : CommonListBeanDialog.OnSelectListener{
            override fun onSelect(select: Any) {
                val selectName = select as String
                et_choose_trading_platform.setText(selectName)
                var pos = -1
                // -1 when no platform has that display name; the loop below then clears every
                // platform's flag, and only the field text changes.
                pos = mPresenter.sameNameAccountInfo.indexOfFirst { selectName == it.displayPlatFormName }
                // Flags only the matched platform, clears the rest, and copies the matched
                // platform's internal name into tradingPlatform.
                for (i in 0 until mPresenter.sameNameAccountInfo.size) {
                    if (i == pos){
                        mPresenter.sameNameAccountInfo[i].isSelected = true
                        tradingPlatform = mPresenter.sameNameAccountInfo[i].platFormName
                        // 选择了对应的交易平台后 再从交易平台中去判断对应的类型选中
                        if (mPresenter.sameNameAccountInfo[i].listPlatFormAccountType.size > 0){
                            // First flagged type of this platform, or -1. With -1, type 0 is
                            // flagged and shown, so a platform keeps its last chosen type between
                            // picks.
                            var accountTypePos = mPresenter.sameNameAccountInfo[i].listPlatFormAccountType.indexOfFirst { it.isSelected }
                            if (accountTypePos == -1){
                                // 当前交易平台下没有账户类型被选中 那么默认选中下标0
                                mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[0].isSelected = true
                                et_choose_account_type.setText(mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[0].accountTypeName?:"")
                                accountType = (mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[0].accountTypeNum ?: 0).toString()
                            } else{
                                // 已有账户类型被选中
                                et_choose_account_type.setText(mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[accountTypePos].accountTypeName?:"")
                                accountType = (mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[accountTypePos].accountTypeNum ?: 0).toString()
                            }
                            // 获取账户类型的列表数据
                            mPresenter.accountTypeListDataStr.clear()
                            // The name list and the bean list are rebuilt from the same platform,
                            // so a name picked in the type dialog can be found in
                            // accountTypeListData.
                            for (accountType in mPresenter.sameNameAccountInfo[i].listPlatFormAccountType){
                                mPresenter.accountTypeListDataStr.add(accountType.accountTypeName.toString())
                            }
                            mPresenter.accountTypeListData.clear()
                            mPresenter.accountTypeListData.addAll(mPresenter.sameNameAccountInfo[i].listPlatFormAccountType)

                            // currencyPos is searched in the currencies of accountTypePos, or of
                            // type 0 when no type was flagged.
                            if (mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[maxOf(accountTypePos, 0)].listCurrency.size > 0){
                                // This search runs before accountTypePos is changed to 0, which is
                                // why maxOf(accountTypePos, 0) is used to read the list.
                                val currencyPos = mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[maxOf(accountTypePos, 0)].listCurrency.indexOfFirst { it.isSelected }
                                if (accountTypePos == -1){
                                    // With no flagged type, the currency
                                    // list below is taken from type 0.
                                    accountTypePos = 0
                                }
                                // Same default as for types: with no flagged currency, currency 0
                                // is flagged and shown, and accountCurrency is set before
                                // changeText so the hint ends with this currency.
                                if (currencyPos == -1){
                                    // 没有选中对应的币种 那么默认选择币种下标0
                                    mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[accountTypePos].listCurrency[0].isSelected = true
                                    et_choose_account_currency.setText(mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[accountTypePos].listCurrency[0].currencyName?:"")
                                    accountCurrency = mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[accountTypePos].listCurrency[0].currencyName?: ""
                                    changeText(mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[accountTypePos].listCurrency[0].threshold ?: "")
                                } else{
                                    et_choose_account_currency.setText(mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[accountTypePos].listCurrency[currencyPos].currencyName?:"")
                                    accountCurrency = mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[accountTypePos].listCurrency[currencyPos].currencyName?: ""
                                    changeText(mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[accountTypePos].listCurrency[currencyPos].threshold ?: "")
                                }
                                // selectCurrency finds the shown type by name, flags it, rebuilds
                                // the currency lists, and then shows and flags the type's first
                                // currency. After this call the field therefore shows currency 0:
                                // with currencies [USD, EUR] and EUR flagged, EUR is shown first,
                                // then USD.
                                selectCurrency(et_choose_account_type.text())
                                // 当前账户类型下的币种数据
                                mPresenter.accountCurrencyListData.clear()
                                // Rebuilds the currency bean and name lists from the same type
                                // that selectCurrency used.
                                mPresenter.accountCurrencyListData.addAll(mPresenter.sameNameAccountInfo[i].listPlatFormAccountType[accountTypePos].listCurrency)
                                if (!mPresenter.currencyListDataStr.isEmpty()){
                                    mPresenter.currencyListDataStr.clear()
                                }
                                mPresenter.accountCurrencyListData.forEach {
                                    mPresenter.currencyListDataStr.add(it.currencyName.toString())
                                }
                            }
                        }
                    } else{
                        mPresenter.sameNameAccountInfo[i].isSelected = false
                    }
                }
            }
        }).show()
    }

    // Syncs the currency lists to the account type named selectAccount. It flags that type and
    // clears the others, and when the type has currencies it rebuilds both currency lists and
    // shows the first currency with its threshold. When no name matches, every type is cleared and
    // the currency lists stay as they were.
    private fun selectCurrency(selectAccount: String){
        var accountTypePos = -1
        accountTypePos = mPresenter.accountTypeListData.indexOfFirst { selectAccount == it.accountTypeName }
        for (i in 0 until mPresenter.accountTypeListData.size) {
            if (i == accountTypePos){
                mPresenter.accountTypeListData[i].isSelected = true
                if (mPresenter.accountTypeListData[i].listCurrency.size > 0){
                    var currencyPos = mPresenter.accountTypeListData[i].listCurrency.indexOfFirst { it.isSelected }
                    // Gives currency 0 the flag when none has it; the first currency is flagged
                    // again below after the lists are rebuilt.
                    if (currencyPos == -1){
                        mPresenter.accountTypeListData[i].listCurrency[0].isSelected = true
                    }
                    mPresenter.currencyListDataStr.clear()
                    mPresenter.accountTypeListData[i].listCurrency.forEach {
                        mPresenter.currencyListDataStr.add(it.currencyName.toString())
                    }
                    // 当前账户类型下的币种数据
                    mPresenter.accountCurrencyListData.clear()
                    mPresenter.accountCurrencyListData.addAll(mPresenter.accountTypeListData[i].listCurrency)
                    // Sets accountCurrency before changeText so the deposit hint ends with this
                    // currency.
                    if (mPresenter.accountCurrencyListData.isNotEmpty()){
                        et_choose_account_currency.setText(mPresenter.accountCurrencyListData[0].currencyName?: "")
                        accountCurrency = mPresenter.accountCurrencyListData[0].currencyName?: ""
                        changeText(mPresenter.accountCurrencyListData[0].threshold ?: "")
                        mPresenter.accountCurrencyListData[0].isSelected = true
                    }
                }
            } else{
                mPresenter.accountTypeListData[i].isSelected = false
            }
        }
    }

    private fun showAccountTypeDialog(){
        // Lists the names in accountTypeListDataStr, which showPlatformDialog or showRealInfo
        // filled from the current platform.
        CommonListBeanDialog(ac).setData(mPresenter.accountTypeListDataStr).setOnSelectListener(object : CommonListBeanDialog.OnSelectListener{
            override fun onSelect(select: Any) {
                val selectName = select as String
                et_choose_account_type.setText(selectName)
                var pos = -1
                pos = mPresenter.accountTypeListData.indexOfFirst { selectName == it.accountTypeName }

                // accountType holds the type number as text, not the name shown in the field.
                accountType = mPresenter.accountTypeListData[pos].accountTypeNum.toString()

                // Same steps as selectCurrency: flag the picked type, rebuild the currency lists,
                // and show its first currency, replacing whatever currency was shown before.
                for (i in 0 until mPresenter.accountTypeListData.size) {
                    if (i == pos){
                        mPresenter.accountTypeListData[i].isSelected = true

                        if (mPresenter.accountTypeListData[i].listCurrency.size > 0){
                            var currencyPos = mPresenter.accountTypeListData[i].listCurrency.indexOfFirst { it.isSelected }
                            if (currencyPos == -1){
                                mPresenter.accountTypeListData[i].listCurrency[0].isSelected = true
                            }
                            mPresenter.currencyListDataStr.clear()
                            mPresenter.accountTypeListData[i].listCurrency.forEach {
                                mPresenter.currencyListDataStr.add(it.currencyName.toString())
                            }
                            // 当前账户类型下的币种数据
                            mPresenter.accountCurrencyListData.clear()
                            mPresenter.accountCurrencyListData.addAll(mPresenter.accountTypeListData[i].listCurrency)
                            if (mPresenter.accountCurrencyListData.isNotEmpty()){
                                et_choose_account_currency.setText(mPresenter.accountCurrencyListData[0].currencyName?: "")
                                accountCurrency = mPresenter.accountCurrencyListData[0].currencyName?: ""
                                changeText(mPresenter.accountCurrencyListData[0].threshold ?: "")
                                mPresenter.accountCurrencyListData[0].isSelected = true
                            }
                        }
                    } else{
                        mPresenter.accountTypeListData[i].isSelected = false
                    }
                }

            }
        }).show()
    }

    private fun showCurrencyDialog(){
        // Lists the names in currencyListDataStr, which the type and platform handlers fill in the
        // same order as accountCurrencyListData.
        CommonListBeanDialog(ac).setData(mPresenter.currencyListDataStr).setOnSelectListener(object : CommonListBeanDialog.OnSelectListener{
            override fun onSelect(select: Any) {
                val selectName = select as String
                et_choose_account_currency.setText(selectName)
                accountCurrency = selectName
                var pos = -1
                pos = mPresenter.accountCurrencyListData.indexOfFirst {
                    selectName == it.currencyName
                }
                for (i in 0 until mPresenter.accountCurrencyListData.size) {
                    // Leaves exactly the picked currency flagged, or none if the name has no
                    // match.
                    mPresenter.accountCurrencyListData[i].isSelected = (i == pos)
                }
                // accountCurrency was set above, so the hint ends with the picked currency.
                changeText(mPresenter.accountCurrencyListData[pos].threshold?:"")
            }
        }).show()
    }

    private fun submit(){
        // Step 0 validates the fields and switches to the agreement view; step 1 requires the
        // checkbox and then saves.
        if (pagePosition == 0){
            accountName = et_choose_account_type.text()
            isAllDataFinish = true
            // Every field is checked before the early return, so each empty one shows its own
            // error.
            for (view in viewList){
                checkData(view)
            }
            if (!isAllDataFinish) return
            // The same Lvl1-3 page view that onResume sends for step 1.
            AppsFlyerBuryPoint.send("register_live_page_view", hashMapOf("Page_name" to "${accountOpenActivity?.buryPointMsg}-Lvl1-3"))
            pagePosition = 1
            cl_choose_item.visibility = View.GONE
            tv_agreement.visibility = View.VISIBLE
            cb_check_box.visibility = View.VISIBLE
            sv_scroll_view.visibility = View.VISIBLE
            // Picks the agreement numbering and the extra sections for the account type name just
            // captured.
            judgmentDisplayProtocol()
        } else{
            // An unchecked box shows tv_agree_empty and stops; a checked one hides it and
            // continues.
            if (!cb_check_box.isChecked){
                tv_agree_empty.visibility = View.VISIBLE
                return
            } else{
                tv_agree_empty.visibility = View.GONE
            }
            // Sends the internal platform name, the type number and the currency name, each empty
            // when null; step and openAccountMethod are fixed strings.
            val map = HashMap<String, Any>()
            map["token"] = DbManager.getInstance().userInfo.loginToken
            map["step"] = "4"
            map["openAccountMethod"] = "1"
            map["accountType"] = accountType?: ""
            map["currency"] = accountCurrency ?: ""
            map["tradingPlatform"] = tradingPlatform ?: ""
            // On success the presenter calls saveProcessSuccess.
            mPresenter.saveProcess(map)
        }
    }

    // Adjusts the agreement layout by account type name. Standard Pro numbers the seven labels 5.
    // to 11. and shows tv_standard_pro; Copy Trading numbers them 1. to 7. and shows the eighth
    // item; any other name numbers them 1. to 7. and hides both extra sections.
    private fun judgmentDisplayProtocol(){
        val tvList = arrayListOf(tv_one, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven)
        when (accountName) {
            "Standard Pro" -> {
                tvList.forEachIndexed { index, view ->
                    view.text = "${index + 5}."
                }
                tv_standard_pro.visibility = View.VISIBLE
                tv_eight.visibility = View.GONE
                tv_text8.visibility = View.GONE
            }
            "Copy Trading" -> {
                tv_standard_pro.visibility = View.GONE
                tvList.forEachIndexed { index, view ->
                    view.text = "${index + 1}."
                }
                val agentStr = SpannableString(getString(R.string.st_agreements_text))
                // Underlines st_agreements_text from an offset equal to the length of the
                // terms-and-conditions string up to its end.
                agentStr.setSpan(UnderlineSpan(), getString(R.string.copy_trading_terms_and_conditions).length, getString(R.string.st_agreements_text).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_text8.text = agentStr
                tv_eight.visibility = View.VISIBLE
                tv_text8.visibility = View.VISIBLE
            }
            else -> {
                tv_standard_pro.visibility = View.GONE
                tvList.forEachIndexed { index, view ->
                    view.text = "${index + 1}."
                }
                tv_eight.visibility = View.GONE
                tv_text8.visibility = View.GONE
            }
        }
        // showAgreement runs after the branches and assigns tv_text8's text again, this time from
        // the copy-trading link string.
        showAgreement()
    }

    // Shows the required-field error under an empty view and clears isAllDataFinish; a filled view
    // gets an empty error string.
    private fun checkData(view: OpenAccountEditText){
        if (view.text().isEmpty()){
            val emptyTips = getString(R.string.this_field_is_required)
            view.setSubmitEmpty(emptyTips)
            isAllDataFinish = false
        } else {
            view.setSubmitEmpty("")
        }
    }

    // Null data, or a null cached type, makes accountType the text "null", because toString is
    // called on a nullable value.
    override fun showRealInfo(data: RealAccountCacheObj?) {
        tradingPlatform = data?.tradingPlatform
        accountType = data?.accountType.toString()
        accountCurrency = data?.currency

        // 没有缓存的交易平台时, 默认选中第一个交易平台、账户类型和币种
        if (tradingPlatform.isNullOrEmpty()){
            // 交易平台赋值
            tradingPlatform = mPresenter.sameNameAccountInfo[0].platFormName
            // This branch needs at least one platform, one type in it and one currency in that
            // type. It sets only the fields, the three values and the hint, not the presenter's
            // type or currency lists or any isSelected flag.
            et_choose_trading_platform.setText(mPresenter.sameNameAccountInfo[0].displayPlatFormName?: "")

            // 账户类型赋值
            accountType = mPresenter.sameNameAccountInfo[0].listPlatFormAccountType[0].accountTypeNum.toString()
            et_choose_account_type.setText(mPresenter.sameNameAccountInfo[0].listPlatFormAccountType[0].accountTypeName?: "")

            // 币种赋值
            accountCurrency = mPresenter.sameNameAccountInfo[0].listPlatFormAccountType[0].listCurrency[0].currencyName
            et_choose_account_currency.setText(accountCurrency ?: "")
            changeText(mPresenter.sameNameAccountInfo[0].listPlatFormAccountType[0].listCurrency[0].threshold ?: "")
        } else {
            // Finds the cached platform by internal name; the type list becomes a new ArrayList
            // holding the same bean objects as the platform.
            for (platform in mPresenter.sameNameAccountInfo){
                if (platform.platFormName == tradingPlatform){
                    et_choose_trading_platform.setText(platform.displayPlatFormName?: "")
                    // 给账户类型列表赋值
                    mPresenter.accountTypeListData = ArrayList(platform.listPlatFormAccountType)
                    // 账户类型
                    mPresenter.accountTypeListDataStr.clear()
                    for (accountType in mPresenter.accountTypeListData){
                        mPresenter.accountTypeListDataStr.add(accountType.accountTypeName.toString())
                    }

                    for (accountBean in platform.listPlatFormAccountType){
                        // Types are matched by their number as text, the same form that submit
                        // sends.
                        if (accountBean.accountTypeNum.toString() == accountType){
                            et_choose_account_type.setText(accountBean.accountTypeName?: "")
                            // With no cached currency, the first currency of this account type
                            // is used, if it has any.
                            if (accountCurrency.isNullOrEmpty()){
                                // 币种赋值
                                accountCurrency = accountBean.listCurrency.firstOrNull()?.currencyName
                                // This branch sets only the currency field and value; the currency
                                // lists and the hint are not rebuilt.
                                et_choose_account_currency.setText(accountCurrency ?: "")
                            } else{
                                // 给账户币种列表赋值
                                mPresenter.accountCurrencyListData = ArrayList(accountBean.listCurrency)
                                // 账户币种
                                mPresenter.currencyListDataStr.clear()
                                for (accountCurrency in mPresenter.accountCurrencyListData){
                                    mPresenter.currencyListDataStr.add(accountCurrency.currencyName.toString())
                                }
                                // The currency name and its threshold hint are shown only when a
                                // currency with the cached name exists.
                                for (accountCurrencyBean in accountBean.listCurrency){
                                    if (accountCurrencyBean.currencyName.toString() == accountCurrency){
                                        et_choose_account_currency.setText(accountCurrencyBean.currencyName?: "")
                                        changeText(accountCurrencyBean.threshold ?: "")
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    // Opens HtmlActivity with tradeType 9 and supervise_num "11" and, unlike goWebView, passes no
    // url.
    fun goAgreementWeb(){
        val bundle = Bundle()
        bundle.putInt("tradeType", 9)
        bundle.putString("supervise_num", "11")
        openActivity(HtmlActivity::class.java, bundle)
    }

    private fun showAgreement(){
        // Base address chosen by the presenter's supervision type; each link below appends a
        // document path to it.
        val link_url = if (SupervisionUtil.isSVGbySupervisionType(mPresenter.supervisionType)) "https://svg.broker.example/" else "https://www.broker.example/"

        // 按条添加点击事件
        val str1 = getString(R.string.open_account_agreement_aus_1)
        val agentStr1 = SpannableString(str1)
        val str2 = getString(R.string.open_account_agreement_aus_1_link1)
        val fullStr = str1
        // Each link is spanned only when its link text is found in the paragraph; indexOf takes
        // the first occurrence.
        val index = fullStr.indexOf(str2)
        val indexEnd = index + str2.length
        if (index > -1) {
            val url = "${link_url}company/legal/legal-document/clientserviceagreement/"
            setClickAndLink(agentStr1, index, indexEnd, url)
        }
        tv_text1.movementMethod = LinkMovementMethod.getInstance()
        tv_text1.text = agentStr1

        // The second paragraph can carry up to four links, each spanned on its own found range.
        val str2_1 = getString(R.string.open_account_agreement_aus_2)
        val agentStr2_1 = SpannableString(str2_1)
        val str2_2 = getString(R.string.open_account_agreement_aus_2_link1)
        val fullStr_2_1 = str2_1
        val index_2_1 = fullStr_2_1.indexOf(str2_2)
        val indexEnd_2_1 = index_2_1 + str2_2.length
        if (index_2_1 > -1) {
            val url = "${link_url}company/legal/legal-document/websitetermsandconditions/"
            setClickAndLink(agentStr2_1, index_2_1, indexEnd_2_1, url)
        }
        val str2_3 = getString(R.string.open_account_agreement_aus_2_link2)
        val fullStr_2_2 = str2_1
        val index_2_2 = fullStr_2_2.indexOf(str2_3)
        val indexEnd_2_2 = index_2_2 + str2_3.length
        if (index_2_2 > -1) {
            val url = "${link_url}company/legal/legal-document/moneylaunderingpreventionpolicy/"
            setClickAndLink(agentStr2_1, index_2_2, indexEnd_2_2, url)
        }
        val str2_4 = getString(R.string.open_account_agreement_aus_2_link3)
        val fullStr_2_3 = str2_1
        val index_2_3 = fullStr_2_3.indexOf(str2_4)
        val indexEnd_2_3 = index_2_3 + str2_4.length
        if (index_2_3 > -1) {
            val url = "${link_url}company/legal/legal-document/riskdisclosure/"
            setClickAndLink(agentStr2_1, index_2_3, indexEnd_2_3, url)
        }
        val str2_5 = getString(R.string.open_account_agreement_aus_2_link4)
        val fullStr_2_4 = str2_1
        val index_2_4 = fullStr_2_4.indexOf(str2_5)
        val indexEnd_2_4 = index_2_4 + str2_5.length
        if (index_2_4 > -1) {
            val url = "${link_url}company/legal/legal-document/privacypolicy/"
            setClickAndLink(agentStr2_1, index_2_4, indexEnd_2_4, url)
        }
        tv_text2.movementMethod = LinkMovementMethod.getInstance()
        tv_text2.text = agentStr2_1

        val str3 = getString(R.string.open_account_agreement_aus_8_link8)
        val agentStr3 = SpannableString(str3)
        // Reads the same resource as str3, so when found the index is 0 and the link covers the
        // whole text.
        val str3_1 = getString(R.string.open_account_agreement_aus_8_link8)
        val fullStr_3_1 = str3
        val index_3_1 = fullStr_3_1.indexOf(str3_1)
        val indexEnd_3_1 = index_3_1 + str3_1.length
        if (index_3_1 > -1) {
            // Copy Trading - Client Agreement
            var url = ""
            // The copy-trading page comes from the html base URL, with the file chosen by the same
            // supervision test.
            url = if (SupervisionUtil.isSVGbySupervisionType(mPresenter.supervisionType)){
                "${HttpUrl.BaseHtmlUrl}noTitle/active/copyTrading/tc_svg.html"
            } else {
                "${HttpUrl.BaseHtmlUrl}noTitle/active/copyTrading/tc_fsa.html"
            }
            setClickAndLink(agentStr3, index_3_1, indexEnd_3_1, url)
        }
        tv_text8.movementMethod = LinkMovementMethod.getInstance()
        tv_text8.text = agentStr3
    }

    // Adds a click span that opens goWebView(url) and a blue underline span, both over the range
    // start to end.
    private fun setClickAndLink(spannableString: SpannableString, start: Int, end: Int, url: String){
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                goWebView(url)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 添加下划线
        spannableString.setSpan(
            object : UnderlineSpan() {
                // Overriding updateDrawState replaces the plain underline with main_blue text that
                // is also underlined.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(ac, R.color.main_blue)
                    ds.isUnderlineText = true // 显示下划线
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Opens HtmlActivity with the app title, the given url, tradeType 4 and pdfClose set to true.
    private fun goWebView(url: String){
        val bundle = Bundle()
        bundle.putString("title",  getString(R.string.pacific_union))
        bundle.putString("url", url)
        bundle.putInt("tradeType", 4)
        bundle.putBoolean("pdfClose", true)
        openActivity(HtmlActivity::class.java, bundle)
    }

    override fun saveProcessSuccess() {
        // Chains the audit-status request after a successful save; the result arrives in
        // auditFinish.
        mPresenter.getAuditStatus()
    }

    override fun auditFinish(data: AuditStatusDataBean.AuditStatusObj?) {
        // Only accountAuditStatus "1" moves the activity to fragment 2. Any other value, or null
        // data, opens ProofOfIdentityActivity and finishes the host activity.
        if ("1" == data?.accountAuditStatus){
            // 审核通过时
            accountOpenActivity?.jumpToOtherFragment(2)
        } else{
            openActivity(ProofOfIdentityActivity::class.java)
            ac.finish()
        }

    }

    // Shows the minimum-deposit hint, or hides it for an empty price. For example, price "100"
    // with accountCurrency "USD" gives text ending in "100USD", and the red span runs from where
    // "100USD" first occurs to the end.
    private fun changeText(price: String){
        if (price.isEmpty()){
            tv_mini_num.visibility = View.GONE
            return
        }
        val hintText = "*${getString(R.string.minimum_deposit_before_trading_is_enabled)} $price$accountCurrency"
        val agentStr = SpannableString(hintText)
        agentStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(ac, R.color.red_ee5253)), hintText.indexOf(price + accountCurrency), hintText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_mini_num.visibility = View.VISIBLE
        tv_mini_num.text = agentStr
    }

}

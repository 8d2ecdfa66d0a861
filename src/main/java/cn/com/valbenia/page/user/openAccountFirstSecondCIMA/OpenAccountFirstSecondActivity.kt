/*
 * Drives the residence-address step of the account-opening flow, with a country-of-residence
 * field, full address, postal code and a yes/no tax radio pair. After initView asks the presenter
 * for cached data, showRealInfo fills the form and logs a page view. customTextWatcher restyles
 * the fields and the Next button as the user edits. goNext copies the inputs into the presenter
 * and saves only when no required field is empty. The residence text comes from a ResidenceEvent
 * received over EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package cn.com.valbenia.page.user.openAccountFirstSecondCIMA

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.common.selectResidence.activity.SelectResidenceActivity
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheModel
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountFirstActivity
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.page.user.openAcountSecond.bean.MoreAboutYouDetail
import cn.com.valbenia.util.MmkvDb

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.textfield.TextInputEditText

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the View of OpenAccountCacheContract; the presenter holds the shared form state
 * (cacheData, selectResidenceEvent, and the fields goNext writes).
 */
class OpenAccountFirstSecondActivity : BaseFrameActivity<OpenAccountFirstSecondPresenter, OpenAccountCacheModel>(), OpenAccountCacheContract.View{

    //it means that the country of residence, full address or postal code on the current page is empty
    var emptyText = false
    private val livingStep = 1

    /**
     * Attached to all three required fields, so an edit in any one re-checks all three.
     * Programmatic setText calls in showRealInfo and onDataEvent also trigger it.
     */
    var customTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        @SuppressLint("ResourceAsColor")
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Only clears error styling for filled fields; errors are shown again only by goNext. The
        // Next button gets its active look only when all three fields are filled.
        override fun afterTextChanged(editable: Editable) {
            val colorManageSymbolDotsColor = TypedValue()
            // Resolves the theme attribute colorManageSymbolDots to a color resource id, used
            // below as the inactive Next-button text color so it follows the current theme.
            this@OpenAccountFirstSecondActivity.theme.resolveAttribute(R.attr.colorManageSymbolDots, colorManageSymbolDotsColor, true)
            val countryOfResidenceTextView = findViewById<TextView>(R.id.countryOfResidenceTextView).text.toString().trim()
            val fullAddressEditText = findViewById<TextInputEditText>(R.id.fullAddressEditText).text.toString().trim()
            val postalCodeEditText = findViewById<TextInputEditText>(R.id.postalCodeEditText).text.toString().trim()
            if (!TextUtils.isEmpty(countryOfResidenceTextView)){
                findViewById<TextView>(R.id.countryOfResidenceTextView).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.countryOfResidenceError).visibility = View.INVISIBLE
            }
            if (!TextUtils.isEmpty(fullAddressEditText)){
                findViewById<TextInputEditText>(R.id.fullAddressEditText).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.fullAddressError).visibility = View.INVISIBLE
            }
            if (!TextUtils.isEmpty(postalCodeEditText)){
                findViewById<TextInputEditText>(R.id.postalCodeEditText).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.postalCodeError).visibility = View.INVISIBLE
            }
            // This is the only place emptyText returns to false. Example: tapping Next with an
            // empty postal code sets it true and nothing is saved; typing a postal code makes all
            // three non-empty here, clears the flag, and the next tap saves.
            if (!TextUtils.isEmpty(countryOfResidenceTextView) && !TextUtils.isEmpty(fullAddressEditText) &&
                    !TextUtils.isEmpty(postalCodeEditText)) {
                findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(ac, R.color.blue_bfdcff))
                findViewById<TextView>(R.id.tvNext).setBackgroundResource(R.drawable.shape_mainblue_r20)
                //it means that the country of residence, full address and postal code on the current page are not empty
                emptyText = false
            } else {
                findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(ac, colorManageSymbolDotsColor.resourceId))
                findViewById<TextView>(R.id.tvNext).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_account_first_second_white)
        // Registration pairs with the unregister in onDestroy; onDataEvent receives ResidenceEvent
        // posts only while this activity is registered.
        EventBus.getDefault().register(this)
    }

    override fun initParam() {
        super.initParam()
        // The inner ?: 0 covers an Intent with no extras at all; Bundle.getInt already gives 0 for
        // a missing key.
        mPresenter.isFrom = intent?.extras?.getInt("souce_open_acount") ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        // Reads the stored theme choice, treating a missing value as light, and picks the matching
        // selector for both tax radio buttons.
        if (MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT) == Constants.THEME_DARK){
            findViewById<RadioButton>(R.id.rbYes).setBackgroundResource(R.drawable.selector_tab_text_dark)
            findViewById<RadioButton>(R.id.rbNo).setBackgroundResource(R.drawable.selector_tab_text_dark)
        }else{
            findViewById<RadioButton>(R.id.rbYes).setBackgroundResource(R.drawable.selector_tab_text_light)
            findViewById<RadioButton>(R.id.rbNo).setBackgroundResource(R.drawable.selector_tab_text_light)
        }
        initStep()
        // Requests the cached account data; showRealInfo is the contract callback that fills the
        // form from a RealAccountCacheObj.
        mPresenter.getRealInfo()
    }

    override fun initListener() {
        super.initListener()
        // Each registered view routes to onClick below, which dispatches by view id.
        findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
        findViewById<TextView>(R.id.countryOfResidenceTextView).setOnClickListener(this)
        findViewById<ImageView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)

        //Monitor edittext
        findViewById<TextView>(R.id.countryOfResidenceTextView).addTextChangedListener(customTextWatcher)
        findViewById<TextInputEditText>(R.id.fullAddressEditText).addTextChangedListener(customTextWatcher)
        findViewById<TextInputEditText>(R.id.postalCodeEditText).addTextChangedListener(customTextWatcher)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.topBackButton -> {
                goBack()
            }

            // Sends the same cs_button event with process_name Live_SignUp to Firebase, AppsFlyer,
            // the logger and Adjust before opening customer-service chat.
            R.id.topRightbuttonNeedHelp -> {
                //firebase
                val bundle = Bundle()
                bundle.putString("process_name", "Live_SignUp")
                mFirebaseAnalytics.logEvent("cs_button", bundle)
                //appsflyer
                AppsflyerEventUtil.getInstance().logEvent("cs_button", bundle)
                logger.logEvent("cs_button", bundle)
                //adjust
                Adjust.trackEvent(AdjustEvent("efbv5p").apply {
                    addCallbackParameter("process_name", "Live_SignUp")
                })
                CustomServiceKt.toChatting(this@OpenAccountFirstSecondActivity)
            }

            R.id.tvNext -> {
                //点击下一步事件
                goNext()
            }
            // Opens the residence picker with the regulator name derived from the cached
            // supervision type; a posted ResidenceEvent then fills this field through onDataEvent.
            R.id.countryOfResidenceTextView ->{
                val bundle  = Bundle()
                bundle.putString("regulator", SupervisionUtil.getSupervisionName(mPresenter.cacheData?.supervisionType))
                openActivity(SelectResidenceActivity::class.java, bundle)
            }
            R.id.tvAgreement -> {
                goAgreementWeb()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the hardware back key so it follows the same path as the top back button
        // instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun goBack() {
        // After finishing, reopens OpenAccountFirstActivity unless the activity
        // ActivityManagerUtil reports as second is already one, so the user lands on the first
        // step either way.
        finish()
        //Open the account page different from the normal process
        if (ActivityManagerUtil.getInstance().getSecondActivity() !is OpenAccountFirstActivity) {
            openActivity(OpenAccountFirstActivity::class.java)
        }
    }

    override fun goNext() {
        super.goNext()
        // Values are trimmed before storing, so input made only of spaces counts as empty in the
        // checks below.
        mPresenter.detailAddress = findViewById<TextInputEditText>(R.id.fullAddressEditText).text.toString().trim()
        mPresenter.postCode = findViewById<TextInputEditText>(R.id.postalCodeEditText).text.toString().trim()
        // The radio pair maps to isTax: Yes checked gives true; No or neither checked gives false.
        mPresenter.isTax = findViewById<RadioButton>(R.id.rbYes).isChecked
        mPresenter.countryOfMainResidence = findViewById<TextView>(R.id.countryOfResidenceTextView).text.toString().trim()
        // Each empty field gets the error border and message and sets emptyText. The flag is never
        // cleared in this method, so a later complete form still depends on the text watcher
        // having reset it.
        if (TextUtils.isEmpty(mPresenter.countryOfMainResidence)){
            findViewById<TextView>(R.id.countryOfResidenceTextView).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.countryOfResidenceError).visibility = View.VISIBLE
            emptyText = true
        }
        if(TextUtils.isEmpty(mPresenter.detailAddress)){
            findViewById<TextInputEditText>(R.id.fullAddressEditText).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.fullAddressError).visibility = View.VISIBLE
            emptyText = true
        }
        if(TextUtils.isEmpty(mPresenter.postCode)){
            findViewById<TextInputEditText>(R.id.postalCodeEditText).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.postalCodeError).visibility = View.VISIBLE
            emptyText = true
        }

        if(!emptyText){
            // Saving happens only when every required field was filled on this tap or the watcher
            // has cleared the flag since.
            mPresenter.saveRealInfo()
        }
    }

    private fun initStep() {
    }
    @SuppressLint("SetTextI18n")
    override fun showRealInfo(data: RealAccountCacheObj?) {
        // Chooses the page name, SVG Step 1-2 or FSA Step 1-2, from the supervision type, then
        // logs live_page_view with it to Firebase, AppsFlyer, the logger and Adjust.
        if (SupervisionUtil.isSVGbySupervisionType(data?.supervisionType)){
            //firebase
            val bundle = Bundle()
            bundle.putString("page_name", "SVG Step 1-2")
            mFirebaseAnalytics.logEvent("live_page_view", bundle)
            //appsflyer
            AppsflyerEventUtil.getInstance().logEvent("live_page_view", bundle)
            logger.logEvent("live_page_view", bundle)
            //adjust
            Adjust.trackEvent(AdjustEvent("opx6bx").apply {
                addCallbackParameter("page_name","SVG Step 1-2")
            })
        }else{
            //firebase
            val bundle = Bundle()
            bundle.putString("page_name", "FSA Step 1-2")
            mFirebaseAnalytics.logEvent("live_page_view", bundle)
            //appsflyer
            AppsflyerEventUtil.getInstance().logEvent("live_page_view", bundle)
            logger.logEvent("live_page_view", bundle)
            //adjust
            Adjust.trackEvent(AdjustEvent("opx6bx").apply {
                addCallbackParameter("page_name","FSA Step 1-2")
            })
        }
        // Clearing first drops any earlier selection before exactly one button is checked below.
        findViewById<RadioGroup>(R.id.rgTax).clearCheck()
        //tax identification number yes or no
        if (data?.usCitizen == true){
            findViewById<RadioButton>(R.id.rbYes).isChecked = true
            findViewById<RadioButton>(R.id.rbNo).isChecked = false
        }else{
            findViewById<RadioButton>(R.id.rbYes).isChecked = false
            findViewById<RadioButton>(R.id.rbNo).isChecked = true
        }

        //full address
        findViewById<TextInputEditText>(R.id.fullAddressEditText).setText(data?.address)
        //the postal code
        findViewById<TextInputEditText>(R.id.postalCodeEditText).setText(data?.postcode)

        // The residence text is rebuilt from the last ResidenceEvent kept on the presenter rather
        // than from data, so a place chosen earlier is shown again. Missing parts fall back to
        // empty strings.
        val residenceEvent = mPresenter.selectResidenceEvent
        if (!TextUtils.isEmpty(residenceEvent?.provinceEn)){
            val countryEn = residenceEvent?.countryEn ?:""
            val provinceEn = residenceEvent?.provinceEn ?:""
            val cityEn = residenceEvent?.cityEn?:  ""
            // Repeated names are collapsed. Country, province and city all equal "A" gives "A".
            // Country and province "A" with city "B" gives "B A". Otherwise the result is "city
            // province country".
            if (countryEn == provinceEn){
                if (provinceEn == cityEn){
                    findViewById<TextView>(R.id.countryOfResidenceTextView).text = cityEn
                }else{
                    findViewById<TextView>(R.id.countryOfResidenceTextView).text = "${cityEn} ${provinceEn}"
                }
            }else{
                findViewById<TextView>(R.id.countryOfResidenceTextView).text = "${cityEn} ${provinceEn} ${countryEn}"
            }
        }
    }

    /**
     * Opens the agreement page in HtmlActivity with tradeType 9 and the cached supervision type as
     * text.
     */
    fun  goAgreementWeb(){
        val bundle = Bundle()
        bundle.putInt("tradeType", 9)
        bundle.putString("supervise_num", mPresenter.cacheData?.supervisionType.toString())
        openActivity(HtmlActivity::class.java, bundle)
    }

    /**
     * Each of these overrides just runs the default body from OpenAccountCacheContract.View,
     * naming that interface explicitly in super<>.
     */
    override fun registerRealAccountSuccess(isFast: String?) {
        super<OpenAccountCacheContract.View>.registerRealAccountSuccess(isFast)
    }

    override fun showTip() {
        super<OpenAccountCacheContract.View>.showTip()
    }

    override fun showBindDialog(textTip: String?) {
        super<OpenAccountCacheContract.View>.showBindDialog(textTip)
    }

    override fun showAddressInfo(obj: RealAccountCacheObj?) {
        super<OpenAccountCacheContract.View>.showAddressInfo(obj)
    }

    override fun showSelectData(tag: Int) {
        super<OpenAccountCacheContract.View>.showSelectData(tag)
    }

    override fun showSelectDataOld(list: MutableList<MoreAboutYouDetail>?, type: Int) {
        super<OpenAccountCacheContract.View>.showSelectDataOld(list, type)
    }

    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: ResidenceEvent) {
        // Stores the event before the emptiness check, so showRealInfo can reuse it even when this
        // event leaves the field unchanged.
        mPresenter.selectResidenceEvent = event
        // Acts on the event only when countryEn is non-empty, then applies the same
        // name-collapsing rule as showRealInfo.
        if (!TextUtils.isEmpty(event.countryEn)){
            val countryEn = event.countryEn
            val provinceEn = event.provinceEn
            val cityEn = event.cityEn
            if (countryEn == provinceEn){
                if (provinceEn == cityEn){
                    findViewById<TextView>(R.id.countryOfResidenceTextView).text = cityEn
                }else{
                    findViewById<TextView>(R.id.countryOfResidenceTextView).text = "${cityEn} ${provinceEn}"
                }
            }else{
                findViewById<TextView>(R.id.countryOfResidenceTextView).text = "${cityEn} ${provinceEn} ${countryEn}"
            }
        }
    }

    override fun onDestroy(){
        super.onDestroy()
        // Unregistering here stops EventBus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Drives the first step of opening a live account, a form for title, names, email, identification,
 * date and place of birth, and nationality, with each value shown in the views and also stored on
 * the presenter. On start the presenter loads cached real-account data and hands it back through
 * showRealInfo, which fills the form. Pickers, a date dialog, other activities and an EventBus
 * event each write one field. A shared TextWatcher restyles fields and the Next button as text
 * changes. goNext copies the inputs to the presenter, flags invalid fields and saves only when
 * none were flagged.
 */
package cn.com.valbenia.page.user.openAcountFirst

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.RegexUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.BaseWhiteDialog
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.page.common.selectNation.SelectNationActivity
import cn.com.valbenia.page.common.selectNation.bean.NationDetail
import cn.com.valbenia.page.common.selectResidence.activity.SelectResidenceActivity
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.bindEmail.BindEmailActivity
import cn.com.valbenia.page.user.openAcountSecond.bean.MoreAboutYouDetail

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.textfield.TextInputEditText

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Form screen bound to OpenAccountFirstPresenter and OpenAccountCacheModel; the presenter calls
 * back into the View methods overridden here.
 */
class OpenAccountFirstActivity : BaseFrameActivity<OpenAccountFirstPresenter, OpenAccountCacheModel>(),
    OpenAccountCacheContract.View {
    private val livingStep = 1
    /**
     * Set to true by goNext when any check fails. Only the watcher sets it back to false, once all
     * nine watched fields are non-empty, so a failed submit keeps blocking saveRealInfo until
     * then.
     */
    var emptyText = false
    /**
     * Shared by nine inputs, so every edit in any of them re-reads all nine texts rather than only
     * the changed one.
     */
    var customTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Resolves the theme colour used for the Next button text while the form is
            // incomplete.
            var typedValue = TypedValue()
            theme.resolveAttribute(R.attr.colorManageSymbolDots, typedValue, true)

            var titleText = findViewById<TextView>(R.id.titleTextView).text.toString()
            var firstNameText = findViewById<TextInputEditText>(R.id.firstNameEditText).text.toString()
            var lastNameText = findViewById<TextInputEditText>(R.id.lastNameEditText).text.toString()
            var emailText = findViewById<TextInputEditText>(R.id.emailEditText).text.toString()
            var identificationTypeText = findViewById<TextView>(R.id.identificationTypeTextView).text.toString()
            var identificationNumberText = findViewById<TextInputEditText>(R.id.identificationNumberEditText).text.toString()
            var dateOfBirthText = findViewById<TextView>(R.id.dateOfBirthTextView).text.toString()
            var placeOfBirthText = findViewById<TextView>(R.id.placeOfBirthTextView).text.toString()
            var nationalityText = findViewById<TextView>(R.id.nationalityTextView).text.toString()

            // Each filled field gets the normal background back and its error label hidden. Empty
            // fields are left as they are here, so errors appear only from goNext.
            if (!TextUtils.isEmpty(titleText)) {
                findViewById<TextView>(R.id.titleTextView).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.titleError).visibility = View.INVISIBLE
            }
            if (!TextUtils.isEmpty(firstNameText)) {
                findViewById<TextInputEditText>(R.id.firstNameEditText).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.firstNameError).visibility = View.INVISIBLE
            }

            if (!TextUtils.isEmpty(lastNameText)) {
                findViewById<TextInputEditText>(R.id.lastNameEditText).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.lastNameError).visibility = View.INVISIBLE
            }

            if (!TextUtils.isEmpty(emailText)) {
                findViewById<TextInputEditText>(R.id.emailEditText).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.emailError).visibility = View.INVISIBLE
            }

            if (!TextUtils.isEmpty(dateOfBirthText)) {
                findViewById<TextView>(R.id.dateOfBirthTextView).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.dateOfBirthError).visibility = View.INVISIBLE
            }

            if (!TextUtils.isEmpty(identificationNumberText)) {
                findViewById<TextInputEditText>(R.id.identificationNumberEditText).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.identificationNumberError).visibility = View.INVISIBLE
            }

            if (!TextUtils.isEmpty(placeOfBirthText)) {
                findViewById<TextView>(R.id.placeOfBirthTextView).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.placeOfBirthError).visibility = View.INVISIBLE
            }

            if (!TextUtils.isEmpty(identificationTypeText)) {
                findViewById<TextView>(R.id.identificationTypeTextView).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.identificationTypeError).visibility = View.INVISIBLE
            }

            if (!TextUtils.isEmpty(nationalityText)) {
                findViewById<TextView>(R.id.nationalityTextView).setBackgroundResource(R.drawable.shape_white_r28)
                findViewById<TextView>(R.id.nationalityError).visibility = View.INVISIBLE
            }

            // Compares only the displayed text. goNext instead tests the presenter's selected
            // title, ID type, place-of-birth country id and nationality id, so both can disagree,
            // for example when text was set from cached data without a selection.
            if(!TextUtils.isEmpty(titleText)
                    && !TextUtils.isEmpty(firstNameText)
                    && !TextUtils.isEmpty(lastNameText)
                    && !TextUtils.isEmpty(emailText)
                    && !TextUtils.isEmpty(dateOfBirthText)
                    && !TextUtils.isEmpty(identificationNumberText)
                    && !TextUtils.isEmpty(placeOfBirthText)
                    && !TextUtils.isEmpty(identificationTypeText)
                    && !TextUtils.isEmpty(nationalityText)){
                // Enabled look: blue background. This is also the only path that resets emptyText.
                findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(ac, R.color.blue_bfdcff))
                findViewById<TextView>(R.id.tvNext).setBackgroundResource(R.drawable.shape_mainblue_r20)
                emptyText = false
            }else{
                // Incomplete look. The button is not disabled and still calls goNext when tapped.
                findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(ac, typedValue.resourceId))
                findViewById<TextView>(R.id.tvNext).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            }
        }
    }

    /**
     * Registration here pairs with the unregister in onDestroy; onDataEvent only receives
     * ResidenceEvent while registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_acount_first_white)
        EventBus.getDefault().register(this)
    }

    override fun initParam() {
        super.initParam()
        // Reads the int extra "souce_open_acount" into the presenter. It falls back to 0 when the
        // intent or its extras are null.
        mPresenter.isFrom = intent?.let { it.extras?.getInt("souce_open_acount") } ?: 0
    }

    override fun initView() {
        super.initView()
        initStep()
        // Builds the email label by appending the star string to the email string.
        findViewById<TextView>(R.id.emailTitle).text = resources.getString(R.string.email) + resources.getString(R.string.star)
        //设置名输入框输入没有换行
        findViewById<TextInputEditText>(R.id.firstNameEditText).filters = arrayOf(inputFilter)
        //设置middle名输入框输入没有换行
        findViewById<TextInputEditText>(R.id.middleNameEditText).filters = arrayOf(inputFilter)
        //设置姓氏输入框输入没有换行
        findViewById<TextInputEditText>(R.id.lastNameEditText).filters = arrayOf(inputFilter)
        // Starts the load whose result arrives in showRealInfo to prefill the form.
        mPresenter.getRealInfo()
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.placeOfBirthTextView).setOnClickListener(this)
        findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
        findViewById<TextView>(R.id.dateOfBirthTextView).setOnClickListener(this)
        findViewById<TextView>(R.id.nationalityTextView).setOnClickListener(this)
        findViewById<TextView>(R.id.titleTextView).setOnClickListener(this)
        findViewById<TextView>(R.id.identificationTypeTextView).setOnClickListener(this)
        findViewById<ImageView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)
        // The watcher is attached after the selector click handlers, so text set later by pickers,
        // results and showRealInfo also triggers it.
        findViewById<TextView>(R.id.titleTextView).addTextChangedListener(customTextWatcher)
        findViewById<TextInputEditText>(R.id.firstNameEditText).addTextChangedListener(customTextWatcher)
        findViewById<TextInputEditText>(R.id.lastNameEditText).addTextChangedListener(customTextWatcher)
        findViewById<TextInputEditText>(R.id.emailEditText).addTextChangedListener(customTextWatcher)
        findViewById<TextView>(R.id.identificationTypeTextView).addTextChangedListener(customTextWatcher)
        findViewById<TextInputEditText>(R.id.identificationNumberEditText).addTextChangedListener(customTextWatcher)
        findViewById<TextView>(R.id.dateOfBirthTextView).addTextChangedListener(customTextWatcher)
        findViewById<TextView>(R.id.placeOfBirthTextView).addTextChangedListener(customTextWatcher)
        findViewById<TextView>(R.id.nationalityTextView).addTextChangedListener(customTextWatcher)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.getId()) {
            R.id.topBackButton -> { this.finish() }
            R.id.tvNext -> { goNext() }
            // Type 0 sends the pick to the title field; type 1 below sends it to the
            // identification type.
            R.id.titleTextView -> { showSelectDataOld(mPresenter.accountTitle, 0) }
            R.id.identificationTypeTextView -> { showSelectDataOld(mPresenter.accountIdType, 1) }
            R.id.dateOfBirthTextView -> { showSelectDateDialog() }
            // The result comes back in onActivityResult, matched on the result code.
            R.id.nationalityTextView -> { openActivity(SelectNationActivity::class.java, null, Constants.SELECT_NATION) }
            R.id.placeOfBirthTextView -> {
                val bundle = Bundle()
                bundle.putBoolean("isSelectNation", true)
                bundle.putString("title",resources.getString(R.string.please_select_your_birth))
                // The chosen place of birth comes back as a ResidenceEvent on the EventBus, not as
                // an activity result.
                openActivity(SelectResidenceActivity::class.java, bundle)
            }
            // Logs a "cs_button" event with process_name "Live_SignUp" to Firebase, AppsFlyer, the
            // logger and Adjust, then opens the customer-service chat.
            R.id.topRightbuttonNeedHelp -> {
                val bundle = Bundle()
                bundle.putString("process_name", "Live_SignUp")
                mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance().logEvent("cs_button", bundle)
                logger!!.logEvent("cs_button", bundle)
                val adjustEvent = AdjustEvent("efbv5p");
                adjustEvent.addCallbackParameter("process_name", "Live_SignUp");
                Adjust.trackEvent(adjustEvent);
                CustomServiceKt.toChatting(this)
            }
        }
    }


    private fun showSelectDateDialog(){
        val instance = Calendar.getInstance()
        // Opens on today's date and writes dd/MM/yyyy. The month from the picker is zero-based, so
        // month >= 9 means month + 1 already has two digits. Example: day 5, month 2, year 1990
        // gives "05/03/1990"; day 12, month 10 gives "12/11/1990".
        val datePickerDialog = DatePickerDialog(this,R.style.VFXDateDialogTheme,
            { _, year, month, dayOfMonth ->
                findViewById<TextView>(R.id.dateOfBirthTextView).text = (
                        if (dayOfMonth < 10) "0" else  ""
                        ) + dayOfMonth  + "/" + (
                        if (month >= 9) "" else "0"
                        )+ (month + 1) + "/" + year}, //日期选择回调
            instance.get(Calendar.YEAR),
            instance.get(Calendar.MONTH),
            instance.get(Calendar.DAY_OF_MONTH));
        // Dates after DateUtils.getAdultTime() cannot be picked.
        datePickerDialog.datePicker.maxDate = DateUtils.getAdultTime()
        datePickerDialog.show();
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches on resultCode, not requestCode, so any result returned with code SELECT_NATION
        // is treated as a nationality pick.
        if(resultCode == Constants.SELECT_NATION){
            // Stores the whole NationDetail on the presenter. goNext later checks its id, while
            // the view shows only its nationality text.
            mPresenter.selectNationData = data?.getSerializableExtra("selectNationData") as NationDetail
            findViewById<TextView>(R.id.nationalityTextView).text = mPresenter.selectNationData?.nationality

        }
    }

    //filter input: strip line breaks
    val inputFilter: InputFilter =
        InputFilter { source, start, end, dest, dstart, dend -> source.toString().replace("\n", "") }


    /**
     * 输入处理 下一步
     */
    override fun goNext(){
        // All texts are trimmed before checking, so input made only of spaces counts as empty.
        mPresenter.email = findViewById<TextInputEditText>(R.id.emailEditText).text.toString().trim()
        mPresenter.firstName = findViewById<TextInputEditText>(R.id.firstNameEditText).text.toString().trim()
        mPresenter.middleName = findViewById<TextInputEditText>(R.id.middleNameEditText).text.toString().trim()
        mPresenter.lastName = findViewById<TextInputEditText>(R.id.lastNameEditText).text.toString().trim()
        mPresenter.birth = findViewById<TextView>(R.id.dateOfBirthTextView).text.toString().trim()
        mPresenter.idNumber = findViewById<TextInputEditText>(R.id.identificationNumberEditText).text.toString().trim()
        // Title and ID type are checked by their presenter selection, set in showSelectDataOld,
        // not by the text in their views.
        if(mPresenter.selectAccountTitle == null){
            findViewById<TextView>(R.id.titleTextView).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.titleError).visibility = View.VISIBLE
            emptyText = true
        }

        if(TextUtils.isEmpty(mPresenter.firstName)){
            findViewById<TextInputEditText>(R.id.firstNameEditText).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.firstNameError).visibility = View.VISIBLE
            emptyText = true
        }

        if(TextUtils.isEmpty(mPresenter.lastName)){
            findViewById<TextInputEditText>(R.id.lastNameEditText).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.lastNameError).visibility = View.VISIBLE
            emptyText = true
        }

        // Email fails when empty or when RegexUtil.isEmail rejects it. Only this check uses a
        // format test; the others test emptiness or selection.
        if(TextUtils.isEmpty(mPresenter.email) || !RegexUtil.isEmail(mPresenter.email)){
            findViewById<TextInputEditText>(R.id.emailEditText).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.emailError).visibility = View.VISIBLE
            emptyText = true
        }

        if(mPresenter.selectAccountIdType == null){
            findViewById<TextView>(R.id.identificationTypeTextView).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.identificationTypeError).visibility = View.VISIBLE
            emptyText = true
        }

        if(TextUtils.isEmpty(mPresenter.idNumber)){
            findViewById<TextInputEditText>(R.id.identificationNumberEditText).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.identificationNumberError).visibility = View.VISIBLE
            emptyText = true
        }

        if(TextUtils.isEmpty(mPresenter.birth)){
            findViewById<TextView>(R.id.dateOfBirthTextView).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.dateOfBirthError).visibility = View.VISIBLE
            emptyText = true
        }

        // Place of birth counts as set only when the stored ResidenceEvent has a non-empty
        // countryId. A null selection gives a null id, which TextUtils.isEmpty treats as empty.
        if(TextUtils.isEmpty(mPresenter.selectPlaceOfBirth?.countryId)){
            findViewById<TextView>(R.id.placeOfBirthTextView).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.placeOfBirthError).visibility = View.VISIBLE
            emptyText = true
        }
        // Nationality is flagged only when a selection exists with id -1. A null selection makes
        // the comparison false and passes.
        if(mPresenter.selectNationData?.id == -1){
            findViewById<TextView>(R.id.nationalityTextView).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
            findViewById<TextView>(R.id.nationalityError).visibility = View.VISIBLE
            emptyText = true
        }
        // All checks run before this test, so every invalid field is marked in one pass rather
        // than stopping at the first.
        if(!emptyText){
            mPresenter.saveRealInfo()
        }
    }

    /**
     * Called with the cached account data, possibly null. Each field falls back to empty text
     * through the elvis defaults.
     */
    override fun showRealInfo(data: RealAccountCacheObj?) {
        val bundle = Bundle()
        // The supervision type picks "SVG Step 1-1" or "FSA Step 1-1" as page_name. The same test
        // is repeated for the Adjust event below.
        if(SupervisionUtil.isSVGbySupervisionType(data?.supervisionType))
            bundle.putString("page_name", "SVG Step 1-1")
        else
            bundle.putString("page_name", "FSA Step 1-1")
        mFirebaseAnalytics.logEvent("live_page_view", bundle)
        AppsflyerEventUtil.getInstance().logEvent("live_page_view", bundle)
        logger!!.logEvent("live_page_view", bundle)
        val adjustEvent = AdjustEvent("opx6bx");
        if(SupervisionUtil.isSVGbySupervisionType(data?.supervisionType))
            adjustEvent.addCallbackParameter("page_name", "SVG Step 1-1");
        else
            adjustEvent.addCallbackParameter("page_name", "FSA Step 1-1");
        Adjust.trackEvent(adjustEvent);
        findViewById<TextView>(R.id.titleTextView).text = mPresenter.selectAccountTitle?.getShowItemValue()
        // Email is editable only when updateEmail is exactly true; a null data or flag locks it.
        findViewById<TextInputEditText>(R.id.emailEditText).isEnabled = data?.updateEmail == true
        findViewById<TextInputEditText>(R.id.emailEditText).setText(data?.email ?: "")
        findViewById<TextView>(R.id.identificationTypeTextView).text = mPresenter.selectAccountIdType?.displayName
        findViewById<TextInputEditText>(R.id.identificationNumberEditText).setText(data?.idNumber ?: "")
        findViewById<TextInputEditText>(R.id.firstNameEditText).setText(data?.firstName ?: "")
        findViewById<TextInputEditText>(R.id.middleNameEditText).setText(data?.middleName ?: "")
        findViewById<TextInputEditText>(R.id.lastNameEditText).setText(data?.lastName ?: "")
        findViewById<TextView>(R.id.nationalityTextView).text = data?.nationalityName ?: ""
        findViewById<TextView>(R.id.placeOfBirthTextView).text = data?.placeOfName ?: ""

        // Turns a year-month-day dob into the day/month/year form the picker writes. Example:
        // "1990-03-05" becomes "05/03/1990". It is skipped when fewer than three parts come back.
        val dataArr = data?.dob?.split("-")
        if(dataArr!=null && dataArr.size>=3){
            findViewById<TextView>(R.id.dateOfBirthTextView).text = "${dataArr[2]}/${dataArr[1]}/${dataArr[0]}"
        }

        // Registered on each showRealInfo call, replacing any earlier listener. When focus leaves
        // the field and the trimmed text passes RegexUtil.isEmail, it asks the presenter to check
        // the email, which may end in showBindDialog.
        findViewById<TextInputEditText>(R.id.emailEditText).setOnFocusChangeListener { _, hasFocus ->
            var email = findViewById<TextInputEditText>(R.id.emailEditText).text.toString().trim()
            if(!hasFocus && RegexUtil.isEmail(email)){
                mPresenter.checkEmail(email)
            }
        }
    }



    /**
     * Runs on the main thread because it writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(obj: ResidenceEvent) {
        // Only events with an empty cityCode are stored as the place of birth, which displays
        // countryEn. Events carrying a city are ignored.
        if (TextUtils.isEmpty(obj.cityCode)){
            mPresenter.selectPlaceOfBirth = obj
            findViewById<TextView>(R.id.placeOfBirthTextView).text = obj.countryEn ?: ""
        }
    }


    /**
     * Clears the email field first. The watcher then sees it empty and restyles the Next button,
     * though the email error label is not shown.
     */
    override fun showBindDialog(email: String?) {
        super.showBindDialog(email)
        findViewById<TextInputEditText>(R.id.emailEditText).setText(null)

        // Confirming the dialog opens BindEmailActivity with the rejected email under the key
        // "email".
        BaseWhiteDialog(this).showDeleteButton(false)
            .setMsg(resources.getString(R.string.this_email_has_already_account))
            .setConfirmStr(resources.getString(R.string.cancel))
            .setConfirmStr(resources.getString(R.string.link))
            .setButtonListener {
                var bundle = Bundle().apply {
                    putString("email", email)
                }
                openActivity(BindEmailActivity::class.java, bundle)
            }
            .show()
    }

    /**
     * Shared by both list selectors. The list comes from the presenter, and type tells the
     * listener which field and selection to fill.
     */
    override fun showSelectDataOld(obj: MutableList<MoreAboutYouDetail>?, type: Int) {
        // With no list loaded yet, it asks the presenter to fetch one and returns, so no dialog
        // opens on this tap.
        if(obj == null){
            mPresenter.getListData()
            return
        }
        CommonListBeanDialog(this, 2)
            .setCommonData(obj)
            .setOnSelectListener {
                // Each pick writes the display value to the view and the object to the presenter.
                // goNext reads the object, and the watcher reads the text.
                when(type){
                    0->{
                        findViewById<TextView>(R.id.titleTextView).text = (it as MoreAboutYouDetail).getShowItemValue()
                        mPresenter.selectAccountTitle = (it as MoreAboutYouDetail)
                    }
                    1->{
                        findViewById<TextView>(R.id.identificationTypeTextView).text = (it as MoreAboutYouDetail).getShowItemValue()
                        mPresenter.selectAccountIdType = (it as MoreAboutYouDetail)
                    }
                }
            }.show()
    }

    /**
     * Opens HtmlActivity with tradeType 9 and the cached supervision type as a string.
     */
    fun goAgreementWeb(){
        var bundle = Bundle().apply {
            putInt("tradeType", 9)
            // A null cacheData makes toString() on the null-safe chain produce the text "null".
            putString("supervise_num", mPresenter.cacheData?.supervisionType.toString())
        }
        openActivity(HtmlActivity::class.java, bundle)
    }

    /**
     * Unregisters from EventBus, pairing with the register in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    private fun initStep(){

    }
}

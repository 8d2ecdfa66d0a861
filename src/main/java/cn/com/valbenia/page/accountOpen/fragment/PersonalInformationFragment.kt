/*
 * Collects a user's personal details for the first step of account opening and saves them through
 * the presenter. initView gathers the required fields and registers for EventBus events, and
 * initData asks the presenter for cached data, which updateView uses to prefill the form and
 * gender choice. Residence arrives as a ResidenceEvent and nationality as an activity result, and
 * each stores its id in a field that is sent at save time. submit validates the form, may confirm
 * the email in a dialog and then calls checkEmail. showBindDialog takes an email and an existence
 * flag, builds the step-1 request map and calls saveProcess, and saveProcessSuccess tells the host
 * activity to move on.
 */
package cn.com.valbenia.page.accountOpen.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.util.MmkvDb
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity
import cn.com.valbenia.page.accountOpen.contract.PersonalInformationContract
import cn.com.valbenia.page.accountOpen.model.PersonalInformationModel
import cn.com.valbenia.page.accountOpen.presenter.PersonalInformationPresenter
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText
import cn.com.valbenia.page.common.selectNation.SelectNationActivity
import cn.com.valbenia.page.common.selectNation.bean.NationDetail
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheData
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_personal_information.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalInformationFragment : BaseFrameFragment<PersonalInformationPresenter, PersonalInformationModel>(),
    PersonalInformationContract.View, View.OnClickListener {

    companion object {
        fun newInstance(): PersonalInformationFragment {
            var fragment = PersonalInformationFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only in initView by casting the host activity, so it is null before that.
     */
    private var accountOpenActivity: AccountOpenActivity? = null
    /**
     * Reset to true at the start of each submit; checkData and the gender check can only clear it.
     */
    private var isAllDataFinish = true
    /**
     * Fields that submit treats as required; the middle name is left out, so it may stay empty.
     */
    private var viewList: ArrayList<OpenAccountEditText> = ArrayList() // 文本框数组
    /**
     * Stays empty until selectMale runs, and submit refuses to continue while it is empty.
     */
    private var gender = ""
    /**
     * Sent as nationalityId on save; it becomes "0" when a picked nation has no id and "-1" when
     * the cache has none.
     */
    private var nationalityId: String = ""
    private var countryId: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personal_information,container,false)
    }

    override fun initView() {
        super.initView()
        // Paired with the unregister call in onDestroy, so events keep arriving until the fragment
        // is destroyed.
        EventBus.getDefault().register(this)

        // Throws ClassCastException if the fragment is hosted by any other activity.
        accountOpenActivity = activity as AccountOpenActivity

        viewList.add(et_first_name)
        viewList.add(et_last_name)
        viewList.add(et_date_of_birth)
        viewList.add(et_email_address)
        viewList.add(et_country_of_residence)
        viewList.add(et_nationality)
    }

    override fun initData() {
        super.initData()
        mPresenter.getRealInfo()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the email field is locked again whenever this flag is set, on
        // top of the lock updateView applies for a cached email.
        if (Constants.IS_IN_LV1_TWO_THREE){
            et_email_address.setNotCanEdit()
        }
    }

    override fun initListener() {
        super.initListener()
        tv_confirm.setOnClickListener(this)
        tv_female.setOnClickListener(this)
        tv_male.setOnClickListener(this)

        et_date_of_birth.onClick {
            showSelectDateDialog()
        }

        et_nationality.onClick {
            openActivity(SelectNationActivity::class.java, null, Constants.SELECT_NATION)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id) {
            R.id.tv_confirm -> {
                submit()
            }
            R.id.tv_female -> {
                selectMale(0)
            }
            R.id.tv_male -> {
                selectMale(1)
            }
        }
    }

    /**
     * Ignored when countryEn is empty. Otherwise repeated names collapse: country and province "A"
     * with city "B" gives "B A", all three "A" gives "A", and three different names give "city
     * province country".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: ResidenceEvent) {
        if (!TextUtils.isEmpty(event.countryEn)) {
            countryId = event.countryId ?: ""
            val countryEn = event.countryEn
            val provinceEn = event.provinceEn
            val cityEn = event.cityEn
            if (countryEn == provinceEn) {
                if (provinceEn == cityEn) {
                    et_country_of_residence.setText(cityEn ?: "")
                } else {
                    et_country_of_residence.setText("$cityEn $provinceEn")
                }
            } else {
                et_country_of_residence.setText("$cityEn $provinceEn $countryEn")
            }
        }
    }

    private fun showSelectDateDialog() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)//获取年月日
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The picker's month is zero-based, so m is padded while below 9 (m=2 gives "03", m=9
        // gives "10"), and a day below 10 is padded (d=7 gives "07").
        val mPickDialog = DatePickerDialog(getAc() as Context,R.style.VFXDateDialogTheme,(DatePickerDialog.OnDateSetListener { view, y, m, d ->
            et_date_of_birth.setText("$y-${if (m<9) "0" else ""}${m + 1}-${if (d>=10) "" else "0"}$d")
        }), year, month, day)
        // The latest date the user can pick comes from DateUtils.getAdultTime().
        mPickDialog.datePicker.maxDate = DateUtils.getAdultTime()
        mPickDialog.show()
    }

    private fun submit() {
        isAllDataFinish = true
        // forEach checks every field rather than stopping at the first empty one, so all missing
        // fields show their error at once.
        viewList.forEach {
            checkData(it)
        }
        if (gender.isEmpty()){
            isAllDataFinish = false
            tv_male_error.visibility = View.VISIBLE
        }else{
            tv_male_error.visibility = View.INVISIBLE
        }
        if (!isAllDataFinish) return
        val email = et_email_address.text()

        // When the email is still editable, the user must confirm it in a dialog whose confirm
        // button runs checkEmail; a locked email is checked directly.
        if (et_email_address.getEditState()){
            BaseDialog(getAc() as Context, 80).setTitle(getString(R.string.email_confirmation))
                .setIcon(R.drawable.ic_exclamation_blue)
                .setMsg(getString(R.string.please_ensure_that_your_email_is_correct_) + "\n" + email)
                .setConfirmStr(getString(R.string.confirm))
                .setCancelStr(getString(R.string.edit))
                .singleButton(false).setButtonListener {
                    mPresenter.checkEmail(email)
                }.show()
        }else{
            mPresenter.checkEmail(email)
        }
    }

    private fun checkData(field: OpenAccountEditText) {
        // Text is tested with isEmpty, so a field holding only spaces counts as filled.
        val isEmpty = field.text().isEmpty()
        if (isEmpty) {
            val text = getString(R.string.this_field_is_required)
            // An empty message clears the field's error in the else branch, so each submit
            // replaces the previous state.
            field.setSubmitEmpty(text)
            isAllDataFinish = false
        } else {
            field.setSubmitEmpty("")
        }
    }

    /**
     * Only 0 selects Female; any other value selects Male and swaps both highlight drawables and
     * check icons.
     */
    private fun selectMale(type: Int) {
        if (type == 0) {
            tv_female.setBackgroundResource(R.drawable.shape_002459_006bffline_r20)
            iv_female.visibility = View.VISIBLE
            tv_male.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            iv_male.visibility = View.INVISIBLE
            gender = "Female"
        } else {
            tv_female.setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
            iv_female.visibility = View.INVISIBLE
            tv_male.setBackgroundResource(R.drawable.shape_002459_006bffline_r20)
            iv_male.visibility = View.VISIBLE
            gender = "Male"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode) {
            Constants.SELECT_NATION -> {
                var resultData = data?.getSerializableExtra("selectNationData") as NationDetail

                et_nationality.setText(resultData.nationality?:"")
                // A missing id becomes "0".
                nationalityId = (resultData.id ?: 0).toString()
            }
        }
    }

    /**
     * With null data every field is cleared, nationalityId becomes "-1" and countryId becomes
     * empty.
     */
    override fun updateView(realInfo: RealAccountCacheData?) {
        et_country_of_residence.setText(realInfo?.obj?.countryName ?:"")
        et_first_name.setText(realInfo?.obj?.firstName ?:"")
        et_middle_name.setText(realInfo?.obj?.middleName ?:"")
        et_last_name.setText(realInfo?.obj?.lastName ?:"")
        et_date_of_birth.setText(realInfo?.obj?.dob ?:"")
        et_nationality.setText(realInfo?.obj?.nationalityName ?:"")
        val oldEmail = realInfo?.obj?.email
        // A cached email is shown but locked, so the user cannot change it.
        if (!oldEmail.isNullOrEmpty()){
            et_email_address.setText(oldEmail)
            et_email_address.setNotCanEdit()
        }
        nationalityId = (realInfo?.obj?.nationalityId ?: -1).toString()
        countryId = realInfo?.obj?.countryId ?:""
        AppsFlyerBuryPoint.send("register_live_page_view", hashMapOf("Page_name" to "${realInfo?.obj?.supervisionName}-Lvl1-1"))
        // A null supervisionType is saved as the string "null", because Kotlin's toString on a
        // null receiver returns that.
        MmkvDb.getInstance().saveString(Constants.SUPERVISE_NUM,realInfo?.obj?.supervisionType.toString())
        // Only the exact strings "Male" or "Female" set a selection; anything else leaves gender
        // empty, so submit will ask for it.
        val genderCache = realInfo?.obj?.gender
        if (genderCache == "Male"){
            selectMale(1)
        }else if(genderCache == "Female"){
            selectMale(0)
        }
    }

    override fun saveProcessSuccess() {
        accountOpenActivity?.jumpToOtherFragment(1)
    }

    override fun showBindDialog(email: String?,isExist: Boolean) {
        // An email that already exists stops here with a toast, and nothing is saved.
        if (isExist){
            ToastUtils.showToast(getString(R.string.this_email_is_already_registered))
            return
        }
        // 发送请求
        var map = HashMap<String, Any>()
        // The login token is read from the stored user info at send time.
        map["token"] = DbManager.getInstance().userInfo.loginToken
        map["step"] = "1"
        map["openAccountMethod"] = "1"
        map["firstName"] = et_first_name.text()
        map["middleName"] = et_middle_name.text()
        map["lastName"] = et_last_name.text()
        // Uses the email passed in instead of re-reading the field, falling back to empty when
        // null.
        map["email"] = email?:""
        map["nationalityId"] = nationalityId
        map["countryId"] = countryId
        // A picked date is in year-month-day form with padding; a cached dob is sent exactly as it
        // was loaded.
        map["dob"] = et_date_of_birth.text()
        map["gender"] = gender

        mPresenter.saveProcess(map)
    }
}

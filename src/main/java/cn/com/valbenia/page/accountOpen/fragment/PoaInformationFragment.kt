/*
 * Drives the proof-of-address form inside ProofAddressActivity, which it assumes is its host.
 * initData asks the presenter for cached account data, which arrives in updateView; that prefills
 * the fields, sets countryId and poaType, and then requests the POA type list. getItemValueSuccess
 * fills the dialog options and shows the cached type's name. The city comes back from
 * SelectResidenceActivity as a ResidenceEvent over EventBus, and the POA type comes from a list
 * dialog. On confirm, submit checks the required fields, builds the request map, passes it to the
 * host and moves the host to fragment 1.
 */
package cn.com.valbenia.page.accountOpen.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.page.accountOpen.activity.ProofAddressActivity
import cn.com.valbenia.page.accountOpen.bean.AccoSelectBean
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.ItemSelectTypeBean
import cn.com.valbenia.page.accountOpen.contract.PoaInformationContract
import cn.com.valbenia.page.accountOpen.model.PoaInformationModel
import cn.com.valbenia.page.accountOpen.presenter.PoaInformationPresenter
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText
import cn.com.valbenia.page.common.selectResidence.activity.SelectResidenceActivity
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj

import kotlinx.android.synthetic.main.fragment_poa_information.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开户-验证地址-1、POA凭证
 */
class PoaInformationFragment: BaseFrameFragment<PoaInformationPresenter, PoaInformationModel>(),
    PoaInformationContract.View {

    companion object {
        fun newInstance(): PoaInformationFragment {
            val fragment = PoaInformationFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in initView by an unchecked cast, so any other host activity throws a ClassCastException
     * there.
     */
    private var proofAddressActivity: ProofAddressActivity ?= null
    /**
     * Options for the POA type dialog, rebuilt on each getItemValueSuccess.
     */
    private val certificateList= ArrayList<ItemSelectTypeBean>()
    private var countryId: String ?= null
    /**
     * POA type id held as a string so it can be compared with the list item ids in
     * getItemValueSuccess.
     */
    private var poaType: String ?= null
    /**
     * Fields that must be non-empty, checked one by one by checkData; the address field has its
     * own check in submit.
     */
    private val commonViewList = ArrayList<OpenAccountEditText>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_poa_information, container, false)
    }

    override fun initView() {
        super.initView()
        // Paired with the unregister in onDestroy, so residence events keep arriving while the
        // view is rebuilt.
        EventBus.getDefault().register(this)
        proofAddressActivity = activity as ProofAddressActivity
        commonViewList.add(et_city_of_residence)
        commonViewList.add(et_poa_certificate)
    }

    override fun initData() {
        super.initData()
        mPresenter.getRealInfo()
    }

    override fun initListener() {
        super.initListener()
        tv_confirm.setOnClickListener(this)
        et_city_of_residence.onClick {
            val bundle = Bundle()
            bundle.putString("regulator", "")
            openActivity(SelectResidenceActivity::class.java, bundle)
        }
        et_poa_certificate.onClick {
            showProofAddressSelect()
        }
        et_address.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only clears the error once text is present; deleting the text again does not
                // bring the error back until the next submit.
                if ((s?.length ?: 0) > 0) {
                    tvAddressError.visibility = View.INVISIBLE
                    et_address.setBackgroundResource(R.drawable.shape_002459_fdfeff_20_corner)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Page name is the host's buryPointMsg plus "-Lvl3-1"; with no host the template renders
        // "null-Lvl3-1".
        AppsFlyerBuryPoint.send("register_live_page_view", hashMapOf("Page_name" to "${proofAddressActivity?.buryPointMsg}-Lvl3-1"))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id) {
            R.id.tv_confirm -> {
                submit()
            }
        }
    }

    /**
     * The picked place replaces the shown city and the countryId set in updateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: ResidenceEvent) {
        val countryEn = event.countryEn
        if (!countryEn.isNullOrEmpty()) {
            countryId = event.countryId
            val province = event.provinceEn
            val city = event.cityEn
            // Drops repeated place names: country A, province A, city A shows "A"; A, A, C shows
            // "C A"; A, B, C shows "C B A".
            if (countryEn == province) {
                if (province == city) {
                    et_city_of_residence.setText(city)
                } else {
                    et_city_of_residence.setText(city + " " + province)
                }
            } else {
                et_city_of_residence.setText(city + " " + province + " " + countryEn)
            }
        }
    }

    private fun submit() {
        // Reset first, so that only the checks below can clear it for this attempt.
        isAllDataFinish = true
        for (et in commonViewList) {
            checkData(et)
        }
        // Trimmed, so an address made only of spaces counts as empty.
        if (et_address.text.trim().isEmpty()) {
            isAllDataFinish = false
            tvAddressError.visibility = View.VISIBLE
            et_address.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
        }
        if (!isAllDataFinish) return
        val map = hashMapOf<String, Any>()
        map["token"] = DbManager.getInstance().userInfo.loginToken
        map["step"] = "5"
        map["openAccountMethod"] = "1"
        map["type"] = "2"
        // countryId is null only if neither updateView nor a residence event has set it, and then
        // it is sent as an empty string.
        map["countryId"] = countryId ?: ""
        map["suburb"] = et_city_of_residence.text()
        map["address"] = et_address.text.toString().trim()
        map["poaType"] = poaType ?: ""
        proofAddressActivity?.setMapData(map)
        // Sends the host to its fragment at index 1 once the map is stored.
        proofAddressActivity?.jumpToOtherFragment(1)
    }

    private fun showProofAddressSelect() {
        // activity!! throws if the fragment is detached when the dialog is opened.
        CommonListBeanDialog(activity!!, 2).setCommonData(certificateList)
            .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                override fun onSelect(select: Any) {
                    val item = select as ItemSelectTypeBean
                    et_poa_certificate.setText(item.getShowItemValue())
                    // A picked item with a null id clears poaType to an empty string.
                    poaType = item.id ?: ""
                }
            })
            .show()
    }

    /**
     * Shared by submit and checkData: checkData only ever sets it to false, and submit resets it
     * to true.
     */
    private var isAllDataFinish = true
    private fun checkData(et: OpenAccountEditText) {
        if (et.text().isEmpty()) {
            et.setSubmitEmpty(getString(R.string.this_field_is_required))
            isAllDataFinish = false
        } else {
            // An empty message clears any earlier required-field error on this field.
            et.setSubmitEmpty("")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun updateView(data: RealAccountCacheObj?) {
        et_nationality.setText(data?.nationalityName ?: "")
        et_country_of_residence.setText(data?.countryName ?: "")
        et_city_of_residence.setText(data?.suburb ?: "")
        et_address.setText(data?.address ?: "")
        countryId = data?.countryId
        // With no cached type this becomes "0", so submit sends "0" instead of an empty string.
        poaType = (data?.poaType ?: 0).toString()
        // Called only after poaType is set, so getItemValueSuccess can match the cached type
        // against the list.
        mPresenter.getItemValue()
    }

    override fun getItemValueSuccess(data: BaseAccountBean<AccoSelectBean>) {
        // Clearing first keeps the options from being duplicated if the list loads again.
        if (certificateList.isNotEmpty()) {
            certificateList.clear()
        }
        val array = data.data?.obj?.accountPoaTypeList
        if (array != null) {
            for (item in array) {
                certificateList.add(ItemSelectTypeBean(item.id.toString(), item.valueName, item.displayName))
                // Matches by the string form of the id: a cached poaType of 3 only matches an item
                // whose id is 3.
                if (item.id.toString() == poaType) {
                    et_poa_certificate.setText(item.displayName ?: "")
                }
            }
        }
    }
}

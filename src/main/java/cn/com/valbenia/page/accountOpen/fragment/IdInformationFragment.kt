/*
 * Collects and submits identity details for an account-opening step. initData asks the presenter
 * for cached account info, and updateView uses it to fill the name, nationality and ID fields,
 * keep the ids and special-country flag, and then request the ID type options. getItemValueSuccess
 * fills the picker list and shows the label of the cached type. typeId "1" combined with
 * isSpecialCountry 1 both shows the street address block and makes it required. submit validates
 * the fields, builds a request map, passes it to the host activity, and then either saves through
 * the presenter or moves the host straight to fragment 1.
 */
package cn.com.valbenia.page.accountOpen.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.page.accountOpen.activity.ProofOfIdentityActivity
import cn.com.valbenia.page.accountOpen.bean.AccoSelectBean
import cn.com.valbenia.page.accountOpen.bean.AccoSelectItem
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.ItemSelectTypeBean
import cn.com.valbenia.page.accountOpen.contract.IdInformationContract
import cn.com.valbenia.page.accountOpen.model.IdInformationModel
import cn.com.valbenia.page.accountOpen.presenter.IdInformationPresenter
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj

class IdInformationFragment : BaseFrameFragment<IdInformationPresenter, IdInformationModel>(), IdInformationContract.View {
    private var proofOfIdentityActivity: ProofOfIdentityActivity? = null
    /**
     * Reset to true at the start of each submit and cleared by any failed check; it is read only
     * after every check has run, so all empty fields show their errors together.
     */
    private var isAllDataFinish = true
    /**
     * Taken from the cached specialCountry, or 0 when there is none. Together with typeId "1", a
     * value of 1 turns on the address block and poiMethod "1", and a value of 2 gives poiMethod
     * "2".
     */
    private var isSpecialCountry = 0
    /**
     * ID type and serial number fields, checked on every submit.
     */
    private val commonViewList: ArrayList<OpenAccountEditText> = ArrayList()
    /**
     * Street number, postcode, suburb and state fields, checked only when poiMethod is "1".
     */
    private val specialViewList: ArrayList<OpenAccountEditText> = ArrayList()
    private val idTypeList: ArrayList<ItemSelectTypeBean> = ArrayList()
    private var idType: ItemSelectTypeBean? = null
    private var nationalityId = ""
    private var countryId = ""
    /**
     * Kept as a string because every branch compares it with "1" and it is sent as idType.
     */
    private var typeId = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_id_information, container, false)
    }

    override fun initView() {
        super.initView()
        // The unchecked cast means any host other than ProofOfIdentityActivity throws
        // ClassCastException here.
        proofOfIdentityActivity = activity as ProofOfIdentityActivity
        commonViewList.add(requireView().findViewById(R.id.et_id_type))
        commonViewList.add(requireView().findViewById(R.id.et_id_serial_number))
        specialViewList.add(requireView().findViewById(R.id.et_street_number))
        specialViewList.add(requireView().findViewById(R.id.et_postcode))
        specialViewList.add(requireView().findViewById(R.id.et_suburb))
        specialViewList.add(requireView().findViewById(R.id.et_state))
    }

    override fun initData() {
        super.initData()
        // Starts the load chain: the cached info arrives in updateView, which then requests the ID
        // type list.
        mPresenter.getRealInfo()
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        requireView().findViewById<OpenAccountEditText>(R.id.et_id_type).onClick {
            showIdTypeSelect()
        }
        requireView().findViewById<EditText>(R.id.et_address).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Typing any character clears the address error. Deleting the text does not bring the
            // error back; only submit sets it.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    requireView().findViewById<TextView>(R.id.tvAddressError).visibility = View.INVISIBLE
                    requireView().findViewById<EditText>(R.id.et_address).setBackgroundResource(R.drawable.shape_002459_fdfeff_20_corner)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val params = hashMapOf<String, Any>()
        // The activity's buryPointMsg is the prefix of the page name; with a null activity the
        // string template writes "null" in its place.
        params["Page_name"] = "${proofOfIdentityActivity?.buryPointMsg}-Lvl2-1"
        AppsFlyerBuryPoint.send("register_live_page_view", params)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id) {
            R.id.tv_confirm -> {
                submit()
            }
        }
    }

    private fun showIdTypeSelect() {
        // The options come from idTypeList, so the list is empty until getItemValueSuccess has
        // run.
        CommonListBeanDialog(activity as Context, 2).setCommonData(idTypeList).setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
            override fun onSelect(select: Any) {
                idType = select as ItemSelectTypeBean
                requireView().findViewById<OpenAccountEditText>(R.id.et_id_type).setText(idType?.getShowItemValue().ifNull())
                typeId = idType?.id.ifNull()
                // This only changes visibility; hidden fields keep their values, but submit sends
                // them only under this same condition.
                if (typeId == "1" && isSpecialCountry == 1) {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_street_number).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_street_number).visibility = View.GONE
                }
            }
        }).show()
    }

    private fun submit() {
        isAllDataFinish = true
        // Worked cases: typeId "1" with isSpecialCountry 2 gives "2", typeId "1" with 1 gives "1",
        // and any other type or flag gives "3".
        val poi_method = if (typeId == "1" && isSpecialCountry == 2) {
            "2"
        } else if (typeId == "1" && isSpecialCountry == 1) {
            "1"
        } else {
            "3"
        }

        for (e in commonViewList) {
            checkData(e)
        }
        // The address block is required only for method "1", which matches the case where it is
        // visible.
        if (poi_method == "1") {
            for (e in specialViewList) {
                checkData(e)
            }
            // The free-text address must not be blank, which is stricter than checkData's isEmpty
            // test on the other fields.
            if (requireView().findViewById<EditText>(R.id.et_address).text.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.tvAddressError).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.et_address).setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20)
                isAllDataFinish = false
            } else {
                requireView().findViewById<TextView>(R.id.tvAddressError).visibility = View.INVISIBLE
                requireView().findViewById<EditText>(R.id.et_address).setBackgroundResource(R.drawable.shape_002459_fdfeff_20_corner)
            }
        }
        // Returning only after all checks means every missing field is marked in one pass.
        if (!isAllDataFinish) {
            return
        }

        val map = HashMap<String, Any>()
        // The login token comes from the locally stored user info.
        map["token"] = DbManager.getInstance().userInfo.loginToken
        map["step"] = "5"
        map["openAccountMethod"] = "1"
        map["type"] = "1"
        map["poiMethod"] = poi_method
        map["firstName"] = requireView().findViewById<OpenAccountEditText>(R.id.et_first_name).text()
        map["middleName"] = requireView().findViewById<OpenAccountEditText>(R.id.et_middle_name).text()
        map["lastName"] = requireView().findViewById<OpenAccountEditText>(R.id.et_last_name).text()
        map["nationalityId"] = nationalityId
        map["countryId"] = countryId
        map["idType"] = typeId
        map["idNumber"] = requireView().findViewById<OpenAccountEditText>(R.id.et_id_serial_number).text()
        // This condition is the same as poi_method == "1", so the address fields are sent only
        // when they were validated.
        if (typeId == "1" && isSpecialCountry == 1) {
            map["streetNumber"] = requireView().findViewById<OpenAccountEditText>(R.id.et_street_number).text()
            map["postcode"] = requireView().findViewById<OpenAccountEditText>(R.id.et_postcode).text()
            map["state"] = requireView().findViewById<OpenAccountEditText>(R.id.et_state).text()
            map["suburb"] = requireView().findViewById<OpenAccountEditText>(R.id.et_suburb).text()
            map["streetName"] = requireView().findViewById<EditText>(R.id.et_address).text.toString().trim()
        }
        // The host receives the map on both paths, before any save call or fragment change.
        proofOfIdentityActivity?.setMapData(map)
        // Method "3" skips the save call and goes straight to fragment 1; for the other methods,
        // saveProcessSuccess chooses the next fragment.
        if (poi_method != "3") {
            mPresenter.saveProcess(map)
        } else {
            proofOfIdentityActivity?.jumpToOtherFragment(1)
        }

    }

    private fun checkData(et: OpenAccountEditText) {
        // Whatever text() returns is tested with isEmpty, so the result depends on how
        // OpenAccountEditText reports its content.
        if (et.text().isEmpty()) {
            val error = getString(R.string.this_field_is_required)
            et.setSubmitEmpty(error)
            isAllDataFinish = false
        } else {
            et.setSubmitEmpty("")
        }
    }

    private fun convert(obj: AccoSelectItem?): ItemSelectTypeBean {
        val itemSelectTypeBean = ItemSelectTypeBean()
        // A null item yields the id string "null", because toString is called on a null receiver.
        itemSelectTypeBean.id = obj?.id.toString()
        itemSelectTypeBean.valueName = obj?.valueName.ifNull()
        itemSelectTypeBean.displayName = obj?.displayName.ifNull()
        return itemSelectTypeBean
    }

    override fun updateView(realCacheInfo: RealAccountCacheObj?) {
        // With no cache, the fallbacks give isSpecialCountry 0, nationalityId "0" and typeId "0".
        // The address block then stays hidden, and submit uses poiMethod "3" unless a type is
        // chosen.
        isSpecialCountry = realCacheInfo?.specialCountry ?: 0
        requireView().findViewById<OpenAccountEditText>(R.id.et_first_name).setText(realCacheInfo?.firstName ?: "")
        requireView().findViewById<OpenAccountEditText>(R.id.et_middle_name).setText(realCacheInfo?.middleName ?: "")
        requireView().findViewById<OpenAccountEditText>(R.id.et_last_name).setText(realCacheInfo?.lastName ?: "")
        requireView().findViewById<OpenAccountEditText>(R.id.et_nationality).setText(realCacheInfo?.nationalityName ?: "")
        nationalityId = (realCacheInfo?.nationalityId ?: 0).toString()
        countryId = realCacheInfo?.countryId ?: ""
        typeId = (realCacheInfo?.idType ?: 0).toString()
        requireView().findViewById<OpenAccountEditText>(R.id.et_id_serial_number).setText(realCacheInfo?.idNumber ?: "")
        // The stored address is restored only when the block applies, mirroring the condition used
        // in the picker and in submit.
        if (typeId == "1" && isSpecialCountry == 1) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_street_number).visibility = View.VISIBLE
            requireView().findViewById<OpenAccountEditText>(R.id.et_street_number).setText(realCacheInfo?.streetNumber ?: "")
            requireView().findViewById<OpenAccountEditText>(R.id.et_postcode).setText(realCacheInfo?.postcode ?: "")
            requireView().findViewById<OpenAccountEditText>(R.id.et_state).setText(realCacheInfo?.state ?: "")
            requireView().findViewById<OpenAccountEditText>(R.id.et_suburb).setText(realCacheInfo?.suburb ?: "")
            requireView().findViewById<EditText>(R.id.et_address).setText(realCacheInfo?.streetName ?: "")
        }

        // This runs after typeId is set so getItemValueSuccess can match the cached type and show
        // its label.
        mPresenter.getItemValue()

    }

    override fun saveProcessSuccess(isRepeat: Boolean) {
        // A repeat save sends the host to fragment 2, a first save to fragment 1.
        proofOfIdentityActivity?.jumpToOtherFragment(if (isRepeat) { 2 } else { 1 })
    }

    override fun getItemValueSuccess(baseAccountBean: BaseAccountBean<AccoSelectBean>) {
        // The list is cleared before it is refilled, so repeated loads do not duplicate options in
        // the picker.
        if (idTypeList.isNotEmpty()) {
            idTypeList.clear()
        }
        baseAccountBean.data?.obj?.accountIdTypeList?.forEach {
            idTypeList.add(ItemSelectTypeBean(it.id.toString(), it.valueName, it.displayName))

            // The field gets a label only if some option's id string equals typeId; a fallback
            // typeId of "0" matches only an option whose id is 0.
            if (typeId == it.id.toString()) {
                idType = convert(it)
                requireView().findViewById<OpenAccountEditText>(R.id.et_id_type).setText(idType?.getShowItemValue().ifNull())
            }

        }
    }

    companion object {
        fun newInstance(): IdInformationFragment {
            // The fragment takes no arguments; the bundle is attached empty.
            val args = Bundle()

            val fragment = IdInformationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

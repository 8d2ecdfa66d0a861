package cn.com.torrovo.page.login.viewmodel.activity

import androidx.lifecycle.LiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import unnamed.AppLiveData
import unnamed.AppStateHolder

/**
 * The phone step of sign-up: holds the request the flow fills in and the dialling code shown
 * beside the phone field (areaCodeLiveData, as "+61").
 */
open class SignUpAsicViewModel : BaseViewModel() {

    var signUpRequestBean: SignUpRequestBean? = null

    private val _areaCodeLiveData = AppLiveData<String>()
    val areaCodeLiveData: LiveData<String> = _areaCodeLiveData

    /** Keeps a dialling code the request already holds, else the app's default (Australia). */
    fun setDefaultAreaCode() {
        val bean = signUpRequestBean ?: return
        if (bean.areaCode.isNullOrEmpty()) {
            bean.areaCode = AppStateHolder.defaultTelCode()
            bean.phoneCountryCode = "AU"
        }
        _areaCodeLiveData.value = "+" + bean.areaCode
    }

    /** The country picked on the area-code screen. */
    fun setAreaCodeData(detail: SelectCountryNumberObjDetail) {
        signUpRequestBean?.areaCode = detail.countryNum
        signUpRequestBean?.phoneCountryCode = detail.countryCode
        _areaCodeLiveData.value = "+" + detail.countryNum
    }
}

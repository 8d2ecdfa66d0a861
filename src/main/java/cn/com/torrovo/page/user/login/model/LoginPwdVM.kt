/*
 * Holds the login screen's state in observable StateLiveData fields. Each setter only writes the
 * value it is given, including null, into one field, and hideBottomView only ever posts true.
 */
package cn.com.torrovo.page.user.login.model

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import unnamed.StateLiveData

class LoginPwdVM : BaseViewModel() {

    val mobileLiveData = StateLiveData<String?>()
    val areaCodeLiveData = StateLiveData<String?>()


    /**
     * Nothing in this class sets the flag back to false, so observers get it as a one-way signal.
     */
    fun hideBottomView(){
        hideBottomViewLiveData.value = true
    }

    val hintStrLiveData = StateLiveData<String?>()
    val hintStrColorLiveData = StateLiveData<Int?>()
    val nextStrLiveData = StateLiveData<String?>()

    val hideBottomViewLiveData = StateLiveData<Boolean>()


    fun setAreaCode(areaNum: String?) {
        areaCodeLiveData.value = areaNum
    }

    fun setHintStr(hintStr: String?) {
        hintStrLiveData.value = hintStr
    }

    fun setHintStrColor(hintStrColor: Int?) {
        hintStrColorLiveData.value = hintStrColor
    }

    fun setMobile(mobile: String?) {
        mobileLiveData.value = mobile
    }

    fun setNextStr(nextStr: String?) {
        nextStrLiveData.value = nextStr
    }
}

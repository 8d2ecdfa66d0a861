package cn.com.torrovo.profile.activity.authentication

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.account.AuditStatusData

/**
 * Shared by the verification centre's level pages (AccountVerificationFragment,
 * AddressVerificationFragment) through their activity: the user's audit status, and whether the
 * level 1 "verify now" button is on screen (the later levels' buttons stay hidden while it is).
 */
class AuthViewModel : BaseViewModel() {

    val accountStatusLiveData = MutableLiveData<AuditStatusData.Obj?>()

    var isLv1VerifyNowShow: Boolean = false
}

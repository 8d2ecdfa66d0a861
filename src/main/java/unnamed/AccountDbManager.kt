package unnamed

import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserEmailHistory
import cn.com.valbenia.common.greendao.dbUtils.UserPhoneHistory

/** The accounts signed in with, kept in the older login's history tables (DbManager) that its account field offers. */
class AccountDbManager private constructor() {

    fun savePhoneAccount(bean: PhoneAccountBean) =
        DbManager.getInstance().saveUserPhoneHistory(UserPhoneHistory().apply { phoneNumber = bean.phone })

    fun saveEmailAccount(bean: EmailAccountBean) =
        DbManager.getInstance().saveUserEmailHistory(UserEmailHistory().apply { email = bean.email })

    companion object {
        private val instance = AccountDbManager()

        @JvmStatic
        fun getInstance(): AccountDbManager = instance
    }
}

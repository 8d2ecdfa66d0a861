package cn.com.valbenia.page.setting.bean

import cn.com.valbenia.common.base.BaseBean

/**
 * The newest app version (apk/checkVersion). obj.id 1 means the installed version is current;
 * otherwise forceFlag, versionName, dlPath and introduction describe the update.
 */
class AppVersionBean(val data: Data = Data()) : BaseBean() {
    data class Data(val obj: Obj = Obj())

    data class Obj(
        val id: Int = 0,
        val forceFlag: Int = 0,
        val versionName: String = "",
        val dlPath: String = "",
        val introduction: String? = null
    )
}

package cn.com.valbenia.page.setting.bean

import cn.com.valbenia.common.base.BaseBean

/**
 * Answer of the app version check (data.obj).
 */
class AppVersionBean(val data: AppVersionDataBean = AppVersionDataBean()) : BaseBean()

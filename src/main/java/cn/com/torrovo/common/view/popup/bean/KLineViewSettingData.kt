package cn.com.torrovo.common.view.popup.bean

import unnamed.KlineIndicator

/** The K-line's view settings: each indicator's parameters (klineSetting), the defaults until the user changes one. */
class KLineViewSettingData(val klineSetting: HashMap<KlineIndicator, Any> = HashMap()) {

    companion object {
        @JvmStatic
        fun getUserData(): KLineViewSettingData = KLineViewSettingData()
    }
}

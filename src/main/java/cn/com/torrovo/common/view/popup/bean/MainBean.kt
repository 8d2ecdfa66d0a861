package cn.com.torrovo.common.view.popup.bean

import unnamed.KlineIndicator

/** One indicator entry of the K-line's indicator list: a main-chart overlay or a sub-pane. */
data class MainBean(val mainType: KlineIndicator)

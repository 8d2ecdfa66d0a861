package cn.com.torrovo.trade.model

import androidx.lifecycle.ViewModel

/**
 * The K-line screen's shared state that its pages read: the symbol it shows.
 */
class KLineViewModel : ViewModel() {
    var symbol: String = ""
}

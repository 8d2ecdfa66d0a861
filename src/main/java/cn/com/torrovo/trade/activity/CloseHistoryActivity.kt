/*
 * Specializes the close-history screen by supplying its header binding. It is inflated from
 * CloseHistoryBinding against listContainer without attaching, and lazily, so inflation waits
 * until first access.
 */
package cn.com.torrovo.trade.activity

import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.trade.model.CloseHistoryViewModel
import unnamed.ActivityCloseHistoryBinding
import unnamed.CloseHistoryBinding

class CloseHistoryActivity : CloseHistoryActivityMain<ActivityCloseHistoryBinding, CloseHistoryViewModel>() {
    private val redBackgroundDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.draw_shape_c1ff44040_r6) }
    private val historyHeaderBinding by lazy {
        CloseHistoryBinding.inflate(layoutInflater, binding.listContainer, false)
    }

    override val headerBinding: CloseHistoryBinding get() = historyHeaderBinding
}

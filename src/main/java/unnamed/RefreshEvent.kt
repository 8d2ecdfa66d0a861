package unnamed

import com.scwang.smart.refresh.layout.api.RefreshLayout

/** The refresh layout a pull-to-refresh listener is handed. */
typealias RefreshEvent = RefreshLayout

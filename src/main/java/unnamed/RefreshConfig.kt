package unnamed

import android.content.Context
import cn.com.torrovo.R
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * Texts of the pull-to-refresh header and footer, read from the context the SmartRefreshLayout
 * creators get, so they follow the app's current language.
 */
object RefreshConfig {

    /** HytechClassicHeader takes its art and texts from its own layout: nothing global to set. */
    @JvmStatic
    fun initHeader(context: Context) {
    }

    @JvmStatic
    fun initFooter(context: Context) {
        ClassicsFooter.REFRESH_FOOTER_PULLING = context.getString(R.string.srl_footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = context.getString(R.string.srl_footer_release)
        ClassicsFooter.REFRESH_FOOTER_LOADING = context.getString(R.string.srl_footer_loading)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = context.getString(R.string.srl_footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_FINISH = context.getString(R.string.srl_footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = context.getString(R.string.srl_footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = context.getString(R.string.srl_footer_nothing)
    }
}

package unnamed

import android.content.Context
import cn.com.torrovo.util.widget.webview.offline.info.BisInfo

/**
 * Holds the H5 offline packages the app serves from its bundled copies, as given to init.
 */
object BisConfigurator {

    var context: Context? = null
        private set
    var infos: List<BisInfo> = emptyList()
        private set

    class Builder {
        var infos: List<BisInfo> = emptyList()
            private set

        fun setInfos(infos: List<BisInfo>): Builder {
            this.infos = infos
            return this
        }
    }

    fun init(context: Context, builder: Builder) {
        this.context = context.applicationContext
        infos = builder.infos
    }
}

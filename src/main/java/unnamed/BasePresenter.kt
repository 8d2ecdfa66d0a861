package unnamed

/**
 * The newer version's presenter base is the older version's: it holds the screen's model and
 * view (setVM), its context and the subscriptions it starts (mRxManager).
 */
typealias BasePresenter<M, V> = cn.com.valbenia.common.base.mvp.BasePresenter<M, V>

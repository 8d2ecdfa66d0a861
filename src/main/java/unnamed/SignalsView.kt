package unnamed

/** The signals screen as its presenter (SignalsPresenter) drives it. */
interface SignalsView {

    fun hideLoading()

    /** The video count the server gave (0 when none or unreadable). */
    fun setCount(count: Int)

    fun showEmpty()
}

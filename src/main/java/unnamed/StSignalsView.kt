package unnamed

/** The copy-trading signals screen as its presenter (StSignalsPresenter) drives it. */
interface StSignalsView {

    /** The video count the server gave (0 when none or unreadable). */
    fun setCount(count: Int)

    fun showEmpty()
}

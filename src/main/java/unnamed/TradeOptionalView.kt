package unnamed

/**
 * The watchlist tab of the newer trade home (OptionalSymbolsFragment) as the view of the copy-trading watchlist
 * presenter: the presenter matches the server's favourites to the older product list (TradeDataUtils.optionalList);
 * the page lists them as the newer products (ShareDataManager.getExtraList()), redrawn by refreshData.
 */
interface TradeOptionalView : StDealOptionalContract.View {

    fun refreshData(state: Boolean)

    override fun initAdapterData(state: Boolean) {
        ShareDataManager.syncExtraListFromOptional()
        refreshData(state)
    }
}

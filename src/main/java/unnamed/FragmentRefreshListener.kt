package unnamed

/**
 * Marks a quote list page that redraws its rows when the product data it shows is refreshed
 * (ProductListFragment, AddSymbolsFragment). The pages take no call through it.
 */
interface FragmentRefreshListener

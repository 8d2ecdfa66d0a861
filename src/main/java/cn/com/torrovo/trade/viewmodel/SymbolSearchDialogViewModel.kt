package cn.com.torrovo.trade.viewmodel

import androidx.lifecycle.ViewModel
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.bean.FollowProductData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.DialogUiState

/**
 * The state the symbol search dialog shares with its pages (the search results per group, the
 * category tabs): the symbol picked, the favourites changed, the sort of each list, which page the
 * dialog shows and whether a pager is being swiped (the pages hold their refresh meanwhile).
 */
class SymbolSearchDialogViewModel : ViewModel() {

    private val _selectedProduct = MutableSharedFlow<ShareProductData>(extraBufferCapacity = 1)

    /** The symbol the user picked in one of the pages. */
    val selectedProduct: SharedFlow<ShareProductData> = _selectedProduct

    private val _followProduct = MutableSharedFlow<FollowProductData>(extraBufferCapacity = 16)

    /** Each symbol added to or removed from the favourites in one of the pages. */
    val followProductFlow: SharedFlow<FollowProductData> = _followProduct

    private val _dismiss = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Fires when a page asks the dialog to close. */
    val dismiss: SharedFlow<Unit> = _dismiss

    private val _hideSoftInput = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Fires when a page asks the dialog to hide the keyboard (the list was scrolled). */
    val hideSoftInputEvent: SharedFlow<Unit> = _hideSoftInput

    private val _sortSearchSymbolList = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** The search results' sort: 0 as found, 1 by change falling, 2 by change rising. */
    val sortSearchSymbolList: SharedFlow<Int> = _sortSearchSymbolList

    private val _sortCategorySymbolList = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** The category lists' sort, with the same modes. */
    val sortCategorySymbolList: SharedFlow<Int> = _sortCategorySymbolList

    /** The category lists' sort mode last chosen (0 unsorted). */
    var sortModeCategorySymbolList: Int = 0

    /** The search results' sort mode last chosen (0 unsorted). */
    var sortModeSearchSymbolList: Int = 0

    private val _dialogUiState = MutableStateFlow(DialogUiState.Main)

    /** The page of the dialog on show. */
    val dialogUiStateFlow: StateFlow<DialogUiState> = _dialogUiState

    var dialogUiState: DialogUiState
        get() = _dialogUiState.value
        set(value) {
            _dialogUiState.value = value
        }

    /** Whether the search results' pager is being swiped. */
    var isSearchPagerScrolling: Boolean = false

    /** Whether the category pager is being swiped. */
    var categoryPagerScrolling: Boolean = false

    fun isCategoryPagerScrolling(): Boolean = categoryPagerScrolling

    fun selectProduct(product: ShareProductData) {
        _selectedProduct.tryEmit(product)
    }

    fun followProduct(data: FollowProductData) {
        _followProduct.tryEmit(data)
    }

    fun dismissDialog() {
        _dismiss.tryEmit(Unit)
    }

    fun hideSoftInput() {
        _hideSoftInput.tryEmit(Unit)
    }

    fun sortSearchSymbolList(mode: Int) {
        sortModeSearchSymbolList = mode
        _sortSearchSymbolList.tryEmit(mode)
    }

    fun sortCategorySymbolList(mode: Int) {
        sortModeCategorySymbolList = mode
        _sortCategorySymbolList.tryEmit(mode)
    }
}

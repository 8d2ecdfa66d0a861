/*
 * Shows one page of symbols in a MyRecyclerView whose adapter is given the fragment's own rows
 * list. The page reaches its parent AddSymbolsFragment for the presenter when first shown and on
 * every tap. After each favourite change it resyncs the extra list, posts a refresh event on the
 * event bus and redraws the rows.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.com.torrovo.R
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.trade.adapter.OptionalUnselectedRecyclerAdapter

/**
 * One product group's page of the add-symbols page (AddSymbolsFragment): the group's symbols as its presenter lists
 * them for the selected group, each starred when a favourite; a tap on the star adds the symbol to the favourites or
 * takes it out, and the favourites page (MySymbolsFragment) sends the favourites.
 */
class AddSymbolsContentFragment : Fragment() {

    private val rows = ArrayList<ShareSymbolData>()
    private var adapter: OptionalUnselectedRecyclerAdapter? = null

    /**
     * Throws if this fragment has no parent fragment, or if that parent is not an
     * AddSymbolsFragment.
     */
    private val addSymbols: AddSymbolsFragment get() = requireParentFragment() as AddSymbolsFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = MyRecyclerView(requireContext())
        list.layoutManager = WrapContentLinearLayoutManager(context)
        adapter = OptionalUnselectedRecyclerAdapter(requireContext(), rows)
        adapter?.setOnItemClickLitener(object : OptionalUnselectedRecyclerAdapter.OnItemClickListener {
            override fun onItemClickListener(position: Int) = toggleFavourite(position)
        })
        list.adapter = adapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = addSymbols.mPresenter
        // Only the page whose index argument matches the presenter's getrBtnIndex fills itself
        // now. The other pages stay empty until showSymbols is called on them.
        if (requireArguments().getInt("index") == presenter.netBean.getrBtnIndex()) showSymbols(presenter.unSelectDataList)
    }

    fun showSymbols(list: List<ShareSymbolData>) {
        // Clears and refills rows in place rather than replacing the list, so the list object
        // given to the adapter in onCreateView stays the one being changed.
        rows.clear()
        rows.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    private fun toggleFavourite(position: Int) {
        val presenter = addSymbols.mPresenter
        // Taps are ignored while the presenter is loading, and getOrNull ignores a position past
        // the end of rows.
        if (presenter.isLoading) return
        val data = rows.getOrNull(position) ?: return
        val optionalList = TradeDataUtils.getInstance().optionalList
        if (!data.isAddOptional) {
            optionalList.add(data)
            ToastUtils.showToast(getString(R.string.added_new_symbol_in_fav))
        } else if (!optionalList.remove(data)) {
            optionalList.firstOrNull { it.symbol == data.symbol }?.let { optionalList.remove(it) }
        }
        // The flag flips even when neither removal matched anything.
        data.isAddOptional = !data.isAddOptional
        ShareDataManager.syncExtraListFromOptional()
        EventBusManager.getInstance().post("refresh_my_symbols_list")
        adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(index: Int) = AddSymbolsContentFragment().apply { arguments = bundleOf("index" to index) }
    }
}

/*
 * Shows the symbols of one product group from the shared product store in a RecyclerView through
 * SymbolAdapter. The group index and the earlier choice arrive only as fragment arguments, so a
 * page built without newInstance (or without the same keys) falls back to the first group with
 * nothing preselected. The click handler and the scroll step both read the same mapped products
 * list, so a row's position always maps back to the name it shows.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.valbenia.trade.bean.search.SearchObjProducts

/**
 * One page of the symbol picker: the symbols of the product group at the page's index. Tapping one hands its name
 * back to the picker's caller (result 255, "param_product_name"), as the picker's search list does; the symbol
 * chosen before (productName) is scrolled into view.
 */
class SelectSymbolFragment : Fragment() {

    private lateinit var binding: ProductListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or missing index both give 0, the first group.
        val index = arguments?.getInt(KEY_INDEX) ?: 0
        val productName = arguments?.getString(KEY_PRODUCT_NAME)
        // getOrNull turns an index past the last group into an empty page instead of an exception,
        // and a group with a null symbolList also yields no rows; each symbol is wrapped as
        // SearchObjProducts so SymbolAdapter can show it.
        val products = ShareProductManager.getGroupList().getOrNull(index)?.symbolList.orEmpty()
            .map { SearchObjProducts(it.symbol) }
        val adapter = SymbolAdapter(requireContext(), products, false)
        adapter.setOnItemClickListener(object : SymbolAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val bundle = Bundle()
                // A position outside products puts null under the key instead of throwing.
                bundle.putString("param_product_name", products.getOrNull(position)?.prodName)
                // When the fragment is no longer attached, activity is null and the tap does
                // nothing.
                activity?.setResult(255, Intent().putExtras(bundle))
                activity?.finish()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // indexOfFirst gives -1 when the earlier name is absent from this group, so the list then
        // stays at its top.
        val selected = products.indexOfFirst { it.prodName == productName }
        if (selected >= 0) binding.recyclerView.scrollToPosition(selected)
    }

    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_PRODUCT_NAME = "product_name"

        /**
         * The keys written here are the ones onViewCreated reads back; a null productName is
         * stored as is.
         */
        fun newInstance(index: Int, productName: String?): SelectSymbolFragment {
            val fragment = SelectSymbolFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_INDEX, index)
                putString(KEY_PRODUCT_NAME, productName)
            }
            return fragment
        }
    }
}

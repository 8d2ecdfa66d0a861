/*
 * Lets the user select, delete, pin and drag-reorder entries of the shared list behind
 * ShareDataManager.extraList, then redraws the adapter built on that list. The number of checked
 * rows lives in selectedCount, alongside each item's isOptionSelected flag. That count drives the
 * delete row's colour and the select-all box. Each pin, each delete with a selection, and each
 * drop at a new index is followed by mPresenter.updOptionalProdApi(). A drag records its start and
 * end in mPresenter.netBean, so an unchanged drop sends nothing. EventBus registration in initData
 * is paired with unregistration in onDestroy.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.valbenia.trade.model.ManageSymbolsModel as MySymbolsModel
import cn.com.torrovo.trade.presenter.MySymbolsPresenter
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Calls getExtraList() on every access, so each use reads whatever list ShareDataManager returns
 * at that moment.
 */
private val ShareDataManager.extraList get() = getExtraList()

/**
 * Edits the shared list ShareDataManager.extraList in place (select, delete, pin to top, drag to
 * reorder) and reports each change through mPresenter.updOptionalProdApi().
 */
class MySymbolsFragment : BaseFrameFragment<MySymbolsPresenter, MySymbolsModel>(), MySymbolsView {

    // Kept in step with the items' isOptionSelected flags; above zero it enables the delete
    // styling and the delete action.
    private var selectedCount = 0
    // Set in initView; onItemLongClick needs it to start a drag, since long-press dragging is
    // turned off in the callback.
    private var itemTouchHelper: ItemTouchHelper? = null

    // Inflated once on first access; onCreateView returns its root, so every later access reaches
    // the views on screen.
    private val binding by lazy {
        MySymbolsBinding.inflate(layoutInflater)
    }

    private val selectedColor by lazy {
        ThemeColorUtil.getColor(
            requireContext(),
            R.attr.color_c1e1e1e_cebffffff
        )
    }

    private val unselectedColor by lazy {
        ThemeColorUtil.getColor(
            requireContext(),
            R.attr.color_c731e1e1e_c61ffffff
        )
    }

    // Created in initView; initListener reaches it through ?., so if initListener ran first no
    // item listener would be set.
    private var adapter: OptionalSelectedAdapter? = null

    fun refreshList() {
        ShareDataManager.syncExtraListFromOptional()
        adapter?.notifyDataSetChanged()
    }

    // With nothing selected the delete row turns grey and select-all is also unchecked.
    fun updateSelectionUi() {
        if (selectedCount > 0) {
            binding.ivDelete.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
            binding.tvDelete.setTextColor(selectedColor)
        } else {
            binding.ivDelete.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)
            binding.tvDelete.setTextColor(unselectedColor)
            binding.cbSelectAll.isChecked = false
        }
    }

    override fun updateEmptyState() {
        // Posted so the redraw runs after the current callback returns, for example clearView
        // while ItemTouchHelper finishes a drag.
        binding.rvSymbols.post {
            adapter?.notifyDataSetChanged()
        }
        binding.llBottom.visibility =
            if (ShareDataManager.extraList.size == 0) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        adapter?.setOnItemClickListener(object : OptionalSelectedAdapter.OnItemClickListener {
            override fun onCheckClick(holder: OptionalSelectedAdapter.ItemViewHolder, position: Int) {
                // The checkbox has already toggled, so this is its new state; with 3 rows and 2
                // checked, checking the third makes selectedCount 3, equal to the size, and ticks
                // select-all.
                if (holder.getCheckBox().isChecked) {
                    ShareDataManager.extraList.getOrNull(position)?.isOptionSelected = true
                    selectedCount++
                    if (selectedCount == ShareDataManager.extraList.size) {
                        binding.cbSelectAll.isChecked = true
                    }
                } else {
                    ShareDataManager.extraList.getOrNull(position)?.isOptionSelected = false
                    selectedCount--
                    binding.cbSelectAll.isChecked = false
                }
                // Keeps the counter from going negative if an uncheck arrives while it is already
                // zero.
                if (selectedCount < 0) selectedCount = 0
                updateSelectionUi()
            }
            override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {
                // Start and target both begin at the pressed position; onMove overwrites
                // moveToIndex, so clearView can tell whether the item moved.
                mPresenter.netBean.moveFromNameEn = NumberUtil.toDisplayName(ShareDataManager.extraList.getOrNull(position)?.symbol)
                mPresenter.netBean.moveFromIndex = position
                mPresenter.netBean.moveToIndex = position
                itemTouchHelper?.startDrag(holder)
            }
            override fun onTopClick(holder: RecyclerView.ViewHolder, position: Int) {
                // An out-of-range position does nothing; otherwise [A, B, C] pinned at position 2
                // becomes [C, A, B].
                val data = ShareDataManager.extraList.getOrNull(position) ?: return
                ShareDataManager.extraList.removeAt(position)
                ShareDataManager.extraList.add(0, data)
                mPresenter.updOptionalProdApi()
                updateEmptyState()
                HapticUtil.vibrate(requireContext(), 20)
            }
        })

        binding.llEditDelete.setOnClickListener(this)
        binding.llEditSelectAll.setOnClickListener(this)
        // Clicking the box has already flipped isChecked, so its new state decides whether all
        // flags are set with the count equal to the size, or all cleared with zero.
        binding.cbSelectAll.setOnClickListener {
            val checked = binding.cbSelectAll.isChecked
            if (checked) {
                selectedCount = ShareDataManager.extraList.size
                for (i in 0 until ShareDataManager.extraList.size) {
                    ShareDataManager.extraList.getOrNull(i)?.isOptionSelected = true
                }
            } else {
                selectedCount = 0
                for (j in 0 until ShareDataManager.extraList.size) {
                    ShareDataManager.extraList.getOrNull(j)?.isOptionSelected = false
                }
            }
            updateSelectionUi()
            updateEmptyState()
        }
    }

    override fun initData() {
        super.initData()
        // Checked first so a repeated initData does not register twice.
        if (!EventBusManager.getInstance().isRegistered(this)) EventBusManager.getInstance().register(this)
        selectedCount = 0
        for (i in 0 until ShareDataManager.extraList.size) {
            ShareDataManager.extraList.getOrNull(i)?.isOptionSelected = false
        }
    }

    override fun initView() {
        super.initView()
        binding.vsNoData.setOnInflateListener { _, view ->
            val empty = NoDataBinding.bind(view)
            empty.noDataView.setHintMessage(getString(R.string.no_symbols))
        }
        binding.rvSymbols.layoutManager = WrapContentLinearLayoutManager(context)
        binding.rvSymbols.setHasFixedSize(true)
        binding.rvSymbols.isNestedScrollingEnabled = false
        // The adapter draws the list returned here; the in-place edits elsewhere only show if
        // extraList keeps returning this same list.
        adapter = OptionalSelectedAdapter(requireContext(), ShareDataManager.extraList)
        binding.rvSymbols.adapter = adapter
        binding.rvSymbols.setEmptyView(binding.vsNoData)

        binding.llBottom.visibility = if(ShareDataManager.extraList.size == 0) View.INVISIBLE else View.VISIBLE

        val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled() = false
            override fun getMovementFlags(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int {
                // A grid allows four directions, any other layout manager only up and down; swipe
                // flags are 0, so onSwiped is never called.
                return if (rv.layoutManager is GridLayoutManager) {
                    makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                } else {
                    HapticUtil.vibrate(requireContext(), 20)
                    makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                }
            }
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                    // While lifted, the background alpha follows the start index parity: index 4
                    // gives 25, index 3 gives 200.
                    viewHolder.itemView.background?.alpha = if(mPresenter.netBean.moveFromIndex % 2 == 0 ) 25 else 200
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
            override fun onMove(rv: RecyclerView, src: RecyclerView.ViewHolder, tgt: RecyclerView.ViewHolder): Boolean {
                val fromPos = src.adapterPosition
                val toPos = tgt.adapterPosition
                if (ShareDataManager.extraList.isNotEmpty()) {
                    // Shift the dragged item step by step to its new position
                    if (fromPos < toPos) {
                        // Moving from 1 to 4 swaps (1,2), (2,3), (3,4); moving from 4 to 1 swaps
                        // (4,3), (3,2), (2,1), so the rows between shift by one.
                        for (k in fromPos until toPos) Collections.swap(ShareDataManager.extraList, k, k + 1)
                    } else {
                        for (k in fromPos downTo toPos + 1) Collections.swap(ShareDataManager.extraList, k, k - 1)
                    }
                    // Updated on every step, so at drop time it holds the final position.
                    mPresenter.netBean.moveToIndex = toPos
                    adapter?.notifyItemMoved(fromPos, toPos)
                }
                return true
            }
            override fun canDropOver(rv: RecyclerView, cur: RecyclerView.ViewHolder, tgt: RecyclerView.ViewHolder) = true
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Dropping back on the start index, e.g. 2 to 2, sends no update.
                if (mPresenter.netBean.moveFromIndex != mPresenter.netBean.moveToIndex) {
                    mPresenter.updOptionalProdApi()
                }
                updateEmptyState()
            }
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
        itemTouchHelper = helper
        helper.attachToRecyclerView(binding.rvSymbols)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id) {
            R.id.ll_edit_select_all -> {
                // Setting isChecked in code does not fire the checkbox's click listener, so this
                // branch repeats its logic.
                binding.cbSelectAll.isChecked = !binding.cbSelectAll.isChecked
                if (binding.cbSelectAll.isChecked) {
                    selectedCount = ShareDataManager.extraList.size
                    for (i in 0 until ShareDataManager.extraList.size) {
                        ShareDataManager.extraList.getOrNull(i)?.isOptionSelected = true
                    }
                } else {
                    selectedCount = 0
                    for (j in 0 until ShareDataManager.extraList.size) {
                        ShareDataManager.extraList.getOrNull(j)?.isOptionSelected = false
                    }
                }
                updateSelectionUi()
                updateEmptyState()
            }
            R.id.ll_edit_delete -> {
                if (selectedCount > 0) {
                    selectedCount = 0
                    // Walks from the end so removeAt does not shift unvisited rows: [A*, B, C*]
                    // removes C, skips B, removes A, leaving [B].
                    for (i in ShareDataManager.extraList.size - 1 downTo 0) {
                        if (ShareDataManager.extraList.getOrNull(i)?.isOptionSelected == true) {
                            ShareDataManager.extraList.getOrNull(i)?.isOptionSelected = false
                            ShareDataManager.extraList.removeAt(i)
                        }
                    }
                    // With the count now zero, the list is redrawn and the server list updated.
                    // The add-symbols list is told to refresh, and the delete row is reset to
                    // grey.
                    updateEmptyState()
                    mPresenter.updOptionalProdApi()
                    EventBusManager.getInstance().post("refresh_add_symbols_list")
                    updateSelectionUi()
                }
                binding.cbSelectAll.isChecked = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Ignores the inflater and container and returns the lazily built binding root.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(message: String) {
        when(message) {
            "refresh_my_symbols_list" -> {
                HapticUtil.vibrate(requireContext(), 20)
                mPresenter.updOptionalProdApi()
                binding.cbSelectAll.isChecked = false
                updateEmptyState()
            }
        }
    }
}

/*
 * Serves a fixed list of already-built fragments to a ViewPager2 and lets callers fetch the
 * fragment on screen. The pager is found when the adapter attaches to ViewPager2's inner
 * RecyclerView and is dropped on detach. getCurrentFragment reads the pager's current item while
 * it is attached, and otherwise falls back to the last position passed to getItemId.
 */
package cn.com.valbenia.signals.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

class FragmentAdapter : FragmentStateAdapter {
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity) {}
    constructor(fragment: Fragment, list : List<Fragment>) : super(fragment) {
        this.list = list
    }
    constructor(fragmentActivity: FragmentActivity, list: List<Fragment>) : super(fragmentActivity) {
        this.list = list
    }
    constructor(fragment: Fragment) : super(fragment) {}

    /**
     * Set only by the constructors that take a list, and read by getItemCount, createFragment and
     * getCurrentFragment.
     */
    private lateinit var list : List<Fragment>
    private var position = 0
    private var pager: ViewPager2? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // ViewPager2 holds its RecyclerView as a direct child, so the parent is the pager; the
        // safe cast leaves null for any other parent.
        pager = recyclerView.parent as? ViewPager2
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        pager = null
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself instead of building a new fragment for the position.
        return list[position]
    }

    /**
     * Records the last position ViewPager2 asked an id for; getCurrentFragment falls back to this value when no pager is attached.
     */
    override fun getItemId(position: Int): Long {
        this.position = position
        return super.getItemId(position)
    }

    fun getCurrentFragment(): Fragment
    {
        return list[pager?.currentItem ?: position]
    }
}

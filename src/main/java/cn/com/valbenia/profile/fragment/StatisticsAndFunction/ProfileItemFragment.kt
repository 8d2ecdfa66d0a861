/*
 * Shows a given list of profile function items in a three-column grid and passes taps to the
 * supplied listener; refreshAdapter redraws the grid after its data changes.
 */
package cn.com.valbenia.profile.fragment.StatisticsAndFunction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.profile.adapter.ProfileFunctionRecyclerAdapter
import cn.com.valbenia.profile.bean.ProfileFunctionData

class ProfileItemFragment(
    var dataList: ArrayList<ProfileFunctionData>,
    var itemClickListener: ProfileFunctionRecyclerAdapter.OnItemClickListener
) : BaseFragment() {
    private var adapter: ProfileFunctionRecyclerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_item, container, false)
    }

    /**
     * Looks the recycler view up in the inflated layout, so it needs onCreateView to have returned
     * a view.
     */
    override fun initView() {
        requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = GridLayoutManager(this@ProfileItemFragment.context, 3)

        }

        // The adapter is built from dataList here, so the list has to be set before initView runs.
        adapter = ProfileFunctionRecyclerAdapter(
            requireContext(),
            dataList
        ).apply {
            this.setOnItemClickListener(itemClickListener)
        }
        requireView().findViewById<MyRecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    /**
     * Does nothing until initView has created the adapter.
     */
    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }
}

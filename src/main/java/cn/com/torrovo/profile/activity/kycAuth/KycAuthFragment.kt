/*
 * Shows one KYC track as a list of level cards, chosen by the "type" argument, which defaults to
 * "standard". Before any data arrives, the adapter holds placeholder levels 1, 2 and 3 for
 * "standard" or level 11 for any other type. The view model is scoped to the activity, so
 * fragments of both types observe the same standard and plus lists, and each applies only the list
 * matching its own type. Tapping a level starts either the Sumsub prompt or the generic KYC
 * verification.
 */
package cn.com.torrovo.profile.activity.kycAuth

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.data.account.PrimaryDependOnLevel
import cn.com.torrovo.page.user.sumsub.SumsubPromptActivity
import cn.com.torrovo.util.KycVerifyHelper
import unnamed.FragmentPriceAlertsBinding
import unnamed.KycAuthAdapter
import unnamed.NumberUtil
import unnamed.SpaceItemDecoration
import unnamed.dpToPx

class KycAuthFragment : BaseFragment<FragmentPriceAlertsBinding>() {

    companion object {

        /**
         * Keeps the type in the arguments bundle so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(type: String): KycAuthFragment {
            val fragment = KycAuthFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }

    }

    val viewModel: KycAuthViewModel by activityViewModels()

    /**
     * Lazy so the arguments are read only after they are attached, on first use by createAdapter
     * or onResume.
     */
    private val type by lazy { getTypeArgument() }
    val adapter by lazy { createAdapter() }

    private fun createAdapter(): KycAuthAdapter {
        val list = ArrayList<PrimaryDependOnLevel>()
        return KycAuthAdapter().apply {
            if (type == "standard") {
                list.add(PrimaryDependOnLevel(level = 1))
                list.add(PrimaryDependOnLevel(level = 2))
                list.add(PrimaryDependOnLevel(level = 3))
                setList(list)
            } else {
                list.add(PrimaryDependOnLevel(level = 11))
                setList(list)
            }
            // With stable ids and PREVENT_WHEN_EMPTY, the list's scroll state is restored only
            // once the adapter holds items.
            setHasStableIds(true)
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@KycAuthFragment.adapter
            addItemDecoration(SpaceItemDecoration(0.dpToPx(), 30.dpToPx()))
        }
        adapter.setOnLevelClickListener { level, nextLevel ->
            // Level 12 is verified through the Sumsub flow
            if (level == 12) {
                SumsubPromptActivity.open(requireContext(), "")
            } else {
                // nextLevel is sent only for levels above 3; for example, level 11 sends nextLevel
                // "11" and specialLevel "11", while level 2 sends an empty nextLevel and
                // specialLevel "2". A null level counts as 0.
                KycVerifyHelper.startKycVerify(
                    requireActivity(),
                    mapOf(
                        "code" to "1",
                        "nextLevel" to if (NumberUtil.ifNull(level, 0) > 3) "${
                            NumberUtil.ifNull(
                                level,
                                0
                            )
                        }" else "",
                        "specialLevel" to "${NumberUtil.ifNull(level, 0)}"
                    )
                )
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Both lists are observed, but the update helpers ignore whichever list does not match
        // this fragment's type.
        viewModel.statusStandard.observe(this) { list ->
            updateStandardList(list)
        }
        viewModel.statusPlus.observe(this) { list ->
            updatePlusList(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracks the visit each time the page comes to the foreground, tagged with the fragment's
        // type.
        viewModel.sensorsTrack(type)
    }

    private fun getTypeArgument() = arguments?.getString("type") ?: "standard"

    private fun updateStandardList(list: List<PrimaryDependOnLevel>) {
        if (type == "standard") {
            adapter.setList(list)
        }
    }

    private fun updatePlusList(list: List<PrimaryDependOnLevel>) {
        // Only the exact type "plus" accepts this list, although the placeholder branch in
        // createAdapter covers any type other than "standard".
        if (type == "plus") {
            adapter.setList(list)
        }
    }
}

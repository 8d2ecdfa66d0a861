/*
 * Hosts two tabs, My Symbols and Add Symbols, as fragments in a view pager tied to a tab layout
 * with a line indicator. initView builds matching title and fragment lists, and each time the
 * activity resumes both fragments are told to refresh their lists.
 */
package cn.com.torrovo.trade.activity

import androidx.fragment.app.Fragment
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import unnamed.ActivityManageSymbolsBinding
import unnamed.AddSymbolsFragment
import unnamed.IndicatorType
import unnamed.MySymbolsFragment
import unnamed.bindTabAndViewPager
import unnamed.setupFragments

class ManageSymbolsActivity : BaseMvvmBindingActivity<ActivityManageSymbolsBinding>() {

    /**
     * Index i pairs with titles[i]. setupFragments and onResume both read this list.
     */
    val fragments: MutableList<Fragment> = mutableListOf()
    val titles = ArrayList<String>()

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.manage_symbols))
        // Titles are added in the same order as the fragments below, so tab 0 is My Symbols and
        // tab 1 is Add Symbols.
        titles.add(getString(R.string.my_symbols))
        titles.add(getString(R.string.add_symbols))
        fragments.add(MySymbolsFragment())
        fragments.add(AddSymbolsFragment())
        binding.viewPager.setupFragments(
            fragments,
            titles,
            supportFragmentManager,
            this@ManageSymbolsActivity
        )
        binding.tabLayout.bindTabAndViewPager(
            binding.viewPager,
            titles,
            IndicatorType.LINE_INDICATOR
        )
    }

    override fun initListeners() {
        super.initListeners()
        // The title bar's back control finishes the activity.
        binding.titleBar.setBackClickListener { closeActivity() }
    }

    private fun closeActivity() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen. Each fragment is matched
        // by its type rather than its position.
        fragments.forEach {
            if (it is MySymbolsFragment) it.refreshList()
            if (it is AddSymbolsFragment) it.refreshAddSymbolsList()
        }
    }
}

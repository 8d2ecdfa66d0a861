/*
 * Serves a list of fragments to FragmentStateAdapter by position. The list is held by reference,
 * so its size is read afresh on each getItemCount call.
 */
package cn.com.valbenia.common.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one fragment each, hosted by a screen or by a fragment.
 */
public class BasePager2Adapter extends FragmentStateAdapter {

    private final List<? extends Fragment> fragmentList;

    public BasePager2Adapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragmentList) {
        super(activity);
        this.fragmentList = fragmentList;
    }

    public BasePager2Adapter(@NonNull Fragment fragment, List<? extends Fragment> fragmentList) {
        super(fragment);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the list's own instance rather than making a new fragment.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}

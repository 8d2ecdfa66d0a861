/*
 * Adapts a list of fragments and a parallel list of titles to a ViewPager, keeping only the
 * current page resumed. Titles and fragments are matched by index, so removeFragment takes both
 * out at the same index and then asks the pager to rebuild.
 */
package cn.com.valbenia.common.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, with the tab titles set through setTitleList.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragmentList;
    private List<String> titleList = new ArrayList<>();

    public BasePagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList == null ? new ArrayList<>() : titleList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the title list get no title; for example, 3 fragments with 2
        // titles leave the third tab blank.
        return position < titleList.size() ? titleList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each fragment's hash code, so a page keeps its id when pages before it are
        // removed.
        return fragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment still in the list reports its current index; a removed one reports
        // POSITION_NONE, so notifyDataSetChanged drops its page.
        int index = fragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    /** Takes out the page with the given title, with its title. */
    public void removeFragment(String title) {
        int index = titleList.indexOf(title);
        // An unknown title gives -1 and nothing happens; a title whose index is past the end of
        // the fragment list is also ignored.
        if (index < 0 || index >= fragmentList.size()) {
            return;
        }
        fragmentList.remove(index);
        titleList.remove(index);
        notifyDataSetChanged();
    }
}

/*
 * Builds one PhotoFragment per page for a URL list and reports 100 more pages than there are URLs.
 * Each page position wraps onto the list with modulo, so the images repeat as the user keeps
 * swiping.
 */
package cn.com.valbenia.page.photoPreview.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.valbenia.page.photoPreview.fragment.PhotoFragment;

import java.util.List;

public class PhotoPagerAdapter extends FragmentPagerAdapter {
    private final List<String> urlList; // Fragment 的 URL 列表 ---- 无限滚动

    public PhotoPagerAdapter(FragmentManager fm, List<String> urlList) {
        super(fm);
        this.urlList = urlList;
    }

    @Override
    public Fragment getItem(int position) {
        // For example, with 3 URLs, page 49 loads URL index 1.
        position = position % urlList.size();
        return PhotoFragment.newInstance(urlList.get(position));
    }

    @Override
    public int getCount() {
        // An empty list reports zero pages, so getItem is never asked to take a modulo by zero.
        return urlList.isEmpty() ? 0 : urlList.size() + 100;
    }
}

/*
 * Shows a full-screen welcome pager with a translucent status bar and remembers which page is
 * selected. initParam builds an empty page list and a ViewPagerAdapter over it, and registers the
 * activity as the page listener. getView inflates one page per position, caching it and reusing it
 * later. onPageSelected passes the new index to setCurrentDot, which keeps currentIndex within the
 * list's bounds.
 */
package cn.com.valbenia.page.start;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    // 当前页码
    private int currentIndex;

    /*
     * ViewPager滑动的page view
     * */
    private ViewPager vp;
    private List<View> views;
    /**
     * Caches inflated pages by position so that repeated getView calls return the same view.
     */
    private Map<Integer, View> viewMap = new HashMap<>();
    /* 适配器 */
    private ViewPagerAdapter vpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw behind a see-through status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void initParam() {
        super.initParam();
        // initViews calls findViewById, so it depends on the layout having been set in onCreate.
        initViews();
    }

    /**
     * 设置当前引导页
     */
    private void setCurrentDot(int position) {
        // Ignores positions outside 0..size-1 and repeats of the current index; with 3 views,
        // position 3 or -1 leaves currentIndex unchanged.
        if (position < 0 || position > views.size() - 1 || currentIndex == position) {
            return;
        }
        currentIndex = position;
    }

    private void setCurrentView(int position) {
        vp.setCurrentItem(position);
    }

    private void initViews() {
        views = new ArrayList<>();
        vpAdapter = new ViewPagerAdapter(views, this);
        vp = (ViewPager) findViewById(R.id.vPager);
        vp.setAdapter(vpAdapter);
        vp.setOnPageChangeListener(this);
    }

    public View getView(int position, int imageId) {
        View view = viewMap.get(position);
        if (view == null) {
            // No parent is given, so the layout_* attributes on the item's root are not applied
            // here. imageId is only used on this first inflate; later calls for the same position
            // ignore it.
            view = getLayoutInflater().inflate(R.layout.item_welcome, null);

            ImageView image = view.findViewById(R.id.image);
            image.setBackgroundResource(imageId);
            viewMap.put(position, view);
        }
        return view;
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentDot(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

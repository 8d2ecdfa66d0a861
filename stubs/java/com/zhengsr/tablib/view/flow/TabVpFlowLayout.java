// Stand-in for FlowHelper tablib (com.zhengsr.tablib): not served by the registry; only the members this app calls.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zhengsr.tablib.bean.TabConfig;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

/**
 * A row of tabs made by a TabFlowAdapter, kept in step with a ViewPager2: a tap on a tab turns
 * the pager to it, a page change selects its tab. The selected tab's text takes the selected colour.
 */
public class TabVpFlowLayout extends LinearLayout {
    private TabConfig config;
    private TabFlowAdapter<?> adapter;
    private ViewPager2 viewPager;
    private int selected = -1;
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public TabVpFlowLayout(Context context) {
        this(context, null);
    }

    public TabVpFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager2 pager) {
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        viewPager = pager;
        if (pager != null) {
            pager.registerOnPageChangeCallback(pageCallback);
        }
    }

    public void setTabConfig(TabConfig config) {
        this.config = config;
        if (config.viewPager != null) {
            setViewPager(config.viewPager);
        }
        select(selected);
    }

    public TabFlowAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TabFlowAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected = -1;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(makeTab(adapter, i));
        }
        select(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    private <T> View makeTab(TabFlowAdapter<T> adapter, int position) {
        View tab = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
        adapter.bindView(tab, adapter.getItem(position), position);
        tab.setOnClickListener(v -> chooseItem(position));
        return tab;
    }

    /** Selects the tab at position and turns the pager there. */
    public void chooseItem(int position) {
        select(position);
        if (viewPager != null && position >= 0 && position != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(position);
        }
    }

    private void select(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            if (config != null && config.textId != -1) {
                TextView text = tab.findViewById(config.textId);
                if (text != null) {
                    text.setTextColor(i == position ? config.selectedColor : config.unSelectColor);
                }
            }
        }
    }
}

// Stand-in for FlowHelper tablib (com.zhengsr.tablib): not served by the registry; only the members this app calls.
package com.zhengsr.tablib.bean;

import androidx.viewpager2.widget.ViewPager2;

/** How tabs follow a pager: which text view in a tab is coloured, and its selected and unselected colours. */
public class TabConfig {
    public final ViewPager2 viewPager;
    public final int textId;
    public final int selectedColor;
    public final int unSelectColor;

    private TabConfig(Builder builder) {
        this.viewPager = builder.viewPager;
        this.textId = builder.textId;
        this.selectedColor = builder.selectedColor;
        this.unSelectColor = builder.unSelectColor;
    }

    public static class Builder {
        private ViewPager2 viewPager;
        private int textId = -1;
        private int selectedColor;
        private int unSelectColor;

        public Builder setViewpager(ViewPager2 viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder setTextId(int textId) {
            this.textId = textId;
            return this;
        }

        public Builder setSelectedColor(int color) {
            this.selectedColor = color;
            return this;
        }

        public Builder setUnSelectColor(int color) {
            this.unSelectColor = color;
            return this;
        }

        public TabConfig build() {
            return new TabConfig(this);
        }
    }
}

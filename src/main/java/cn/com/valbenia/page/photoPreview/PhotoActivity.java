/*
 * Shows a list of image URLs from the launching intent as swipeable pages, opening at a chosen
 * image and keeping a "current/total" counter up to date. The BaseActivity hooks split the work:
 * initParam reads the extras, initView binds the views, initData attaches a PhotoPagerAdapter and
 * picks the start page, and initListener updates the counter while paging. urlList is shared by
 * initData and the listener, so initParam has to run before either of them.
 */
package cn.com.valbenia.page.photoPreview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseActivity;
import cn.com.valbenia.page.photoPreview.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

public class PhotoActivity extends BaseActivity {

    private ImageView ivBack;
    private ViewPager mViewPager;
    private TextView tvNum;
    private ArrayList<String> urlList;
    private int imagePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化布局
        setContentView(R.layout.activity_photo);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Both extras come from the launching intent. The list must be present; an empty list
        // shows no page.
        urlList = getIntent().getStringArrayListExtra("imageslist");
        // If the extra is absent, the first image is shown.
        imagePosition = getIntent().getIntExtra("images_position", 0);
    }

    @Override
    public void initView() {
        super.initView();
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvNum = (TextView) findViewById(R.id.tv_num);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // The activity itself handles the back icon; onClick below checks the view id.
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager(), urlList);
        mViewPager.setAdapter(adapter);
        // 切换到对应的图片---无限滚动模式
        int currentItem = urlList.isEmpty() ? 0 : 50 - 50 % urlList.size() + imagePosition;
        mViewPager.setCurrentItem(currentItem);
    }

    @Override
    public void initListener() {
        super.initListener();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (urlList.isEmpty()) {
                    return;
                }
                // The page number is folded back onto the list, so page 49 of 3 images shows
                // "2/3".
                position = position % urlList.size();
                tvNum.setText((position + 1) + "/" + urlList.size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the back icon is handled; other clicks are left to BaseActivity.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}

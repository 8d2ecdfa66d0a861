/*
 * Pages through a list of drawable resource IDs, inflating one image page per position and loading
 * the image into it with Glide. The inflated view itself is returned as the page key. That is why
 * isViewFromObject compares by identity and destroyItem casts the key back to a view to remove it.
 */
package cn.com.valbenia.home.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.valbenia.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {

    private final List<Integer> dataList;
    private final Context mContext;


    public ImageViewPagerAdapter(Context context, List<Integer> list) {
        mContext = context;
        dataList = list;
    }

    @Override
    public int getCount() {
        // Unlike getItemCount in the list adapters, this does not guard against a null list.
        return dataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then added to the container here, because instantiateItem
        // must attach its own page.
        View view = View.inflate(mContext, R.layout.item_adapter_viewpager_image, null);
        container.addView(view);

        ImageView imageView = (ImageView) view.findViewById(R.id.novice_image_view);
        // 根据系统版本选择按资源 ID 或 Drawable 加载图片
        Object image;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            image = dataList.get(position);
        } else {
            image = ContextCompat.getDrawable(mContext, dataList.get(position));
        }
        Glide.with(mContext).load(image).into(imageView);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

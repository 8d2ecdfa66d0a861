/*
 * Supplies HistoryDetailsActivityMain with the accent background drawable and accent text colour
 * of the history details screen, both loaded from app resources through ContextCompat.
 */
package cn.com.torrovo.trade.activity

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.trade.model.PositionDetailsViewModel
import unnamed.ActivityHistoryDetailsBinding

/**
 * Binds the base activity to its history-details layout binding and PositionDetailsViewModel.
 */
class HistoryDetailsActivity:HistoryDetailsActivityMain<ActivityHistoryDetailsBinding, PositionDetailsViewModel>(){

    /**
     * 带颜色的背景
     */
    override fun getAccentBackground(): Drawable? {
        return ContextCompat.getDrawable(this,R.drawable.shape_c1ff44040_r100);
    }

    /**
     * 需要变成特殊颜色的颜色
     */
    override fun getAccentColor(): Int {
        return ContextCompat.getColor(this, R.color.cf44040)
    }
}

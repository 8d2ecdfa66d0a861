/*
 * Runs a full-screen, swipeable tutorial whose image pages are picked by state, and records that
 * it was seen once the user skips or finishes it. onCreate runs initParam, which turns off
 * cancelling and fills dataList. It then runs initView, which hands that list to the pager
 * adapter, and initListener, which wires the buttons and a page listener that switches which
 * navigation controls are visible. A skip or final okay click stores a false flag under a key
 * chosen by state, notifies the optional listener and dismisses. show does nothing unless
 * HttpUrl.showGuideNovice is true.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.valbenia.R
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.view.CustomViewPagerOnPageChangeListener
import cn.com.valbenia.home.adapter.ImageViewPagerAdapter

class NoviceGuideDialog(val mContext: Context, val state: Int) : Dialog(mContext, R.style.UpdateDialog), View.OnClickListener {
    /**
     * Resource ids of the tutorial pages in display order. initParam fills the list once, and both
     * the adapter and the page listener read it; the listener compares positions against its last
     * index.
     */
    private var dataList = arrayListOf<Int>()
    private var mOnBtnClickedListener: OnBtnClickedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_novice_guide)
        initParam()
        initView()
        initListener()
    }

    private fun initParam() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        dataList.clear()
        // Each state from 1 to 9 picks two to five page images. Any other state leaves dataList
        // empty, so the pager has no pages.
        when (state) {
            1 -> {
                dataList.add(R.mipmap.novice_deal_quotation_first)
                dataList.add(R.mipmap.novice_deal_quotation_second)
                dataList.add(R.mipmap.novice_deal_quotation_third)
                dataList.add(R.mipmap.novice_deal_quotation_four)
                dataList.add(R.mipmap.novice_deal_quotation_five)
            }
            2 -> {
                dataList.add(R.mipmap.novice_deal_order_first)
                dataList.add(R.mipmap.novice_deal_order_second)
                dataList.add(R.mipmap.novice_deal_order_third)
                dataList.add(R.mipmap.novice_deal_order_four)
            }
            3 -> {
                dataList.add(R.mipmap.novice_wallet_first)
                dataList.add(R.mipmap.novice_wallet_second)
            }
            4 -> {
                dataList.add(R.mipmap.novice_news_first)
                dataList.add(R.mipmap.novice_news_second)
            }
            5 -> {
                dataList.add(R.mipmap.novice_promo_first)
                dataList.add(R.mipmap.novice_promo_second)
            }
            6 -> {
                dataList.add(R.drawable.novice_kchart_first)
                dataList.add(R.drawable.novice_kchart_second)
                dataList.add(R.drawable.novice_kchart_third)
                dataList.add(R.drawable.novice_kchart_four)
                dataList.add(R.drawable.novice_kchart_five)
            }
            7 -> {
                dataList.add(R.drawable.novice_order_first)
                dataList.add(R.drawable.novice_order_second)
                dataList.add(R.drawable.novice_order_third)
                dataList.add(R.drawable.novice_order_four)
            }
            8 -> {
                dataList.add(R.drawable.novice_account_management_first)
                dataList.add(R.drawable.novice_account_management_second)
            }
            9 -> {
                dataList.add(R.mipmap.novice_menubar_first)
                dataList.add(R.mipmap.novice_menubar_second)
                dataList.add(R.mipmap.novice_menubar_third)
                dataList.add(R.mipmap.novice_menubar_four)
            }

        }
    }

    private fun initView() {
        val dialogWindow: Window = this.window!!
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp

        // With one page, the first page is also the last. The page listener is only attached later
        // in initListener, so the okay button has to be shown here. None of states 1 to 9 yields a
        // single page.
        if (dataList.size == 1) {
            findViewById<View>(R.id.okNoviceView).visibility = View.VISIBLE
        }

        findViewById<ViewPager>(R.id.noviceViewPager).adapter = ImageViewPagerAdapter(mContext, dataList)
    }

    private fun initListener() {
        findViewById<TextView>(R.id.skipNoviceView).setOnClickListener(this)
        findViewById<View>(R.id.okNoviceView).setOnClickListener(this)

        findViewById<View>(R.id.okNoviceViewLeft).setOnClickListener(this)
        findViewById<View>(R.id.okNoviceViewRight).setOnClickListener(this)
        findViewById<View>(R.id.okNoviceViewFirst).setOnClickListener(this)
        findViewById<ViewPager>(R.id.noviceViewPager).addOnPageChangeListener(object : CustomViewPagerOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example with 4 pages: position 0 shows the first-page next button and skip.
                // Positions 1 and 2 show the left/right pair and skip. Position 3 hides skip and
                // the pair and shows only the okay button.
                findViewById<LinearLayout>(R.id.okNoviceLeftRight).visibility = if (position == 0 || position == (dataList.size - 1)) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.skipNoviceView).visibility = if (position != (dataList.size - 1)) View.VISIBLE else View.GONE

                findViewById<View>(R.id.okNoviceViewFirst).visibility = if (position == 0) View.VISIBLE else View.GONE
                findViewById<View>(R.id.okNoviceView).visibility = if (position == (dataList.size - 1)) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Skipping and finishing are handled alike: both save false under the key for this
            // state, then call the listener and dismiss. An unknown state saves nothing but still
            // notifies and dismisses.
            R.id.skipNoviceView,R.id.okNoviceView -> {
                when (state) {
                    1 -> SPUtil.saveData(mContext, "app_first_deal_quotation", false)
                    2 -> SPUtil.saveData(mContext, "app_first_deal_order", false)
                    3 -> SPUtil.saveData(mContext, "app_first_wallet", false)
                    4 -> SPUtil.saveData(mContext, "app_first_news", false)
                    5 -> SPUtil.saveData(mContext, "app_first_promo", false)
                    6 -> SPUtil.saveData(mContext, "app_first_k_chart", false)
                    7 -> SPUtil.saveData(mContext, "app_first_new_order", false)
                    8 -> SPUtil.saveData(mContext, "app_first_account_management", false)
                    9 -> SPUtil.saveData(mContext, "app_first_menubar", false)
                }
                mOnBtnClickedListener?.onOkBtnClicked()
                this.dismiss()
            }
            R.id.okNoviceViewLeft -> {
                // Scrolls smoothly one page back, using the position computed by getItem.
                findViewById<ViewPager>(R.id.noviceViewPager).setCurrentItem(getItem(-1), true)
            }
            R.id.okNoviceViewRight -> {
                findViewById<ViewPager>(R.id.noviceViewPager).setCurrentItem(getItem(1), true)
            }
            R.id.okNoviceViewFirst -> {
                findViewById<ViewPager>(R.id.noviceViewPager).setCurrentItem(getItem(1), true)
            }
        }
    }

    /**
     * Returns the current page plus the offset, without clamping. For example, on page 2,
     * getItem(-1) gives 1 and getItem(1) gives 3.
     */
    private fun getItem(i: Int): Int {
        return findViewById<ViewPager>(R.id.noviceViewPager).currentItem + i
    }

    /**
     * Returns this dialog so the listener can be set in the same expression that creates it. The
     * listener is optional and is called only on skip or okay.
     */
    fun setButtonListener(mOnBtnClickedListener: OnBtnClickedListener): NoviceGuideDialog {
        this.mOnBtnClickedListener = mOnBtnClickedListener
        return this
    }

    interface OnBtnClickedListener {
        fun onOkBtnClicked()
    }

    /**
     * When HttpUrl.showGuideNovice is false, the dialog is not shown. onCreate then does not run,
     * no flag is saved and the listener is never called.
     */
    override fun show() {
        if (HttpUrl.showGuideNovice) {
            super.show()
        }
    }

}

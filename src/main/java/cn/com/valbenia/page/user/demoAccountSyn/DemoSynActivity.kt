/*
 * Shows the demo accounts in a window pinned to the bottom of the screen, one card per page in a
 * horizontal list that snaps to each card. initView registers the card binder, gives the adapter
 * the presenter's listData and starts the query. When data arrives, the presenter calls
 * addDemoAccountBtn and freshAccount. A successful sync or new-account request calls goBack, which
 * posts a refresh event and finishes. Touches outside the window and the back key do not close it.
 */
package cn.com.valbenia.page.user.demoAccountSyn

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.view.RecyclerViewLinePagerIndicator
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountDetail
import com.wenld.multitypeadapter.MultiTypeAdapter
import kotlinx.android.synthetic.main.activity_demo_syn.*
import org.greenrobot.eventbus.EventBus

class DemoSynActivity:BaseFrameActivity<DemoAccountSynPresenter, DemoSynModel>(), DemoSynContract.View{

    /**
     * Created the first time it is used, in initView.
     */
    val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme and the no-title feature are set before setContentView, because Android
        // requires window features to be requested before content is added.
        setTheme(R.style.AccountManagerDialog)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_demo_syn)
        // Full width and content height, placed at the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        setFinishOnTouchOutside(false)
    }

    override fun initView() {
        super.initView()
        // Only DemoAccountDetail has a binder here, and tapping its sync text sends that card's
        // position to synDemo.
        mAdapter.register(DemoAccountDetail::class.java, DemoSynAccountManager(this,object:CommonOnItemClickListener{
            override fun onItemClick(position: Int, dealType: Int) {
                mPresenter.synDemo(position)
            }
        }))
        // Given the presenter's list before queryDemoAccount fills it.
        mAdapter.setItems(mPresenter.listData)
        rcyAccountList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcyAccountList.adapter = mAdapter
        PagerSnapHelper().attachToRecyclerView(rcyAccountList)//对齐每一项
        rcyAccountList.addItemDecoration(RecyclerViewLinePagerIndicator())

        mPresenter.queryDemoAccount()
    }

    override fun initListener() {
        tvNewDemoAcount.setOnClickListener{
            mPresenter.addDemo()
        }
    }

    override fun goBack() {
        // Posts the string "refresh_acount_manager" on the default EventBus before closing.
        EventBus.getDefault().post("refresh_acount_manager")
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so it does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun freshAccount() {
        mAdapter.notifyDataSetChanged()
    }

    override fun addDemoAccountBtn() {
        // Called after each successful query, whether or not any accounts came back.
        tvNewDemoAcount.visibility = View.VISIBLE
    }

}

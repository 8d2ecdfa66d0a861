/*
 * Shows a promotional activity page with a balance, a banner, a rolling line of reward messages
 * and a list of redeemable benefits, all read from the presenter. initData asks the presenter to
 * load the activity home and the MT4 account type, and refreshView then pushes presenter state
 * into the views and the list adapter. Taps on redeem, submit, the rules link and the agreement
 * dialog pass presenter checks before calling it or opening another screen. A weak-reference
 * Handler rolls the reward text every 3 s while the page is resumed, and an EventBus
 * "switch_account" string reloads the account type.
 */
package cn.com.valbenia.home.activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.AutoVerticalScrollTextView
import cn.com.valbenia.common.view.ObservableScrollView
import cn.com.valbenia.common.view.dialog.ActivityAgreementDialog
import cn.com.valbenia.home.adapter.NewActivitesRecyclerAdapter
import cn.com.valbenia.home.model.NewActivitiesModel
import cn.com.valbenia.home.presenter.NewActivitiesPresenter
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.accountManager.NewActivitiesContract
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewActivitiesActivity : BaseFrameActivity<NewActivitiesPresenter, NewActivitiesModel>(), NewActivitiesContract.View {

    var adapter: NewActivitesRecyclerAdapter? = null
    /**
     * Created with the activity, so its messages run on the main thread's looper, the thread that
     * constructs it.
     */
    var mHandler: MyHandler = MyHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_activities)
        // A translucent status bar lets content draw under it, so parentStatusBarView is sized to
        // ScreenUtil.getStatusHeight to act as a spacer that the scroll fade can tint.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val params: ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.getStatusHeight(context)
            )
        findViewById<View>(R.id.parentStatusBarView).layoutParams = params
    }

    override fun initParam() {
        super.initParam()
        //注册
        EventBus.getDefault().register(this);
    }

    override fun initView() {
        super.initView()
        // Loads a bundled font from assets for the balance text; createFromAsset throws if the
        // file cannot be found.
        val typeface = Typeface.createFromAsset(assets, "fonts/329-CAI978.ttf")
        findViewById<TextView>(R.id.tvBalance).typeface = typeface


        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // initListener attaches item clicks through adapter?, so if this has not run first, no
        // item click listener is set.
        adapter = NewActivitesRecyclerAdapter(context, mPresenter.dataList)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter

    }

    override fun initData() {
        super.initData()
        mPresenter.activityHome()
        mPresenter.queryMT4AccountType()
    }

    override fun refreshView() {
        findViewById<AutoVerticalScrollTextView>(R.id.mVerticalScrollTextView).visibility =
            if (mPresenter.mockRewardList.size > 0) View.VISIBLE else View.INVISIBLE
        findViewById<AutoVerticalScrollTextView>(R.id.mVerticalScrollTextView).start(mPresenter.mockRewardList)
        Glide.with(context).load(mPresenter.bannerUrl)
            .into(findViewById<ImageView>(R.id.ivBanner))

        // The balance is shown as "$" followed by the presenter's money, so 25 becomes "$25".
        findViewById<TextView>(R.id.tvBalance).text = "$" + mPresenter.money

        adapter?.notifyDataSetChanged()
    }

    override fun initListener() {
        super.initListener()

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEventDetails).setOnClickListener(this)


        findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)

        findViewById<ObservableScrollView>(R.id.mScrollView).setOnScrollListener(object : ObservableScrollView.OnScrollListener {
            override fun onScroll(view: ObservableScrollView, isTouchScroll: Boolean, l: Int, y: Int, oldl: Int, oldt: Int) {
                // Fades the title bar and the status spacer with the scroll offset. Up to 10 both
                // are fully transparent. From 11 to 150 the alpha rises linearly; y = 75 gives 75
                // * 255 / 150 = 127. Beyond 150 both get a solid main_black_101 background.
                if (y <= 10) {
                    // mutate gives this view its own drawable state, so the alpha change does not
                    // spread to other users of the same drawable.
                    findViewById<LinearLayout>(R.id.llTitle).background.mutate().alpha = 0
                    findViewById<View>(R.id.parentStatusBarView).background.mutate().alpha = 0
                } else if (y > 3 && y <= 150) {
                    val i: Int = y * 255 / 150
                    findViewById<LinearLayout>(R.id.llTitle).background.mutate().alpha = i
                    findViewById<View>(R.id.parentStatusBarView).background.mutate().alpha = i
                } else {
                    // Setting a colour replaces the background drawable, so later alpha changes
                    // act on the new colour drawable.
                    findViewById<LinearLayout>(R.id.llTitle).setBackgroundColor(ContextCompat.getColor(context!!, R.color.main_black_101))
                    findViewById<View>(R.id.parentStatusBarView).setBackgroundColor(ContextCompat.getColor(context!!, R.color.main_black_101))
                }
            }

            override fun onScrollStateChanged(view: ObservableScrollView, scrollState: Int) {
            }

        })


        adapter?.setOnItemClickListener(object : NewActivitesRecyclerAdapter.OnItemClickListener {
            override fun onItemRedeemClick(position: Int) {
                // checkUserStatus gates every redemption, and when it fails nothing else happens
                // for this tap.
                if (!mPresenter.checkUserStatus()) {
                    return
                }
                val bean = mPresenter.dataList[position]
                // Status 2 and status 4 only show a toast; any other status sends the position to
                // activityGet.
                if (bean.status == 2) {
                    ToastUtils.showToast(resources.getString(R.string.not_yet_up_trade))
                } else if (bean.status == 4) {
                    ToastUtils.showToast(resources.getString(R.string.you_have_received_benefit))
                } else {
                    mPresenter.activityGet(position)
                }

            }
        })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvEventDetails -> {
                val bundle = Bundle()
                // The rules link opens HtmlActivity with tradeType 3 and the presenter's
                // extractUrl; the agreement dialog below builds the same bundle.
                bundle.putInt("tradeType", 3)
                bundle.putString("title", resources.getString(R.string.rules)) //规则
                bundle.putString("url", mPresenter.extractUrl)
                openActivity(HtmlActivity::class.java, bundle)
            }

            R.id.btnSubmit -> {
                if (!mPresenter.checkUserStatus()) {
                    return
                }

                // A zero or negative balance stops here with a toast; otherwise the amount goes to
                // the extract screen as an Int under "money_new_activities".
                if (mPresenter.money <= 0) {
                    ToastUtils.showToast(resources.getString(R.string.no_benefits_available))
                    return
                }

                val bundle = Bundle()
                bundle.putInt("money_new_activities", mPresenter.money)
                openActivity(NewActivitiesExtractActivity::class.java, bundle)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        // Only this tag reloads the account type; any other String posted on the bus is ignored.
        if (tag == "switch_account") {
            mPresenter.queryMT4AccountType()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads the activity home only when the list already has items, as on returning to this
        // page. Each resume also queues message 30 after 3000 ms to restart the reward roll loop.
        if(mPresenter.dataList.size>0){
            mPresenter.activityHome()
        }

        //活动奖励信息
        mHandler?.sendEmptyMessageDelayed(30, 3000)
    }

    override fun onPause() {
        // Removing all callbacks and messages stops the roll loop, which would otherwise keep
        // rescheduling itself while the page is hidden.
        super.onPause()

        //活动奖励信息
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new dialog is built on each call with this activity as context. Viewing the agreement
     * opens the rules page, and agreeing hands off to the presenter's activityRule.
     */
    override fun showAgreementDialog() {
        ActivityAgreementDialog(this, object : ActivityAgreementDialog.OnConfirmListener {
            override fun lookAgreement() {
                val bundle = Bundle()
                bundle.putInt("tradeType", 3)
                bundle.putString("title", resources.getString(R.string.rules)) //规则
                bundle.putString("url", mPresenter.extractUrl)
                openActivity(HtmlActivity::class.java, bundle)
            }

            override fun onAgree() {
                mPresenter.activityRule()
            }

        }).show()
    }


    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity alive. Once
     * the activity has been collected, the message is dropped and the loop ends.
     */
    class MyHandler(activity: NewActivitiesActivity) : Handler() {
        private var weakReference: WeakReference<NewActivitiesActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = weakReference.get()
            if (activity == null) {
                return
            } else {
                when (msg.what) {
                    30 -> {
                        //活动奖励信息
                        activity?.findViewById<AutoVerticalScrollTextView>(R.id.mVerticalScrollTextView)?.nextRoll()
                        // Re-posting from inside the handler keeps message 30 cycling every 3000
                        // ms until onPause clears the queue.
                        activity?.mHandler!!.sendEmptyMessageDelayed(30, 3000)
                    }
                }
            }
        }
    }
}

/*
 * Shows the employment-question step of opening a live account as one RecyclerView with a title
 * row, question rows and a bottom tip row. The presenter owns the item list (listData_2), the
 * questions (employmentList) and the answers (employmentSelected, where -1 marks an unanswered
 * question). The activity registers a row manager for each item class, points the adapter at the
 * presenter's list and then asks for data. Picking an option in a dialog stores its index and
 * restyles the Next button once every answer is set. Next hands off to the presenter's
 * saveRealInfo, and Back finishes this screen and may reopen the previous step.
 */
package cn.com.valbenia.page.user.openAcountSecond

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.demoAccountSyn.CommonOnItemClickListener
import cn.com.valbenia.page.user.openAccountFirstSecondCIMA.OpenAccountFirstSecondActivity
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheModel
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.page.user.openAcountSecond.bean.QuestionObj

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.wenld.multitypeadapter.MultiTypeAdapter

class OpenAccountSecondActivity : BaseFrameActivity<OpenAccountSecondPresenter, OpenAccountCacheModel>(),
    OpenAccountCacheContract.View {

    /**
     * One adapter instance, created on first use, so every notifyDataSetChanged in this class
     * refreshes the same rows.
     */
    val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    private val livingStep = 2
    /**
     * Lazy so initRecycleView and showRealInfo share one instance; showRealInfo later sets its
     * supervisionType. Clicking a tip item opens HtmlActivity with the privacy policy URL and
     * tradeType 3.
     */
    val openTipBottomManager: OpenTipBottomManager by lazy { OpenTipBottomManager(this, object : CommonOnItemClickListener {
        override fun onItemClick(position: Int, dealType: Int) {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.pacific_union))
            bundle.putString("url", HttpUrl.privacyPolicyUrl)
            bundle.putInt("tradeType", 3)
            openActivity(HtmlActivity::class.java, bundle)
        }
    }) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_acount_second_white)
    }

    override fun initParam() {
        super.initParam()

        // Falls back to 0 when the intent or its extras are null; the value is passed back to the
        // previous step on goBack.
        mPresenter.isFrom = intent?.extras?.getInt("souce_open_acount") ?: 0
    }

    override fun initView() {
        super.initView()

        // The adapter is registered and bound to the presenter's list before getListData is
        // requested.
        initStep()
        initRecycleView()
        mPresenter.getListData()
    }

    override fun initListener() {
        super.initListener()

        findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
        findViewById<ImageView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.topBackButton -> { //返回
                goBack()
            }
            R.id.tvNext -> {
                goNext()
            }
            R.id.topRightbuttonNeedHelp -> {
                // Logs "cs_button" with process_name Live_SignUp to Firebase, AppsFlyer, the local
                // logger and Adjust before opening customer-service chat.
                val bundle = Bundle()
                bundle.putString("process_name", "Live_SignUp")
                mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance().logEvent("cs_button", bundle)
                logger.logEvent("cs_button", bundle)
                val event = AdjustEvent("efbv5p")
                event.addCallbackParameter("process_name", "Live_SignUp")
                Adjust.trackEvent(event)
                //客服
                CustomServiceKt.toChatting(this)
            }
        }
    }

    private fun initRecycleView() {

        // Rows are chosen by item class: BaseBean gives the title header, BaseData the tip and
        // QuestionObj a question. The question manager gets the employmentSelected map itself, so
        // it reads current answers on each redraw.
        mAdapter.register(BaseBean::class.java,   OpenTittleTopManager(this))
        mAdapter.register(BaseData::class.java,  openTipBottomManager)
        mAdapter.register(QuestionObj::class.java, OpenQuestionManager(this, mPresenter.employmentSelected, object : OpenQuestionManager.OnItemOperateListener {
            override fun onSelect(position: Int) {
                showSelectData(position)
            }
        }))

        // Adds a bare BaseBean so the list holds an item drawn by the title manager.
        mPresenter?.listData_2?.add(BaseBean())
        //接收雇佣信息
        mAdapter.items = mPresenter?.listData_2
        findViewById<RecyclerView>(R.id.fold_content_layout).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.fold_content_layout).adapter = mAdapter
    }

    /**
     * 返回
     */
    private fun goBack() {
        // Reopens OpenAccountFirstSecondActivity only when the activity manager's secondActivity
        // is not already that screen, passing isFrom on and needFreshStyle false.
        finish()
        if (ActivityManagerUtil.getInstance().secondActivity !is OpenAccountFirstSecondActivity) {
            val bundle = Bundle()
            bundle.putInt("souce_open_acount", mPresenter.isFrom)
            bundle.putBoolean("needFreshStyle", false)
            openActivity(OpenAccountFirstSecondActivity::class.java, bundle)
        }
    }

    /**
     * 进入下一步
     */
    override fun goNext() {
        // The button's colour does not block the click; the presenter's saveRealInfo does the
        // work.
        mPresenter.saveRealInfo()
    }

    /**
     * 初始化步骤
     */
    private fun initStep() {
    }

    /**
     * 显示选择数据
     */
    override fun showSelectData(position: Int) {
        // Opens a type-2 list dialog over the options of the question at this position.
        val list = mPresenter.employmentList[position].questionOptions
        CommonListBeanDialog(this, 2)
            .setCommonData(list)
            .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                override fun onSelect(select: Any) {
                    // The chosen option's index is stored under the question's position; for
                    // example, picking the third option stores 2. indexOf gives -1 if the object
                    // is not in the list, which leaves the step incomplete.
                    val selectIndex = list.indexOf(select)
                    mPresenter.employmentSelected.put(position, selectIndex)

                    mAdapter.notifyDataSetChanged()

                    // Next turns active only when no answer is -1. There is no reverse branch
                    // here, and showRealInfo applies the inactive style.
                    if (!mPresenter.employmentSelected.values.contains(-1)){
                        findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(ac, R.color.blue_bfdcff))
                        findViewById<TextView>(R.id.tvNext).setBackgroundResource(R.drawable.shape_mainblue_r20)
                    }
                }
            })
            .show()
    }

    override fun showRealInfo(data: RealAccountCacheObj?) {
        val typedValue = TypedValue()
        // Resolves the theme attribute to a colour resource, used for the inactive Next text.
        theme.resolveAttribute(R.attr.colorManageSymbolDots, typedValue, true)

        // Same completeness rule as after a selection: all answers set gives the active style,
        // otherwise the themed inactive one.
        if (!mPresenter.employmentSelected.values.contains(-1)){
            findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(ac, R.color.blue_bfdcff))
            findViewById<TextView>(R.id.tvNext).setBackgroundResource(R.drawable.shape_mainblue_r20)
        }else{
            findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(ac, typedValue.resourceId))
            findViewById<TextView>(R.id.tvNext).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
        }

        // Uses the cached supervisionType, or the FSA value when data or the field is null, then
        // redraws so the tip row picks it up.
        openTipBottomManager.supervisionType = data?.supervisionType ?: SupervisionUtil.getFSAsupervision()
        mAdapter.notifyDataSetChanged()

        // Both branches send the same "live_page_view" event to the four trackers and differ only
        // in page_name, SVG or FSA Step 2-1.
        if (SupervisionUtil.isSVGbySupervisionType(data?.supervisionType)) {
            val bundle = Bundle()
            bundle.putString("page_name", "SVG Step 2-1")
            mFirebaseAnalytics.logEvent("live_page_view", bundle)
            AppsflyerEventUtil.getInstance().logEvent("live_page_view", bundle)
            logger.logEvent("live_page_view", bundle)
            val event = AdjustEvent("opx6bx")
            event.addCallbackParameter("page_name", "SVG Step 2-1")
            Adjust.trackEvent(event)
        } else {
            val bundle = Bundle()
            bundle.putString("page_name", "FSA Step 2-1")
            mFirebaseAnalytics.logEvent("live_page_view", bundle)
            AppsflyerEventUtil.getInstance().logEvent("live_page_view", bundle)
            logger.logEvent("live_page_view", bundle)
            val event = AdjustEvent("opx6bx")
            event.addCallbackParameter("page_name", "FSA Step 2-1")
            Adjust.trackEvent(event)
        }
    }
}

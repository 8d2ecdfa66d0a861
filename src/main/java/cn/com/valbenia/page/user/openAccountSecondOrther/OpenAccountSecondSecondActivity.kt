/*
 * Presents one step of an account-opening questionnaire as a list with one header row followed by
 * question rows, where each question opens a dialog of options and the chosen option's index is
 * stored in the presenter's tradingSelected map. The presenter owns listData, tradingList,
 * tradingSelected and isFrom, and this activity reads isFrom from the intent, builds the list,
 * then requests trading info, with showRealInfo styling the Next button and logging a page view.
 * The Next button is styled as active once no value in tradingSelected is -1, and pressing it
 * hands saving to the presenter. Back, by key or by button, closes this screen and may reopen
 * OpenAccountSecondActivity.
 */
package cn.com.valbenia.page.user.openAccountSecondOrther

import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheModel
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.page.user.openAcountSecond.OpenAccountSecondActivity
import cn.com.valbenia.page.user.openAcountSecond.OpenQuestionManager
import cn.com.valbenia.page.user.openAcountSecond.OpenTittleTopManager
import cn.com.valbenia.page.user.openAcountSecond.bean.QuestionObj

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.wenld.multitypeadapter.MultiTypeAdapter

/**
 * Implements the contract View, so the presenter drives it through showRealInfo and
 * showSelectData.
 */
class OpenAccountSecondSecondActivity : BaseFrameActivity<OpenAccountSecondSecondPresenter, OpenAccountCacheModel>(), OpenAccountCacheContract.View {

    private val livingStep:Int = 2

    val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_account_second_second_white)
    }

    override fun initParam() {
        super.initParam()
        // Falls back to 0 when the intent or its extras are absent; goBack passes the same value
        // on under the same key.
        mPresenter.isFrom = intent?.getExtras()?.getInt("souce_open_acount")?:0
    }

    override fun initView() {
        super.initView()
        initStep()
        initRecycleView()
        // Runs after initRecycleView, so the adapter is already attached to listData before
        // anything from this request arrives.
        mPresenter.getTradingInfo()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
        findViewById<ImageView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.topBackButton) {
            goBack()
        } else if (view.id == R.id.tvNext) {
            goNext()
        } else if (view.id == R.id.topRightbuttonNeedHelp) {
            // The help button logs "cs_button" with process_name Live_SignUp to Firebase,
            // AppsFlyer, the base logger and Adjust, then opens customer-service chat.
            val bundle: Bundle = Bundle()
            bundle.putString("process_name","Live_SignUp")
            mFirebaseAnalytics.logEvent("cs_button",bundle)
            AppsflyerEventUtil.getInstance().logEvent("cs_button",bundle)
            logger.logEvent("cs_button",bundle)
            var event = AdjustEvent("efbv5p")
            event.addCallbackParameter("process_name","Live_SignUp")
            Adjust.trackEvent(event)
            CustomServiceKt.toChatting(this)
        }
    }

    private fun initStep() {

    }

    private fun initRecycleView() {
        // The adapter chooses a row manager by item class, so the BaseBean header and the
        // QuestionObj rows are registered separately.
        mAdapter.register(BaseBean::class.java, OpenTittleTopManager(this, 1))
        // The question manager receives the presenter's tradingSelected map, so answers stored in
        // showSelectData appear once notifyDataSetChanged redraws the rows.
        mAdapter.register(QuestionObj::class.java, OpenQuestionManager(this,mPresenter.tradingSelected,object : OpenQuestionManager.OnItemOperateListener{
            override fun onSelect(position: Int) {
                showSelectData(position)
            }
        }))
        // A single BaseBean is added before setItems, making the header the first entry of
        // listData.
        mPresenter.listData.add(BaseBean())
        mAdapter.setItems(mPresenter.listData)
        findViewById<RecyclerView>(R.id.fold_content_layout).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.fold_content_layout).adapter = mAdapter

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key keeps the default finish from running, so goBack alone decides
        // where the user lands.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun goBack() {
        finish()
        // When ActivityManagerUtil's second activity is not an OpenAccountSecondActivity, a new
        // one is opened with the same souce_open_acount value, so going back still reaches that
        // step.
        if(ActivityManagerUtil.getInstance().getSecondActivity() !is OpenAccountSecondActivity){
            val bundle = Bundle()
            bundle.putInt("souce_open_acount",mPresenter.isFrom)
            openActivity(OpenAccountSecondActivity::class.java,bundle)
        }
    }


    override fun showSelectData(position:Int) {
        // position is both the index into tradingList and the key in tradingSelected.
        val questionOptions = mPresenter.tradingList.get(position).questionOptions
        CommonListBeanDialog(this, 2).setCommonData(questionOptions).setOnSelectListener(object :
            CommonListBeanDialog.OnSelectListener {
            override fun onSelect(select: Any) {
                // The stored answer is the option's position in questionOptions, so picking the
                // third option of question 1 puts 1 → 2 into tradingSelected.
                val selectIndex = questionOptions.indexOf(select)
                mPresenter.tradingSelected.put(position,selectIndex)
                mAdapter.notifyDataSetChanged()
                // -1 marks an unanswered question, and only when no value equals -1 is Next given
                // the active blue style.
                if(!mPresenter.tradingSelected.values.contains(-1)){
                    findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(ac,R.color.blue_bfdcff))
                    findViewById<TextView>(R.id.tvNext).setBackgroundResource(R.drawable.shape_mainblue_r20)
                }
            }
        }).show()
    }

    override fun showRealInfo(data: RealAccountCacheObj?) {

        var typedValue:TypedValue = TypedValue();
        // Resolves the theme attribute to a colour resource used only for the inactive Next text.
        this.getTheme().resolveAttribute(R.attr.colorManageSymbolDots,typedValue,true);
        // Applies the same rule as showSelectData but also sets the inactive style, so the button
        // matches the answers when the step loads; an empty map counts as fully answered and shows
        // the active style.
        if(!mPresenter.tradingSelected.values.contains(-1)){
            findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(ac,R.color.blue_bfdcff))
            findViewById<TextView>(R.id.tvNext).setBackgroundResource(R.drawable.shape_mainblue_r20)
        }else{
            findViewById<TextView>(R.id.tvNext).setTextColor(ContextCompat.getColor(ac,typedValue.resourceId))
            findViewById<TextView>(R.id.tvNext).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
        }

        mAdapter.notifyDataSetChanged()

        val bundle: Bundle = Bundle()
        // The page name is "SVG Step 2-2" or "FSA Step 2-2" depending on data's supervisionType,
        // and data may be null here.
        if (SupervisionUtil.isSVGbySupervisionType(data?.supervisionType)) {
            bundle.putString("page_name", "SVG Step 2-2")
        } else {
            bundle.putString("page_name", "FSA Step 2-2")
        }
        mFirebaseAnalytics.logEvent("live_page_view", bundle)
        AppsflyerEventUtil.getInstance().logEvent("live_page_view", bundle)
        logger.logEvent("live_page_view", bundle);
        var event = AdjustEvent("opx6bx")
        // The Adjust event repeats the same SVG or FSA choice so its page_name matches the bundle
        // sent to the other trackers.
        if (SupervisionUtil.isSVGbySupervisionType(data?.supervisionType)) {
            event.addCallbackParameter("page_name", "SVG Step 2-2");
        } else {
            event.addCallbackParameter("page_name", "FSA Step 2-2");
        }
        Adjust.trackEvent(event);
    }

    override fun goNext() {
        // Every press of Next reaches saveRealInfo, whether or not the button currently has the
        // active style.
        mPresenter.saveRealInfo()
    }

}

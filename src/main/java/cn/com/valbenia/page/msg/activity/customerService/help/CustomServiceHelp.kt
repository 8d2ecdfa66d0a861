/*
 * Activity that lists FAQ questions and appends a question's answer below the list when it is
 * tapped. initView hands faqListData to the adapter, and initData asks the presenter for the
 * questions. Taps go to the presenter's findAnswer. The presenter calls back into
 * renderQuestionList or mergeAnswerList, which change faqListData in place and notify the adapter,
 * so both see the same entries.
 */
package cn.com.valbenia.page.msg.activity.customerService.help

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.view.CustomLinearLayoutManager
import cn.com.valbenia.page.msg.activity.customerService.HelpModel
import cn.com.valbenia.page.msg.bean.customerService.CSAnswerBean
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsBean
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsObj

class CustomServiceHelp : BaseFrameActivity<HelpPresenter, HelpModel>(), HelpContact.View {
    var faqListData = ArrayList<Any>()
    var faqAdapter: CustomServiceFAQAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
    }
    override fun initView() {
        super.initView()
        val manager = CustomLinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.questionRecyclerView).layoutManager = manager
        faqAdapter = CustomServiceFAQAdapter(this,faqListData)
        findViewById<RecyclerView>(R.id.questionRecyclerView).adapter = faqAdapter

        // The title comes from the "title" intent extra and falls back to empty text when there
        // are no extras.
        findViewById<TextView>(R.id.tvTitle).text = intent.extras?.getString("title","") ?: ""
    }

    override fun initData() {
        super.initData()
        mPresenter.initData()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        // initView must already have created faqAdapter, or the !! throws. Only question rows get
        // this click listener, so the cast to CSQuestsObj matches the tapped row.
        faqAdapter!!.setOnItemClickLitener(object : CustomServiceFAQAdapter.OnItemClickLitener{
            override fun onItemClick(position: Int) {
                var obj: CSQuestsObj = faqListData[position] as CSQuestsObj
                mPresenter.findAnswer(obj.id)
            }
        })
    }

    override fun renderQuestionList(bean: CSQuestsBean) {
        findViewById<TextView>(R.id.tvTitleName).visibility = View.VISIBLE
        try {
            // The list is replaced only when the response holds at least one question, so an empty
            // result keeps the current rows. A missing data or obj field throws, and the catch
            // below handles it.
            if (bean.data!!.obj!!.size > 0) {
                faqListData.clear()
                faqListData.addAll(bean.data!!.obj)
                faqAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun mergeAnswerList(bean: CSAnswerBean) {
        // Each answer goes after all existing rows, so repeated taps stack answers in tap order
        // and question positions do not change.
        faqListData.add(bean.data.obj)
        faqAdapter!!.notifyDataSetChanged()
        autoScrollEnd()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when(view?.id){
            R.id.ivLeft ->{
                finish()
            }
        }
    }

    private fun autoScrollEnd() {
        val handler = Handler()
        // Posting defers the scroll to a later turn of the main thread's queue instead of running
        // it in the middle of the list update.
        handler.post {
            //make scrollView scroll to the end any time
            findViewById<NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
        }
    }
}

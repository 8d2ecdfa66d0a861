/*
 * Shows the user questionnaire as a vertical list and hands submission to QuestionPresenter.
 * initView builds the adapter from the presenter's dataList and then asks the presenter to load
 * questions. When the presenter calls updateView, the list refreshes. On submit, the adapter's
 * selectMap goes to the presenter, which reports back through onSubmitResult.
 */
package cn.com.valbenia.page.user.question

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.page.user.question.adapter.QuestionAdapter
import cn.com.valbenia.page.user.transfer.QuestionContract

/**
 * 用户问卷页面
 */
class QuestionActivity :
    BaseFrameActivity<QuestionPresenter, QusetionModel>(),
    QuestionContract.View {

    /**
     * Stays null until initView runs; onClick dereferences it with !!, so submit relies on
     * initView having run first.
     */
    var questionAdapter :QuestionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question)
    }

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.rcyAccountQuestion).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        questionAdapter = QuestionAdapter(this, mPresenter.dataList)
        findViewById<RecyclerView>(R.id.rcyAccountQuestion).adapter = questionAdapter
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.asic_questionnaire)
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        // Loading starts only after the adapter is attached, so updateView has a list to refresh.
        mPresenter.getQustionList()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }
            R.id.tvSubmit -> {
                var pMap = questionAdapter!!.selectMap
                mPresenter.submitAnswer(pMap)
            }
        }
    }

    override fun updateView() {
        questionAdapter?.notifyDataSetChanged()
    }

    override fun onSubmitResult(result: Boolean) {
        if (result){
            // Returns SUBMIT_SUCCESS and the submitResult flag to the calling screen before
            // closing.
            setResult(Constants.SUBMIT_SUCCESS, this.intent.putExtra("submitResult", true))
            this.finish()
        }else{
            // On failure every chosen answer is cleared and the list redrawn, so the user must
            // answer again.
            questionAdapter?.selectMap?.clear()
            questionAdapter?.notifyDataSetChanged()
        }
    }
}

/*
 * Modal result dialog for a deposit flow: it shows a success or failure icon with the given
 * message. Every exit path closes the host activity and several credit-related activities and
 * posts a refresh event. On success it closes itself through a countdown; on failure it waits for
 * the retry or close button. The Context passed in must be an Activity, since finishPage casts it.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.RxCountDown
import cn.com.valbenia.page.deposit.addCredit.AddCreditActivity
import cn.com.valbenia.page.deposit.credictManager.CreditManagerActivity
import cn.com.valbenia.page.deposit.selectCredit.SelectCreditActivity
import com.blankj.utilcode.util.ScreenUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class DepositeResultDialog(val mContext: Context, val result: Boolean, val content: String) :
    Dialog(mContext, R.style.UpdateDialog) {

    private var countDownDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_open_acount_success)

        val params = this.window!!.attributes
        // Width is 70% of the screen, e.g. a 1080 px wide screen gives 756 px.
        params.width = (ScreenUtils.getScreenWidth() * 0.7).toInt()
        this.window!!.attributes = params

        // Neither back nor outside taps close it, so every dismissal goes through finishPage.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivDialogIcon).setImageResource(
            if (result) R.mipmap.pu_confirm_icon else R.mipmap.pu_confirm_icon_fail
        )
        findViewById<TextView>(R.id.tvDialogDesc).text = content
        // The retry button only appears on failure, and the countdown only runs on success, so the
        // retry path never needs to stop the timer.
        findViewById<TextView>(R.id.tvTryAgain).visibility = if (result) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {
            this@DepositeResultDialog.dismiss()

            finishPage()

        }
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            // Stopping the countdown first keeps it from reaching zero later and calling
            // finishPage a second time.
            countDownDisposable?.dispose()
            this@DepositeResultDialog.dismiss()

            finishPage()
        }

        if (result) {
            RxCountDown.countdown(2).doOnSubscribe {

            }
                .subscribe(object : BaseObserver<Int>() {
                    override fun onHandleSubscribe(d: Disposable?) {
                        countDownDisposable = d

                    }

                    override fun onNext(t: Int) {

                        // Only the emission equal to 0 ends the dialog; earlier values are
                        // ignored.
                        if (t == 0) {
                            //倒计时完成
                            this@DepositeResultDialog.dismiss()
                            disposable.dispose()
                            finishPage()
                        }
                    }
                })
        }
    }

    private fun finishPage() {
        //结束当前页面及相关页面
        (mContext as Activity).finish()
        // Besides the host activity, closes the credit manager, select credit and add credit
        // screens through ActivityManagerUtil, then posts the fresh_pay_result string on the
        // default EventBus.
        ActivityManagerUtil.getInstance()
            .finishActivity(CreditManagerActivity::class.java)
        ActivityManagerUtil.getInstance().finishActivity(SelectCreditActivity::class.java)
        ActivityManagerUtil.getInstance().finishActivity(AddCreditActivity::class.java)

        //通知
        EventBus.getDefault().post("fresh_pay_result")
    }
}

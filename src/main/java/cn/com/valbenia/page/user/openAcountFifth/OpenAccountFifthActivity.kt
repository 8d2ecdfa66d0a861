/*
 * Shows the fifth open-account step, logs that the page was viewed, and reacts to taps on the back
 * button and one proof option. onCreate reads a supervision type from the intent extras and then
 * calls recordEvents, which needs that value to choose the page name it logs. Every event goes to
 * four sinks: Firebase, AppsFlyer, the base logger and Adjust. Tapping the passport option opens
 * customer-service chat, and both the top back button and the hardware back key close the screen.
 */
package cn.com.valbenia.page.user.openAcountFifth

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class OpenAccountFifthActivity : BaseActivity() {

    /**
     * Holds the default from SupervisionUtil until onCreate replaces it with the "supervisionType"
     * extra.
     */
    var supervisionType = SupervisionUtil.getSVGsupervision()
    private val livingStep = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_acount_fifth_white)
        val bundle = intent.extras
        // This has to run before recordEvents, which reads the field. If the extras bundle is
        // null, the elvis gives the same default as a missing key.
        supervisionType =
            bundle?.getInt("supervisionType", SupervisionUtil.getSVGsupervision()) ?: SupervisionUtil.getSVGsupervision()
        recordEvents()
    }

    override fun initView() {
        super.initView()
        initStep()
    }

    override fun initListener() {
        super.initListener()
        // Each view uses this activity as its click listener, and onClick picks the action by view
        // id.
        findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        findViewById<TextView>(R.id.proofValidPassport).setOnClickListener(this)
        findViewById<TextView>(R.id.proofValidDriverLicense).setOnClickListener(this)
        findViewById<TextView>(R.id.proofNationalIdCard).setOnClickListener(this)

    }

    /**
     * Ids that have no branch here get only the base class handling.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.topBackButton -> {
                goBack()
            }

            // Sends "cs_button" with process_name "Live_SignUp" to all four sinks, then opens chat
            // with this activity as context.
            R.id.proofValidPassport -> {
                val bundle = Bundle()
                bundle.putString("process_name", "Live_SignUp")
                mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance().logEvent("cs_button", bundle)
                logger.logEvent("cs_button", bundle)
                val adjustEvent = AdjustEvent("efbv5p")//对应事件token
                adjustEvent.addCallbackParameter("process_name", "Live_SignUp")
                Adjust.trackEvent(adjustEvent)
                CustomServiceKt.toChatting(this)
            }
        }
    }

    private fun initStep() {
    }

    fun recordEvents() {
        // Picks "SVG Step 5-1" when SupervisionUtil treats the type as SVG, and "FSA Step 5-1"
        // otherwise. Both branches send the same event name and the same Adjust token, and only
        // the page_name value differs.
        if (SupervisionUtil.isSVGbySupervisionType(supervisionType)) {
            val bundle = Bundle()
            bundle.putString("page_name", "SVG Step 5-1")
            mFirebaseAnalytics.logEvent("live_page_view", bundle)
            AppsflyerEventUtil.getInstance().logEvent("live_page_view", bundle)
            logger.logEvent("live_page_view", bundle)

            val adjustEvent = AdjustEvent("opx6bx")
            adjustEvent.addCallbackParameter("page_name", "SVG Step 5-1")
            Adjust.trackEvent(adjustEvent)
        } else {
            val bundle = Bundle()
            bundle.putString("page_name", "FSA Step 5-1")
            mFirebaseAnalytics.logEvent("live_page_view", bundle)
            AppsflyerEventUtil.getInstance().logEvent("live_page_view", bundle)
            logger.logEvent("live_page_view", bundle)

            val adjustEvent = AdjustEvent("opx6bx")
            adjustEvent.addCallbackParameter("page_name", "FSA Step 5-1")
            Adjust.trackEvent(adjustEvent)
        }
    }

    /**
     * Returning true consumes the back key, so the default back handling does not also run. All
     * other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * The one exit path, shared by the top back button and the hardware back key.
     */
    private fun goBack() {
        finish()
    }
}

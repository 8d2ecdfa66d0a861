/*
 * Shows the screen reached after registering and wires its three buttons. initParam resets a
 * global second-register flag and reads the request bean from the arguments. The help button logs
 * one event to several analytics tools and opens customer service chat. Next logs a click, opens
 * account opening, then finishes the host activity.
 */
package cn.com.valbenia.page.user.register

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.register.bean.RegisterRequestBean
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.wenld.multitypeadapter.MultiTypeAdapter

//注册结果页
class RegisterResultFragment : BaseFragment() {

    var registerRequestBean: RegisterRequestBean? =null

    val mAdapter : MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    var listData: MutableList<Any> = ArrayList()


    override fun initParam() {
        super.initParam()
        // The global flag is cleared every time this fragment initialises.
        Constants.IS_HAVE_SECOND_REGISTER=false
        arguments?.let {
            // When arguments exist, they must carry a RegisterRequestBean under this key, since a
            // missing value makes the non-null cast throw.
            registerRequestBean=it.getSerializable("registerRequestBean") as RegisterRequestBean
        }

    }

    override fun initListener() {
        // requireView needs the view to be created, and all three clicks route to onClick below.
        requireView().findViewById<ImageView>(R.id.topBackButton).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.topBackButton->{
                back()
            }
            R.id.topRightbuttonNeedHelp->{
                // The same event name and bundle go to Firebase, AppsFlyer and the activity
                // logger, and Adjust gets a matching callback parameter.
                val firebaseBundle = Bundle()
                firebaseBundle.putString("process_name", "Demo_SignUp")
                (activity as BaseActivity).mFirebaseAnalytics.logEvent("cs_button", firebaseBundle)
                AppsflyerEventUtil.getInstance().logEvent("cs_button", firebaseBundle)
                (activity as BaseActivity).logger.logEvent("cs_button", firebaseBundle)
                val adjustEvent = AdjustEvent("efbv5p")
                adjustEvent.addCallbackParameter("process_name", "Demo_SignUp")
                Adjust.trackEvent(adjustEvent)

                CustomServiceKt.toChatting(activity as BaseActivity)
            }
            R.id.tvNext->{
                AppsFlyerBuryPoint.send("register_live_lvl1_button_click", hashMapOf("Position" to "Demo_complete"))
                openActivity(AccountOpenActivity::class.java)
                // Finishing after launching lets the new screen replace the whole registration
                // activity.
                back()
            }
        }
    }


    /**
     * Ends the host activity rather than popping only this fragment.
     */
    fun back(){
        activity?.finish()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_register_result
    }


    companion object {
        @JvmStatic
        fun newInstance() =
            RegisterResultFragment()
    }
}

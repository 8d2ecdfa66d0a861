/*
 * Handles a tap on a push notification. It copies the "fcm_type" string and an optional serialized
 * PushParam from the intent into the presenter, then asks the presenter to record the click and
 * prepare the destination. As the contract's view, it can finish at once, or show a loading dialog
 * and finish after 1.5 s. A "refresh_data_goods" EventBus string cancels that pending close and
 * has the presenter rebuild the product parameters. EventBus registration in initParam is paired
 * with unregistering in onDestroy.
 */
package cn.com.valbenia.home.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.home.bean.push.PushParam
import cn.com.valbenia.home.model.FcmSkipModel
import cn.com.valbenia.home.presenter.FcmSkipContract
import cn.com.valbenia.home.presenter.FcmSkipPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FcmSkipActivity : BaseFrameActivity<FcmSkipPresenter, FcmSkipModel>(), FcmSkipContract.View {
    var delay: Boolean = true
    private var launchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fcm_skip)
    }

    override fun initParam() {
        super.initParam()
        mPresenter.type = intent.getStringExtra("fcm_type")?:""
        // The extra is read twice, and the cast runs only when it is present; otherwise dataBean
        // is left untouched.
        if (intent?.extras?.getSerializable("fcm_data") != null) {
            mPresenter.dataBean = intent?.extras?.getSerializable("fcm_data") as PushParam
        }
        EventBus.getDefault().register(this);
    }

    override fun initData() {
        super.initData()
        mPresenter.notificationMarketingClickCntUpdate()
        mPresenter.initSkipData()
    }

    override fun finishActivity() {
        finish()
    }

    override fun delayCloseActivity() {
        showNetDialog()
        // The job is kept so cancelDelayCloseActivity can stop the pending finish, and
        // lifecycleScope also cancels it when the activity is destroyed.
        launchJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(1500L)
             finishActivity()
        }
    }

    override fun cancelDelayCloseActivity() {
        hideNetDialog()
        // Does nothing when no delayed close was ever started, because launchJob is still null.
        launchJob?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        // Only this tag matters; any other String posted on the bus is ignored.
        if (tag == "refresh_data_goods") {
            cancelDelayCloseActivity()
            mPresenter.initProductParam()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Drives the help-center screen by asking the view model for the department list and a channel
 * key, then showing the FAQs, contact-us and customer-service rows the data enables. Results come
 * back as tagged DataEvents on the view model's event flow. The department tag refreshes the rows,
 * and the channel-key tag initializes ZendeskHelper. A tap on the customer-service row reuses the
 * stored key or requests it again with auto-enter set.
 */
package cn.com.torrovo.page.customerservice

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.page.customerservice.help.FAQsActivity
import cn.com.torrovo.page.customerservice.support.ContactUsActivity
import cn.com.torrovo.page.customerservice.viewmodel.HelpCenterViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.HelpCenterBinding
import unnamed.NumberUtil
import unnamed.ToastUtil
import unnamed.ViewUtil
import unnamed.ZendeskHelper

open class HelpCenterActivityMain<VB : HelpCenterBinding, VM : HelpCenterViewModel> :
    BaseMvvmActivity<VB, VM>() {

    /**
     * cs01 fills the FAQs row and cs03 the contact-us row. cs04 fills the customer-service row,
     * which becomes visible only if a channel key is already stored and supervision is not "CIMA".
     * If the key arrives later, handleChannelKey repeats that visibility check.
     */
    open fun updateDepartment(){
        val d = mViewModel.data ?: return
        val superVision = NumberUtil.ifNull(d.supervision)

        val items = d.items ?: return
        for (item in items) {
            when(item.code){
                "cs01" -> {
                    mBinding.tvFaqs.text = item.name
                    mBinding.ctlFaqs.visibility = View.VISIBLE
                }
                "cs03" -> {
                    mBinding.tvContactUs.text = item.name
                    mBinding.ctlContactUs.visibility = View.VISIBLE
                }
                "cs04" -> {
                    if (superVision == "CIMA"){
                        ToastUtil.showToast(getString(R.string.coming_soon))
                    } else {
                        mBinding.tvCs.text = item.name
                        mBinding.tvCsTime.text = d.extInfo?.customerTime
                        val channelKey = mViewModel.channelKey
                        if (!channelKey.isNullOrEmpty() && channelKey.length >0){
                            mBinding.ctlCs.visibility = View.VISIBLE
                        }
                    }
                }
                else->{
                }
            }
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            //FAQs
            R.id.ctlFaqs -> {
                skipActivity(FAQsActivity::class.java)
            }
            // Enter customer service, requesting the channel key first when it is missing
            R.id.ctlCs -> {
                ViewUtil.noRepeat {
                    checkChannelKeyAndEnter()
                }
            }
            // Passes the displayed row title as name and the contact-us time, which may be null,
            // as ext.
            R.id.ctlContactUs -> {
                val b = Bundle().apply {
                    putString("name",mBinding.tvContactUs.text.toString())
                    putString("ext", mViewModel.data?.extInfo?.contactUsTime)
                }
                skipActivityWithBundle(ContactUsActivity::class.java,b)
            }
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        lifecycleScope.launch {
            mViewModel.eventFlow
                .flowWithLifecycle(this@HelpCenterActivityMain.lifecycle , Lifecycle.State.RESUMED)
                .collectLatest{
                    if (it is DataEvent<*>) {
                        if (it.tag == "event_tag_channelkey") {
                            // The payload is cast to Boolean and used as whether to open the chat
                            // once initialization finishes.
                            handleChannelKey(it.data as Boolean)
                        } else if (it.tag == "event_tag_department") {
                            updateDepartment()
                        }
                    }
                }
        }
    }

    override fun loadData() {
        super.loadData()
        // Both requests are handled only when their events arrive, which is why the cs04 row is
        // checked in both updateDepartment and handleChannelKey.
        mViewModel.initDepartment()
        mViewModel.getChannelKey(false)
    }

    override fun initViews() {
        super.initViews()
        mBinding.refreshLayout.setEnableLoadMore(false)
        // Refresh only ends its animation after 100 ms and reloads nothing.
        mBinding.refreshLayout.setOnRefreshListener { mBinding.refreshLayout.finishRefresh(100) }
        mBinding.ctlFaqs.setOnClickListener(this)
        mBinding.ctlCs.setOnClickListener(this)
        mBinding.ctlContactUs.setOnClickListener(this)

    }

    override fun setupViews() {
        mBinding.tvWelcome.text = getString(R.string.hello_welcome_to_x, getString(R.string.app_name))
    }

    /**
     * The chat start runs in lifecycleScope, so it is cancelled with the activity. The zendeskInfo
     * values are null when data or zendeskInfo is missing.
     */
    private fun startZendeskChat() {
        lifecycleScope.launch {
            ZendeskHelper.startChat(
                this@HelpCenterActivityMain,
                mViewModel.data?.zendeskInfo?.userJWT,
                mViewModel.data?.zendeskInfo?.countryName,
                mViewModel.data?.zendeskInfo?.langCode
            )
        }
    }

    /**
     * Does nothing without a stored key. With a key, the callback opens the chat only when
     * isAutoIntoCS is true, while the cs04 row is shown right away.
     */
    private fun handleChannelKey(isAutoIntoCS: Boolean) {
        val channelKey = mViewModel.channelKey
        if (!channelKey.isNullOrEmpty() && channelKey.length > 0){
            ZendeskHelper.initialize(NumberUtil.ifNull(mViewModel.channelKey)) {
                if (isAutoIntoCS) {
                    startZendeskChat()
                }
            }
            // Show the customer service entry when it is configured, except under CIMA
            val item = mViewModel.data?.items?.firstOrNull { it.code == "cs04" }
            if (item != null) {
                if (mViewModel.data?.supervision != "CIMA"){
                    mBinding.ctlCs.visibility = View.VISIBLE
                }

            }
        }
    }

    /**
     * A null or empty key starts a new request with auto-enter set, so the chat opens through the
     * later channel-key event. A stored key is initialized and entered directly.
     */
    private fun checkChannelKeyAndEnter() {
        val channelKey = mViewModel.channelKey
        if (channelKey.isNullOrEmpty()) {
            mViewModel.getChannelKey(true)
        } else {
            handleChannelKey(true)
        }
    }

}

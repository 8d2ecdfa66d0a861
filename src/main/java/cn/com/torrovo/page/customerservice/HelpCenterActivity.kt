/*
 * Specializes the help-center screen so that the customer-service row opens an in-app web page
 * instead of a chat. It keeps the base class's data loading and event handling. It replaces how
 * department items fill the rows and how taps are routed, and it hides the FAQs row after the base
 * setup runs.
 */
package cn.com.torrovo.page.customerservice

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.torrovo.R
import cn.com.torrovo.page.customerservice.help.FAQsActivity
import cn.com.torrovo.page.customerservice.support.ContactUsActivity
import cn.com.torrovo.page.customerservice.viewmodel.HelpCenterViewModel
import cn.com.torrovo.page.html.HtmlActivity
import unnamed.AppUrlConfig
import unnamed.HelpCenterBinding
import unnamed.NumberUtil
import unnamed.ThemeColorUtil
import unnamed.ToastUtil
import unnamed.ViewUtil

class HelpCenterActivity :
    HelpCenterActivityMain<HelpCenterBinding, HelpCenterViewModel>() {

    /**
     * Unlike the base version, the cs04 row is shown without waiting for a channel key. When
     * supervision is "CIMA", a cs04 item only shows a coming-soon toast and leaves the row
     * unchanged. Null data or a null item list returns early with no change, and unknown codes are
     * ignored.
     */
    override fun updateDepartment() {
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
                        mBinding.ctlCs.visibility = View.VISIBLE
                    }
                }
                else->{
                }
            }
        }
    }

    /**
     * Does not call super.onClick, so only these three rows react, and the cs04 row skips the base
     * channel-key check.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            //FAQs
            R.id.ctlFaqs -> {
                skipActivity(FAQsActivity::class.java)
            }
            // Open the Zendesk page
            R.id.ctlCs -> {
                ViewUtil.noRepeat {
                    val intent = Intent(this@HelpCenterActivity, HtmlActivity::class.java)
                    val bundle = Bundle()
                    intent.putExtra("title", mBinding.tvCs.getText().toString())
                    intent.putExtra("tradeType", 3)
                    // The base H5 address and the fixed path are joined by plain concatenation,
                    // with no separator added.
                    val url = AppUrlConfig.getCurrentH5Url() + "h5/feature/nativeTitle/zendesk"
                    intent.putExtra("url", url)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            R.id.ctlContactUs -> {
                val b = Bundle().apply {
                    putString("name",mBinding.tvContactUs.text.toString())
                    putString("ext", mViewModel.data?.extInfo?.contactUsTime)
                }
                skipActivityWithBundle(ContactUsActivity::class.java,b)
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        // Runs after the base setup, so the FAQs row starts hidden until updateDepartment meets a
        // cs01 item.
        mBinding.ctlFaqs.visibility  = View.GONE
        mBinding.ivCs.setImageResource(ThemeColorUtil.getAttrResId(this, R.attr.imgPU1Cs))
    }

}

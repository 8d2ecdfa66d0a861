/*
 * Shows the About Us menu, whose four rows each open HtmlActivity with a tradeType number in a
 * Bundle. The supervise_num intent extra is read once in initParam and passed along with every
 * row, with one exception. The privacy policy row behaves differently when that value is exactly
 * "1": it sends tradeType 3 and the fixed HttpUrl.privacyPolicyUrl instead of supervise_num.
 */
package cn.com.valbenia.profile.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.page.html.HtmlActivity

class AboutUsActivity: BaseActivity() {
    /**
     * Stays "" if the extra is absent, so the rows then pass an empty supervise_num.
     */
    var superviseNum : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
    }

    override fun initParam() {
        super.initParam()
        if(intent.hasExtra("supervise_num")) {
            // A null extras bundle or a null stored string both fall back to "".
            superviseNum = intent.extras?.getString("supervise_num", "") ?: ""
        }
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPorductIntroduction).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDisclaimer).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLegalDocuments).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.about_us)
        // The title bar background is set here from a color resource used as a drawable.
        findViewById<ConstraintLayout>(R.id.clTitleRoot).background =
            ContextCompat.getDrawable(context,R.color.white_fdfeff)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> finish()
            R.id.tvPorductIntroduction -> {
                val bundel = Bundle()
                bundel.putInt("tradeType", 12)
                bundel.putString("supervise_num", superviseNum)
                // openActivity receives the bundle built just above, so the extras must be in
                // place before this call.
                openActivity(HtmlActivity::class.java,bundel)
            }
            R.id.tvPrivacyPolicy -> {
                val bundel = Bundle()
                // An exact string match: "1" takes the direct-URL branch, while "" or any other
                // value takes the supervise_num branch with tradeType 13.
                if ("1" == superviseNum) {
                    bundel.putInt("tradeType", 3)
                    bundel.putString("url", HttpUrl.privacyPolicyUrl)
                } else {
                    bundel.putInt("tradeType", 13)
                    bundel.putString("supervise_num", superviseNum)
                }
                openActivity(HtmlActivity::class.java,bundel)
            }
            R.id.tvDisclaimer -> {
                val bundel = Bundle()
                bundel.putInt("tradeType", 14)
                bundel.putString("supervise_num", superviseNum)
                openActivity(HtmlActivity::class.java,bundel)
            }
            R.id.tvLegalDocuments -> {
                val bundel = Bundle()
                bundel.putInt("tradeType", 9)
                bundel.putString("supervise_num", superviseNum)
                openActivity(HtmlActivity::class.java,bundel)
            }
        }
    }
}

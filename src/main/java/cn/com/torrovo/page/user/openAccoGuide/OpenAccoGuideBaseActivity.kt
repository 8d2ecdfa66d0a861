package cn.com.torrovo.page.user.openAccoGuide

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.com.torrovo.R
import cn.com.valbenia.common.base.activity.BaseActivity

/**
 * The base of the account-opening guide's level screens: one page (fragment) per step, shown in
 * one container; the step the intent's "index" names comes first, and the pages move on with
 * switchStep/goToStep. Each page gets the intent's extras as its arguments.
 */
abstract class OpenAccoGuideBaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_acco_guide)
        if (savedInstanceState == null) {
            switchStep(intent.getIntExtra("index", 0))
        }
    }

    /** The page of [step]; null where the level holds none. */
    abstract fun stepPage(step: Int): Fragment?

    /** Shows the page of [step] in place of the one shown; a step without a page leaves it. */
    fun switchStep(step: Int) {
        val page = stepPage(step) ?: return
        page.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, page).commit()
    }

    fun goToStep(step: Int) = switchStep(step)

    /** The guide's name in the page-view events, e.g. "Guide-Lvl1-2". */
    fun pageName(): String = "Guide"

    fun getPageName(): String = pageName()

    fun getTrackPageName(): String = pageName()
}

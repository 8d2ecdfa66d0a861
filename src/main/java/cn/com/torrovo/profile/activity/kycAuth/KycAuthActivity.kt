package cn.com.torrovo.profile.activity.kycAuth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.R

/**
 * The newer verification centre: the standard levels above, the plus levels below, each a
 * KycAuthFragment over this screen's KycAuthViewModel. The levels are read again each time the
 * screen shows, so a level handed in on its own screen shows its new status on return.
 */
class KycAuthActivity : AppCompatActivity() {

    companion object {

        fun openActivity(context: Context) {
            context.startActivity(Intent(context, KycAuthActivity::class.java))
        }

        fun start(context: Context) = openActivity(context)
    }

    private val viewModel by viewModels<KycAuthViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kyc_auth)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.flStandard, KycAuthFragment.newInstance("standard"))
                .add(R.id.flPlus, KycAuthFragment.newInstance("plus"))
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMyVerificationCenter()
    }
}

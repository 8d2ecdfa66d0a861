/*
 * Shows two verification tiers from the audit status held in the activity-scoped AuthViewModel,
 * and starts the flow for each tier. Each status emission goes through updateStatuses, which runs
 * updateAccountStatus before updatePoiStatus. That order matters because the first method writes
 * isLv1VerifyNowShow on the view model and the second reads it to decide whether the level 2
 * button appears. The level 1 button either starts a KYC flow or opens the account-opening screen
 * with a start index taken from the latest status. The level 2 button opens the SumSub flow, and
 * both buttons log an analytics event.
 */
package cn.com.torrovo.profile.activity.authentication

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.AuditStatusData
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity as OpenAccoGuideLv1Activity
import cn.com.torrovo.page.user.sumsub.SumSubJumpHelper
import cn.com.torrovo.util.KycVerifyHelper
import unnamed.Analytics
import unnamed.FragmentAccountVerificationBinding
import unnamed.ThemeColorUtil
import unnamed.setDebounceClickListener
import cn.com.valbenia.profile.activity.authentication.AuthenticationActivity

class AccountVerificationFragment : BaseFragment<FragmentAccountVerificationBinding>(){

    /**
     * activityViewModels gives every fragment of the host activity the same instance, so the
     * isLv1VerifyNowShow flag written here is also read by AddressVerificationFragment.
     */
    private val viewModel: AuthViewModel by activityViewModels()

    override fun initView() {
        super.initView()

        // The fragment is the lifecycle owner, and every new status value repaints both tiers.
        viewModel.accountStatusLiveData.observe(this) { auditStatusData ->
            updateStatuses(auditStatusData)
        }

        // The 1000 ms debounce stops a quick double tap from launching the target screen twice.
        binding.tvLv1Verify.setDebounceClickListener(1000L) {
            // When SpManager reports the restriction, the KYC helper replaces the account-opening
            // screen. activity?.let skips the call silently if the fragment is detached.
            if (SpManager.isSuperviseNumRestricted()) {
                activity?.let {
                    KycVerifyHelper.startKycVerify(it, hashMapOf("code" to "2"))
                }
            } else {
                // If no status has loaded yet the click does nothing. The return leaves the whole
                // listener, so the analytics event below is skipped too.
                val auditStatusData = viewModel.accountStatusLiveData.value ?: return@setDebounceClickListener
                val bundle = Bundle()
                val basicInfo = auditStatusData.basicInfo
                // With basicInfo 0 the index is 0, and with basicInfo 1 and tradeAccount 0 the
                // index is 1. Any other combination, for example basicInfo 1 with tradeAccount 1,
                // or basicInfo null, adds no "index" extra, and the screen opens with an empty
                // bundle.
                if (basicInfo == 0) {
                    bundle.putInt("index", 0)
                } else if (basicInfo != null && basicInfo == 1) {
                    if (auditStatusData.tradeAccount != null && auditStatusData.tradeAccount == 0) {
                        bundle.putInt("index", 1)
                    }
                }
                val intent = Intent(requireContext(), OpenAccoGuideLv1Activity::class.java)
                intent.putExtras(bundle)
                requireContext().startActivity(intent)
            }
            // This is logged after either branch runs, but not after the early return above.
            Analytics.logEvent("register_live_lvl1_button_click", mapOf(
                "Position" to "Profile_info"
            ))
        }

        binding.tvLv2Verify.setDebounceClickListener(1000L) {
            SumSubJumpHelper.jumpToSumSub(requireContext(), "2")
            Analytics.logEvent("register_live_lvl2_button_click", mapOf(
                "Position" to "Profile_info"
            ))
        }
    }

    /**
     * A null emission leaves every view as it was.
     */
    private fun updateStatuses(auditStatusData: AuditStatusData.Obj?) {
        auditStatusData?.let {
            updateAccountStatus(it)
            updatePoiStatus(it)
        }
    }

    // Remembers whether the level 1 button is shown so the level 2 button can stay hidden meanwhile
    private fun updateAccountStatus(auditStatusData: AuditStatusData.Obj) {
        applyTintAndTextColor(binding.ivLv1Status)
        applyTintAndTextColor(binding.tvLv1Label)

        // "1" is verified (green, button hidden), "0"/"4" is under review (orange, hidden),
        // "2"/"9" is rejected (button shown), and "-1"/"3" is unverified (grey, shown). Any other
        // value also shows unverified in grey, but keeps the button hidden.
        when (auditStatusData.accountAuditStatus) {
            "1" -> {
                AuthenticationActivity.setStatusText(binding.tvLv1Desc, "Verified")
                AuthenticationActivity.setStatusColor(binding.tvLv1Title, "green")
                AuthenticationActivity.setStatusColor(binding.tvLv1Subtitle, "green")
                AuthenticationActivity.setStatusColor(binding.tvLv1Reason, "green")

                binding.tvLv1Verify.visibility = View.GONE

                // The flag is read back from the visibility set just above. It ends up true only
                // in the "2","9" and "-1","3" branches.
                viewModel.isLv1VerifyNowShow = binding.tvLv1Verify.visibility == View.VISIBLE
            }
            "0","4" -> {
                AuthenticationActivity.setStatusText(binding.tvLv1Desc, "Under Review")
                AuthenticationActivity.setStatusColor(binding.tvLv1Title, "orange")
                AuthenticationActivity.setStatusColor(binding.tvLv1Subtitle, "orange")
                AuthenticationActivity.setStatusColor(binding.tvLv1Reason, "orange")

                binding.tvLv1Verify.visibility = View.GONE

                viewModel.isLv1VerifyNowShow = binding.tvLv1Verify.visibility == View.VISIBLE
            }
            "2","9" -> {
                AuthenticationActivity.setStatusText(binding.tvLv1Desc, "Rejected")
                AuthenticationActivity.setStatusColor(binding.tvLv1Title, "Rejected")
                AuthenticationActivity.setStatusColor(binding.tvLv1Subtitle, "Rejected")
                AuthenticationActivity.setStatusColor(binding.tvLv1Reason, "Rejected")
                binding.tvLv1Verify.visibility = View.VISIBLE

                viewModel.isLv1VerifyNowShow = binding.tvLv1Verify.visibility == View.VISIBLE
            }

            "-1","3",-> {
                AuthenticationActivity.setStatusText(binding.tvLv1Desc, "Unverified")
                AuthenticationActivity.setStatusColor(binding.tvLv1Title, "grey")
                AuthenticationActivity.setStatusColor(binding.tvLv1Subtitle, "grey")
                AuthenticationActivity.setStatusColor(binding.tvLv1Reason, "grey")
                binding.tvLv1Verify.visibility = View.VISIBLE

                viewModel.isLv1VerifyNowShow = binding.tvLv1Verify.visibility == View.VISIBLE
            }
            else -> {
                AuthenticationActivity.setStatusText(binding.tvLv1Desc, "Unverified")
                AuthenticationActivity.setStatusColor(binding.tvLv1Title, "grey")
                AuthenticationActivity.setStatusColor(binding.tvLv1Subtitle, "grey")
                AuthenticationActivity.setStatusColor(binding.tvLv1Reason, "grey")
                binding.tvLv1Verify.visibility = View.GONE

                viewModel.isLv1VerifyNowShow = binding.tvLv1Verify.visibility == View.VISIBLE
            }
        }
    }

    /**
     * This must run after updateAccountStatus in the same pass, so that isLv1VerifyNowShow
     * reflects the current status rather than the previous one.
     */
    private fun updatePoiStatus(auditStatusData: AuditStatusData.Obj) {
        applyTintAndTextColor(binding.ivLv2Status)

        when (auditStatusData.poiAuditStatus) {
            "4","0" -> {
                AuthenticationActivity.setStatusText(binding.tvLv2Desc, "Under Review")
                AuthenticationActivity.setStatusColor(binding.tvLv2Title, "orange")
                AuthenticationActivity.setStatusColor(binding.tvLv2Subtitle, "orange")
                binding.tvLv2Verify.visibility = View.GONE
            }
            "2" -> {
                AuthenticationActivity.setStatusText(binding.tvLv2Desc, "Verified")
                AuthenticationActivity.setStatusColor(binding.tvLv2Title, "green")
                AuthenticationActivity.setStatusColor(binding.tvLv2Subtitle, "green")
                binding.tvLv2Verify.visibility = View.GONE
            }
            "3" -> {
                AuthenticationActivity.setStatusText(binding.tvLv2Desc, "Rejected")
                AuthenticationActivity.setStatusColor(binding.tvLv2Title, "Rejected")
                AuthenticationActivity.setStatusColor(binding.tvLv2Subtitle, "Rejected")

                // A rejected level 2 tier offers its button only while the level 1 button is
                // hidden. For example, accountAuditStatus "2" with poiAuditStatus "3" shows the
                // level 1 button and hides the level 2 button.
                binding.tvLv2Verify.visibility = if(viewModel.isLv1VerifyNowShow) View.GONE else View.VISIBLE
            }
            else -> {
                AuthenticationActivity.setStatusText(binding.tvLv2Desc, "Unverified")
                AuthenticationActivity.setStatusColor(binding.tvLv2Title, "grey")
                AuthenticationActivity.setStatusColor(binding.tvLv2Subtitle, "grey")

                binding.tvLv2Verify.visibility = if(viewModel.isLv1VerifyNowShow) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The fragment holds nothing beyond what BaseFragment manages, so there is nothing extra to
     * release.
     */
    override fun releaseResources() {
    }

    companion object {
        fun newInstance() = AccountVerificationFragment()
    }

    /**
     * This tints the start-side compound drawable (index 0 of compoundDrawablesRelative) and the
     * text with the same theme attribute color. A view without a start drawable only gets its text
     * color changed.
     */
    fun applyTintAndTextColor(tv: TextView) {
        val drawable: Drawable? = tv.compoundDrawablesRelative[0]
        drawable?.setTint(ThemeColorUtil.getThemeColor(requireContext(), R.attr.color_c1e1e1e_cebffffff))
        tv.setTextColor(ThemeColorUtil.getThemeColor(requireContext(), R.attr.color_c1e1e1e_cebffffff))
    }

}

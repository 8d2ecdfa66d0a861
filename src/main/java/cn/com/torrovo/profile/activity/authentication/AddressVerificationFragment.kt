/*
 * Shows the address-proof tier and a combined tier summary, both from the audit status in the
 * activity-scoped AuthViewModel. Each emission is applied by updatePoaStatus and then
 * updateOverallStatus. The first sets the level 3 button from poaAuditStatus and from the level 1
 * flag that AccountVerificationFragment writes to the shared view model. The second chooses the
 * summary state from the two ibt statuses. The level 3 button opens SumSub with "3" and logs an
 * event, and the help link opens the help URL in NewHtmlActivity.
 */
package cn.com.torrovo.profile.activity.authentication

import android.view.View
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.data.account.AuditStatusData
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.page.user.sumsub.SumSubJumpHelper
import unnamed.Analytics
import unnamed.AppUrls
import unnamed.FragmentAddressVerificationBinding
import unnamed.setDebounceClickListener
import unnamed.setUnDebounceClickListener
import cn.com.valbenia.profile.activity.authentication.AuthenticationActivity

class AddressVerificationFragment : BaseFragment<FragmentAddressVerificationBinding>() {

    /**
     * This view model is shared with AccountVerificationFragment. The isLv1VerifyNowShow value
     * read here is whatever that fragment last wrote, so it depends on that fragment having
     * already processed the same status.
     */
    val viewModel: AuthViewModel by activityViewModels()

    override fun initView() {
        super.initView()

        viewModel.accountStatusLiveData.observe(this) { auditStatusData ->
            updateAuditStatus(auditStatusData)
        }

        binding.tvLv3Verify.setDebounceClickListener(1000L) {
            SumSubJumpHelper.jumpToSumSub(requireContext(), "3")
            Analytics.logEvent("register_live_lvl3_button_click", mapOf(
                "Position" to "Profile_info"
            ))
        }

        // This listener has no debounce, so rapid taps can open the help page more than once.
        binding.tvHelps.setUnDebounceClickListener {
            val url = AppUrls.getHelpUrl()
            NewHtmlActivity.openActivity(requireContext(), url)
        }
    }

    /**
     * A null emission leaves every view unchanged.
     */
    private fun updateAuditStatus(auditStatusData: AuditStatusData.Obj?) {
        auditStatusData?.let {
            updatePoaStatus(it)
            updateOverallStatus(it)
        }
    }

    // Status codes: "0"/"4" under review, "2" verified, "3" rejected, anything else unverified
    fun updatePoaStatus(auditStatusData: AuditStatusData.Obj) {
        when (auditStatusData.poaAuditStatus) {
            "4","0" -> {
                AuthenticationActivity.setStatusText(binding.tvProofTitle, "Under Review")
                AuthenticationActivity.setStatusColor(binding.tvTierTitle, "orange")
                AuthenticationActivity.setStatusColor(binding.tvStatusDesc, "orange")

                binding.tvLv3Verify.visibility = View.GONE
            }
            "2" -> {
                AuthenticationActivity.setStatusText(binding.tvProofTitle, "Verified")
                AuthenticationActivity.setStatusColor(binding.tvTierTitle, "green")
                AuthenticationActivity.setStatusColor(binding.tvStatusDesc, "green")

                binding.tvLv3Verify.visibility = View.GONE
            }
            "3" -> {
                AuthenticationActivity.setStatusText(binding.tvProofTitle, "Rejected")
                AuthenticationActivity.setStatusColor(binding.tvTierTitle, "Rejected")
                AuthenticationActivity.setStatusColor(binding.tvStatusDesc, "Rejected")

                // When the level 1 button is visible, the level 3 button stays hidden even after a
                // rejection. For example, poaAuditStatus "3" combined with a rejected level 1
                // status hides this button.
                binding.tvLv3Verify.visibility = if(viewModel.isLv1VerifyNowShow) View.GONE else View.VISIBLE
            }

            else -> {
                AuthenticationActivity.setStatusText(binding.tvProofTitle, "Unverified")
                AuthenticationActivity.setStatusColor(binding.tvTierTitle, "grey")
                AuthenticationActivity.setStatusColor(binding.tvStatusDesc, "grey")

                binding.tvLv3Verify.visibility = if(viewModel.isLv1VerifyNowShow) View.GONE else View.VISIBLE
            }
        }
    }

    fun updateOverallStatus(auditStatusData: AuditStatusData.Obj) {
        // The first matching branch wins. If either status is "0"/"4" the summary is under review,
        // even if the other status is "3". Otherwise any "3" means rejected, then any "1" means
        // unverified, and only both "2" means verified. For example, poa "2" with poi "1" lands on
        // unverified, while poa "2" with poi null reaches the final branch.
        if (auditStatusData.ibtPoaAuditStatus == "0" ||
            auditStatusData.ibtPoaAuditStatus == "4" ||
            auditStatusData.ibtPoiAuditStatus == "0" ||
            auditStatusData.ibtPoiAuditStatus == "4"
        ) {
            AuthenticationActivity.setStatusText(binding.tvTierDesc, "Under Review")
            AuthenticationActivity.setStatusColor(binding.ivTier1Status, "orange")
            AuthenticationActivity.setStatusColor(binding.ivTier2Status, "orange")
            AuthenticationActivity.setStatusColor(binding.ivTier3Status, "orange")
            binding.flStatusMsg.visibility = View.VISIBLE
            // The help link is shown only in the rejected and unverified branches.
            binding.tvHelps.visibility = View.GONE

        } else if (auditStatusData.ibtPoaAuditStatus == "3" ||
            auditStatusData.ibtPoiAuditStatus == "3"
        ) {
            AuthenticationActivity.setStatusText(binding.tvTierDesc, "Rejected")
            AuthenticationActivity.setStatusColor(binding.ivTier1Status, "Rejected")
            AuthenticationActivity.setStatusColor(binding.ivTier2Status, "Rejected")
            AuthenticationActivity.setStatusColor(binding.ivTier3Status, "Rejected")
            binding.flStatusMsg.visibility = View.VISIBLE
            binding.tvHelps.visibility = View.VISIBLE

        } else if (auditStatusData.ibtPoaAuditStatus == "1" ||
            auditStatusData.ibtPoiAuditStatus == "1"
        ) {
            AuthenticationActivity.setStatusText(binding.tvTierDesc, "Unverified")
            AuthenticationActivity.setStatusColor(binding.ivTier1Status, "grey")
            AuthenticationActivity.setStatusColor(binding.ivTier2Status, "grey")
            AuthenticationActivity.setStatusColor(binding.ivTier3Status, "grey")
            binding.flStatusMsg.visibility = View.VISIBLE
            binding.tvHelps.visibility = View.VISIBLE

        } else if (auditStatusData.ibtPoaAuditStatus == "2" &&
            auditStatusData.ibtPoiAuditStatus == "2"
        ) {
            AuthenticationActivity.setStatusText(binding.tvTierDesc, "Verified")
            AuthenticationActivity.setStatusColor(binding.ivTier1Status, "green")
            AuthenticationActivity.setStatusColor(binding.ivTier2Status, "green")
            AuthenticationActivity.setStatusColor(binding.ivTier3Status, "green")
            binding.flStatusMsg.visibility = View.VISIBLE
            binding.tvHelps.visibility = View.GONE

        } else {
            // This branch leaves the summary text, the tier colors and the tvHelps visibility
            // exactly as an earlier emission set them.
            binding.flStatusMsg.visibility = View.GONE
        }
    }

    override fun releaseResources() {
    }

    companion object {
        fun newInstance() = AddressVerificationFragment()
    }
}

package unnamed

import android.widget.SeekBar
import androidx.fragment.app.viewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.signals.stsignal.viewmodel.StStrategyDetailsAgentLinkViewModel
import cn.com.torrovo.util.widget.dialog.BottomSelectListDialog

/**
 * The agent-link form, AgentLinkFragment's first step: the account the agent fee is paid to, the fee
 * percentage, the scope and a message, kept in the parent's view model until onNextClick submits them.
 */
class FirstStepFragment : BaseFragment<FragmentFirstStepBinding>() {

    private val agentLinkViewModel by viewModels<StStrategyDetailsAgentLinkViewModel>(ownerProducer = { requireParentFragment() })

    override fun setupListeners() {
        binding.tvPaymentAccount.onClick { showAccountPicker() }
        binding.sbAgentFee.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                agentLinkViewModel.agentFeePercentageProgress = progress
                binding.tvAgentFeePercentage.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Index 0 is all existing and future strategies, 1 this strategy only.
        binding.rgScope.setOnCheckedChangeListener { _, checkedId ->
            agentLinkViewModel.scopeIndex = if (checkedId == binding.rbThisStrategy.id) 1 else 0
        }
    }

    /**
     * The live accounts to pick the payment account from; with none loaded yet they are fetched
     * and the next tap shows them.
     */
    private fun showAccountPicker() {
        val accounts = agentLinkViewModel.accountListLiveData.value
        if (accounts.isNullOrEmpty()) {
            agentLinkViewModel.getLiveAccountApi(true)
            return
        }
        BottomSelectListDialog.Builder(requireActivity())
            .setTitle(getString(R.string.payment_account))
            .setDataList(accounts.map { NumberUtil.ifNull(it.accountId) })
            .setSelectedIndex(accounts.indexOfFirst { it.accountId == agentLinkViewModel.agentPaymentAccount })
            .setOnItemClickListener { index ->
                agentLinkViewModel.setAccountParams(accounts.getOrNull(index))
                binding.tvPaymentAccount.text = agentLinkViewModel.agentPaymentAccount
            }.build().showDialog()
    }

    /** The host's next button on this step: submits the form. */
    fun onNextClick() {
        agentLinkViewModel.message = binding.etMessage.text.toString()
        agentLinkViewModel.agentLinkSubmitApi()
    }
}

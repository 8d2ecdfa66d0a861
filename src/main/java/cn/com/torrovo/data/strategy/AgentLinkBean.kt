/*
 * Agent-link state of a strategy. It holds the agent's payment account and currency, the fee
 * percentage, the approval status and scope as integers, the review time and message, and the
 * agent fees paid in total and most recently.
 */
package cn.com.torrovo.data.strategy

data class AgentLinkBean(
    var agentPaymentAccount: String? = null,
    var agentPaymentAccountCurrency: String? = null,
    var allowReapply: Boolean? = null,
    var paymentSid: String? = null,
    var approveStatus: Int? = null,
    var agentFeePercentage: String? = null,
    var scope: Int? = null,
    var reviewTime: String? = null,
    var message: String? = null,
    var signalCurrency: String? = null,
    var totalPaidAgentFee: String? = null,
    var lastAgentFeePayment: String? = null
)

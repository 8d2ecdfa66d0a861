package cn.com.torrovo.data.strategy

data class AgentLinkBean(
    var agentPaymentAccount: String? = null,
    var agentPaymentAccountCurrency: String? = null,
    var allowReapply: Boolean? = null,
    var paymentSid: String? = null
)

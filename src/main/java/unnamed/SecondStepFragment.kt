package unnamed

/**
 * The agent-link record, AgentLinkFragment's second step: AgentLinkDetailFragment on its own layout.
 */
class SecondStepFragment : AgentLinkDetailFragment<AgentLinkDetailBinding>() {

    /** The host's next button on this step: the agreement page (openAgreementPage, which nothing else calls). */
    fun onNextClick() = openAgreementPage()
}

package cn.com.torrovo.data.account

/**
 * Result of the appropriateness questionnaire: whether the answers passed, the prompt shown when
 * they did not, and the link it offers.
 */
data class AsicQuestionData(
    var obj: Obj? = null
) {
    data class Obj(
        var answer: Boolean? = null,
        var incorrectAnswerPrompt: String? = null,
        var jumpLink: String? = null
    )
}

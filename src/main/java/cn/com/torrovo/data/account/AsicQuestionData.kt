package cn.com.torrovo.data.account

data class AsicQuestionData(
    var obj: Any? = null
)

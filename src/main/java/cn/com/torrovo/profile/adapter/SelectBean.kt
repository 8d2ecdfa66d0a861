package cn.com.torrovo.profile.adapter

/** One choice of a select list: the title shown and the key sent for it. */
data class SelectBean(var title: String, var key: String = "") {
    val showItemValue: String
        get() = title
}

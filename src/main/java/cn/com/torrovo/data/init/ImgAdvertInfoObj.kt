package cn.com.torrovo.data.init

data class ImgAdvertInfoObj(
    var showClose: String? = null,
    var eventsList: List<Event>? = null
) {
    data class Event(
        var imgUrl: String? = null
    )
}

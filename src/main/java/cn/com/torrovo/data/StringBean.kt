package cn.com.torrovo.data

/**
 * Trade-server reply whose data is one string (the zipped product list): code "200" on success,
 * msg the server's message.
 */
data class StringBean(
    var code: String? = null,
    var msg: String? = null,
    var data: String? = null
)

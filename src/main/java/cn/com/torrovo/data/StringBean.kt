package cn.com.torrovo.data

/**
 * Trade-server reply of the product list: code "200" on success, msg the server's message; data
 * is read back as JSON (the start parses it as ProductsData).
 */
data class StringBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Any? = null
)

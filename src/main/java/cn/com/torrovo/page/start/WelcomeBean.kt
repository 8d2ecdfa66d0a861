package cn.com.torrovo.page.start

import androidx.annotation.Keep

// 创建数据类，用于存储每一页的标题、描述和图片
@Keep
data class WelcomeBean(val title: String, val detail: String, val imageRes: Int? = null)

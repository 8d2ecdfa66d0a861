package cn.com.valbenia.page.common

/**
 * 公共的adapter支持的对象
 */
interface BaseListBean {
    //展示在选择view上的值
    fun getShowItemValue():String
}

/*
 * Wraps a nullable list of CommunityFilterBean entries as a BaseStBean subclass.
 */
package cn.com.valbenia.page.st.bean

data class STTopTraderBean(val data: ArrayList<CommunityFilterTotalBean.CommunityFilterBean>?):BaseStBean()

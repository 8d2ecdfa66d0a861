/*
 * Wraps a non-null CreditManagerData payload in a data class that extends BaseBean.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.base.BaseBean

data class CreditManagerBean (var data: CreditManagerData
):BaseBean(){
}

/*
 * Holds a nullable, mutable list of CreditDetailObj entries as a data class.
 */
package cn.com.valbenia.page.deposit.data

data class CreditManagerData (var obj: MutableList<CreditDetailObj>?){
}

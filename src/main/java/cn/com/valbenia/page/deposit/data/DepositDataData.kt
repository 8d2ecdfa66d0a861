/*
 * Holds the deposit object as obj, one level below DepositData's data.
 */
package cn.com.valbenia.page.deposit.data

class DepositDataData(val obj: DepositDataObj) {
}

/*
 * Holds the nullable withdrawal-method object; as a plain class it gets no generated equals,
 * toString or copy.
 */
package cn.com.valbenia.profile.bean.withdrawal

class WithdrawalMethodData(
    var obj: WithdrawalMethodDataObj?,
)

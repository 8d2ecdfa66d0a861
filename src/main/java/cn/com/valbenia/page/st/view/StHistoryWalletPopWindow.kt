/*
 * Declares a class with no constructor parameters, members or body.
 */
package cn.com.valbenia.page.st.view

class StHistoryWalletPopWindow

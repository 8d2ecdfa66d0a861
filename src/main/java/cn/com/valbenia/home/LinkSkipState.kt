/*
 * Enumerates four named link skip states in declaration order.
 */
package cn.com.valbenia.home

enum class LinkSkipState {
  DEFAULT, GOLDEN, OPEN_APP, ACCOUNT_POPUP
}

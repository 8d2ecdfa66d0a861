/*
 * Suspending account search sending the query plus the session's user id.
 */
package cn.com.torrovo.signals.model

import unnamed.ApiServiceFactory
import unnamed.UserSession

suspend fun searchAccountCoroutine(query: String) =
ApiServiceFactory.service().searchAccount(query, UserSession.userId)

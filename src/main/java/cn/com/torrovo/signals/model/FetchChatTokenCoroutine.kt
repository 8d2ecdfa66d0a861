/*
 * Suspending fetch of a chat token for the session's user id.
 */
package cn.com.torrovo.signals.model

import unnamed.ApiServiceFactory
import unnamed.UserSession

suspend fun fetchChatTokenCoroutine() = ApiServiceFactory.service().fetchChatToken(UserSession.userId)

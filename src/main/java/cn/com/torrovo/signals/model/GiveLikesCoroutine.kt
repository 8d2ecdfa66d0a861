/*
 * Suspending like request for this view model's channel via the API service.
 */
package cn.com.torrovo.signals.model

import unnamed.ApiServiceFactory

suspend fun LiveViewModel.giveLikesCoroutine(isLike: Int) =
ApiServiceFactory.service().giveLike(isLike, channelId)

/*
 * Suspending fetch of promotion data from the shared API service.
 */
package cn.com.torrovo.signals.model

import unnamed.ApiServiceFactory

suspend fun fetchPromoCoroutine() = ApiServiceFactory.service().fetchPromo()

/*
 * Declares deep-link lookups over a list of family apps that the caller passes into every call,
 * plus ways to open an app's fallback target. The lookups and one fallback overload suspend. The
 * other overload works on an intent the caller already built.
 */
package com.ixtatia.mbappfamily.service.familyapps.business

import android.content.Context
import android.content.Intent
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLinkOpenResult
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp

/** Finds the family apps' deep links in a loaded app list and opens their fallback targets. */
internal interface DeepLinkHandler {
    /**
     * Every lookup takes its app list from the caller, so results reflect only what the caller
     * passed. All inputs are nullable.
     */
    suspend fun isDeepLinkAvailable(id: String?, finOrVin: String?, apps: List<FamilyApp>?): Boolean
    suspend fun getDeepLinkByIdAwait(id: String?, finOrVin: String?, apps: List<FamilyApp>?): DeepLink?
    suspend fun getDeepLinksForAppAwait(id: String?, apps: List<FamilyApp>?): List<DeepLink>?
    suspend fun getDeepLinksForVinAwait(vin: String?, apps: List<FamilyApp>?): List<DeepLink>?
    suspend fun getAllDeepLinksAwait(apps: List<FamilyApp>?): List<DeepLink>?
    suspend fun openFallbackTarget(
        context: Context,
        deepLink: DeepLink,
        fallbackTarget: FallbackTarget,
        apps: List<FamilyApp>?
    ): DeepLinkOpenResult
    /**
     * Unlike the suspending overload, this one receives a prepared and possibly null fallback
     * intent instead of a deep link and app list.
     */
    fun openFallbackTarget(context: Context, fallbackIntent: Intent?, fallbackTarget: FallbackTarget): DeepLinkOpenResult
    suspend fun shouldOpenFallback(target: FallbackTarget): Boolean
}

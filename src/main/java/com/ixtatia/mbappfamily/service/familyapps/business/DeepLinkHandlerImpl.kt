/*
 * Looks up deep links across a list of family apps and opens their fallback intents. Lookups
 * flatten each app's deepLinks in list order and give null (or false) for a null app list. Both
 * public open paths end in one private overload that launches only a resolvable intent and reports
 * the outcome as a DeepLinkOpenResult.
 */
package com.ixtatia.mbappfamily.service.familyapps.business

import android.content.Context
import android.content.Intent
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLinkOpenResult
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp

internal class DeepLinkHandlerImpl : DeepLinkHandler {
    override suspend fun isDeepLinkAvailable(id: String?, finOrVin: String?, apps: List<FamilyApp>?): Boolean {
        return getDeepLinkByIdAwait(id, finOrVin, apps) != null
    }

    override suspend fun getDeepLinkByIdAwait(id: String?, finOrVin: String?, apps: List<FamilyApp>?): DeepLink? {
        // First match wins, in app order and then link order. A null finOrVin skips the vehicle
        // check, so id "x" with no vehicle matches the first link with that id.
        return apps?.flatMap { it.deepLinks }?.
        firstOrNull { it.id == id && (finOrVin == null || it.vehicles.contains(finOrVin)) }
    }

    override suspend fun getDeepLinksForAppAwait(id: String?, apps: List<FamilyApp>?): List<DeepLink>? {
        // Apps sharing one appId have their links concatenated, and no match gives an empty list
        // rather than null.
        return apps?.filter { it.info.appId == id }?.flatMap { it.deepLinks }
    }

    override suspend fun getDeepLinksForVinAwait(vin: String?, apps: List<FamilyApp>?): List<DeepLink>? {
        return apps?.flatMap { app -> app.deepLinks.filter { it.vehicles.contains(vin) } }
    }

    override suspend fun getAllDeepLinksAwait(apps: List<FamilyApp>?): List<DeepLink>? {
        return apps?.flatMap { app -> app.deepLinks }
    }

    override suspend fun openFallbackTarget(
        context: Context,
        deepLink: DeepLink,
        fallbackTarget: FallbackTarget,
        apps: List<FamilyApp>?
    ): DeepLinkOpenResult {
        // No owning app gives NOT_AVAILABLE, while an owner whose fallback intent cannot be built
        // gives NO_TARGET_FOUND.
        val family = apps?.firstOrNull { app -> app.deepLinks.any { it.id == deepLink.id } }
        return family
                ?.let {
                    createFallbackIntent(it, fallbackTarget)
                            ?.let { intent ->
                                openFallbackTarget(context, intent)
                            }
                            ?: DeepLinkOpenResult.NO_TARGET_FOUND
                }
                ?: run {
                    DeepLinkOpenResult.NOT_AVAILABLE
                }
    }

    override fun openFallbackTarget(context: Context, fallbackIntent: Intent?, fallbackTarget: FallbackTarget): DeepLinkOpenResult {
        if (fallbackIntent != null) {
            return openFallbackTarget(context, fallbackIntent)
        } else {
            return DeepLinkOpenResult.NO_TARGET_FOUND
        }
    }

    /**
     * Every target except NONE counts as openable.
     */
    override suspend fun shouldOpenFallback(target: FallbackTarget): Boolean {
        return target != FallbackTarget.NONE
    }

    private fun openFallbackTarget(context: Context, intent: Intent): DeepLinkOpenResult {
        // Nothing is launched unless isResolvable accepts the intent; otherwise the result is
        // NO_TARGET_FOUND.
        if (intent.isResolvable(context)) {
            context.startActivity(intent)
            return DeepLinkOpenResult.FALLBACK_OPENED
        } else {
            return DeepLinkOpenResult.NO_TARGET_FOUND
        }
    }
}

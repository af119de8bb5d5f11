/*
 * Implements FamilyAppsRepository on top of a local cache, a remote source and a DeepLinkHandler,
 * to list family apps, find their deep links and launch them. The two list reads return the cached
 * list when it is non-empty and no refresh is forced. Otherwise they fetch remotely and store the
 * result. Every lookup and open call first reads the app list through fetchFamilyAppsAwait and
 * turns a failed result into a null list. Opening builds an Intent and starts it when an activity
 * can resolve it; otherwise it asks the handler whether to open a fallback target, and reports the
 * outcome as a DeepLinkOpenResult.
 */
package com.ixtatia.mbappfamily.service.familyapps

import android.content.Context
import android.content.Intent
import com.ixtatia.mbappfamily.service.familyapps.business.DeepLinkHandler
import com.ixtatia.mbappfamily.service.familyapps.business.createFallbackIntent
import com.ixtatia.mbappfamily.service.familyapps.business.createIntent
import com.ixtatia.mbappfamily.service.familyapps.business.isEligibleForVin
import com.ixtatia.mbappfamily.service.familyapps.business.isResolvable
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.familyapps.domain.FamilyAppsRepository
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.AppType
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLinkOpenResult
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSource
import com.ixtatia.mbmobilesdk.service.familyapps.remotedata.FamilyAppsRemoteDataSource
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.utils.extensions.mapSuccess

/**
 * Keeps no state of its own. The cache lives in familyAppsLocalDataSource, where app info is keyed
 * per finOrVin and the app list is read without a key.
 */
internal class FamilyAppsRepositoryImpl(
    private val familyAppsLocalDataSource: FamilyAppsLocalDataSource,
    private val familyAppsRemoteDataSource: FamilyAppsRemoteDataSource,
    private val deepLinkHandler: DeepLinkHandler,
    private val localeProvider: UserLocaleProvider
) : FamilyAppsRepository {

    /**
     * A null or empty cache counts as a miss, so an empty list is never served from the cache. For
     * example, three cached entries with forceFetch false come back sorted by appId without a
     * remote call, while forceFetch true always goes to the remote source.
     */
    override suspend fun fetchFamilyAppInfoAwait(finOrVin: String, countryCode: String, forceFetch: Boolean): AsyncResult<List<FamilyAppInfo>, ResponseError<out RequestError>> {
        val cachedAppInfo = familyAppsLocalDataSource.getAppInfoList(finOrVin)
        return if (!cachedAppInfo.isNullOrEmpty() && !forceFetch) {
            AsyncResult.Success(cachedAppInfo.sortedBy { it.appId })
        } else {
            fetchAndCacheFamilyAppInfo(finOrVin, countryCode)
        }
    }

    private suspend fun fetchAndCacheFamilyAppInfo(
        finOrVin: String,
        countryCode: String
    ): AsyncResult<List<FamilyAppInfo>, ResponseError<out RequestError>> {
        // The fetched list is passed to saveAppInfo under the same finOrVin and then sorted by
        // appId, so callers get the same order as from the cached branch.
        return familyAppsRemoteDataSource.fetchFamilyAppInfo(finOrVin, countryCode)
            .onSuccessContinue { familyAppsLocalDataSource.saveAppInfo(it, finOrVin) }
            .mapSuccess { it.sortedBy { info -> info.appId } }
    }

    override suspend fun fetchFamilyAppsAwait(
        countryCode: String,
        forceFetch: Boolean
    ): AsyncResult<List<FamilyApp>, ResponseError<out RequestError>> {
        val cachedFamilyApps = familyAppsLocalDataSource.getApps()
        // Unlike the app info path, neither cached nor fetched apps are sorted; they keep the
        // order their source gives.
        return if (!cachedFamilyApps.isNullOrEmpty() && !forceFetch) {
            AsyncResult.Success(cachedFamilyApps)
        } else {
            fetchAndCacheFamilyApps(countryCode)
        }
    }

    private suspend fun fetchAndCacheFamilyApps(countryCode: String): AsyncResult<List<FamilyApp>, ResponseError<out RequestError>> {
        return familyAppsRemoteDataSource.fetchFamilyApps(countryCode)
            .onSuccessContinue { familyAppsLocalDataSource.saveApps(it) }
    }

    /**
     * True exactly when getDeepLinkByIdAwait finds a link, so it costs the same app list read and
     * handler lookup.
     */
    override suspend fun isDeepLinkAvailable(id: String, finOrVin: String?): Boolean {
        return getDeepLinkByIdAwait(id, finOrVin) != null
    }

    override suspend fun getDeepLinkByIdAwait(id: String, finOrVin: String?): DeepLink? {
        // Relies on the interface's default countryCode and forceFetch. A failed result becomes a
        // null list, and the handler decides what that yields.
        val result = fetchFamilyAppsAwait()
        val familyApps = if (result is AsyncResult.Success) result.value else null
        return deepLinkHandler.getDeepLinkByIdAwait(id, finOrVin, familyApps)
    }

    override suspend fun getDeepLinksForAppAwait(id: String): List<DeepLink>? {
        val result = fetchFamilyAppsAwait()
        val familyApps = if (result is AsyncResult.Success) result.value else null
        return deepLinkHandler.getDeepLinksForAppAwait(id, familyApps)
    }

    override suspend fun openDeepLink(context: Context, deepLink: DeepLink, finOrVin: String, fallbackTarget: FallbackTarget): DeepLinkOpenResult {
        val intent = deepLink.createIntent()
        // A blank finOrVin skips the vehicle eligibility check. A non-blank one that the link is
        // not eligible for yields NOT_AVAILABLE without trying to start anything.
        return if (finOrVin.isNullOrBlank() || deepLink.isEligibleForVin(finOrVin)) {
            if (intent.isResolvable(context)) {
                context.startActivity(intent)
                DeepLinkOpenResult.SUCCESS
            } else if (deepLinkHandler.shouldOpenFallback(fallbackTarget)) {
                // The app list is read only on the fallback path, because the direct launch needs
                // nothing beyond the intent.
                val result = fetchFamilyAppsAwait()
                val familyApps = if (result is AsyncResult.Success) result.value else null
                deepLinkHandler.openFallbackTarget(context, deepLink, fallbackTarget, familyApps)
            } else {
                DeepLinkOpenResult.NO_TARGET_FOUND
            }
        } else {
            DeepLinkOpenResult.NOT_AVAILABLE
        }
    }

    override suspend fun openDeepLink(context: Context, id: String, finOrVin: String, fallbackTarget: FallbackTarget): DeepLinkOpenResult {
        val result = fetchFamilyAppsAwait()
        val familyApps = if (result is AsyncResult.Success) result.value else null
        // A blank finOrVin reaches the handler as null, while the original string still goes to
        // openDeepLink below, where blankness again skips the eligibility check.
        val deepLink = deepLinkHandler.getDeepLinkByIdAwait(id, finOrVin.ifBlank { null }, familyApps)
        return if (deepLink == null) {
            DeepLinkOpenResult.NOT_AVAILABLE
        } else {
            openDeepLink(context, deepLink, finOrVin, fallbackTarget)
        }
    }

    override suspend fun openFamilyApp(context: Context, familyApp: FamilyApp, fallbackTarget: FallbackTarget): DeepLinkOpenResult {
        val intent: Intent = familyApp.info.createIntent()
        val fallbackIntent = familyApp.info.createFallbackIntent(fallbackTarget)
        return openFamilyApp(context, intent, fallbackIntent, fallbackTarget)
    }

    override suspend fun openFamilyApp(context: Context, familyAppInfo: FamilyAppInfo, fallbackTarget: FallbackTarget): DeepLinkOpenResult {
        val intent: Intent = familyAppInfo.createIntent()
        val fallbackIntent = familyAppInfo.createFallbackIntent(fallbackTarget)
        return openFamilyApp(context, intent, fallbackIntent, fallbackTarget)
    }

    /**
     * Shared by the public openFamilyApp overloads, and the branch order matters. A resolvable
     * intent always launches. A null fallbackTarget stops at NOT_AVAILABLE. Only after that is the
     * handler asked whether to open fallbackIntent, which may itself be null.
     */
    private suspend fun openFamilyApp(context: Context, intent: Intent, fallbackIntent: Intent? = null, fallbackTarget: FallbackTarget? = null): DeepLinkOpenResult {
        return when {
            intent.isResolvable(context) -> {
                context.startActivity(intent)
                DeepLinkOpenResult.SUCCESS
            }
            fallbackTarget == null -> {
                DeepLinkOpenResult.NOT_AVAILABLE
            }
            deepLinkHandler.shouldOpenFallback(fallbackTarget) -> {
                deepLinkHandler.openFallbackTarget(context, fallbackIntent, fallbackTarget)
            }
            else -> {
                DeepLinkOpenResult.NOT_AVAILABLE
            }
        }
    }

    override suspend fun openFamilyApp(context: Context, id: String, fallbackTarget: FallbackTarget): DeepLinkOpenResult {
        // The info list is consulted only when no FamilyApp has the id. Once a FamilyApp matches,
        // its result is returned even if it is NOT_AVAILABLE, because the elvis chain reacts only
        // to a null lookup.
        return fetchFamilyAppById(id)?.let { openFamilyApp(context, it, fallbackTarget) }
            ?: fetchFamilyAppInfoById(id)?.let { openFamilyApp(context, it, fallbackTarget) }
            ?: DeepLinkOpenResult.NOT_AVAILABLE
    }

    override suspend fun openFamilyApp(context: Context, appType: AppType, fallbackTarget: FallbackTarget?): DeepLinkOpenResult {
        // A null fallbackTarget leaves fallbackIntent null, so the private overload returns
        // NOT_AVAILABLE whenever the intent cannot be resolved.
        val familyApp = fetchFamilyAppByAppType(appType) ?: return DeepLinkOpenResult.NOT_AVAILABLE
        val fallbackIntent = fallbackTarget?.let { familyApp.info.createFallbackIntent(it) }
        val intent = familyApp.info.createIntent()
        return openFamilyApp(context, intent, fallbackIntent, fallbackTarget)
    }

    private suspend fun fetchFamilyAppById(id: String): FamilyApp? {
        val result = fetchFamilyAppsAwait()
        val familyApps = if (result is AsyncResult.Success) result.value else null
        // find returns the first app with that appId, so later duplicates are never opened. A
        // failed app list read gives null.
        return familyApps?.find { it.info.appId == id }
    }

    private suspend fun fetchFamilyAppByAppType(appType: AppType): FamilyApp? {
        val result = fetchFamilyAppsAwait()
        val familyApps = if (result is AsyncResult.Success) result.value else null
        return familyApps?.find { it.appType == appType }
    }

    private suspend fun fetchFamilyAppInfoById(appId: String): FamilyAppInfo? {
        // Looks up the info list for the user's country with an empty finOrVin, so the match does
        // not depend on a vehicle.
        val countryCode = localeProvider.userLocaleSettings().countryCode
        val result = fetchFamilyAppInfoAwait("", countryCode)
        val appInfoList = if (result is AsyncResult.Success) result.value else null
        // Returns null both when the info read fails and when no entry has the id, which lets
        // openFamilyApp end at NOT_AVAILABLE.
        return appInfoList?.find { it.appId == appId }
    }
}

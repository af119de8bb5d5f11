package com.ixtatia.mbappfamily.kit

import android.content.Context
import com.ixtatia.mbappfamily.service.familyapps.FamilyAppsRepositoryImpl
import com.ixtatia.mbappfamily.service.familyapps.business.DeepLinkHandlerImpl
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mbmobilesdk.service.familyapps.domain.FamilyAppsRepository
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLinkOpenResult
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.logic.UserLocaleProvider

/**
 * The family apps and their deep links (MBAppFamily initializes it with the user's locale): the
 * repository over the SDK's local and remote family apps sources, and the calls the app makes on it.
 */
object MBDeepLinkKit {

    private lateinit var repository: FamilyAppsRepository

    fun init(userLocaleProvider: UserLocaleProvider) {
        repository = FamilyAppsRepositoryImpl(
            MBMobileSDK.familyAppsLocalDataSource,
            MBMobileSDK.familyAppsRemoteDataSource,
            DeepLinkHandlerImpl(),
            userLocaleProvider
        )
    }

    fun familyAppsRepository(): FamilyAppsRepository = repository

    suspend fun getDeepLinkById(id: String, finOrVin: String? = null): DeepLink? =
        repository.getDeepLinkByIdAwait(id, finOrVin)

    suspend fun getDeepLinksForApp(id: String): List<DeepLink> =
        repository.getDeepLinksForAppAwait(id).orEmpty()

    suspend fun openDeepLink(context: Context, id: String, finOrVin: String?, fallbackTarget: FallbackTarget): DeepLinkOpenResult =
        repository.openDeepLink(context, id, finOrVin.orEmpty(), fallbackTarget)

    suspend fun openDeepLink(context: Context, deepLink: DeepLink, finOrVin: String?, fallbackTarget: FallbackTarget): DeepLinkOpenResult =
        repository.openDeepLink(context, deepLink, finOrVin.orEmpty(), fallbackTarget)

    /** Opens the deep link [deepLinkId] for callers outside coroutines, without waiting for the result. */
    fun openDeepLinkById(ctx: Context, deepLinkId: String, finOrVin: String?, deepLinkFallback: FallbackTarget) {
        CoroutineScope(Dispatchers.Main).launch { openDeepLink(ctx, deepLinkId, finOrVin, deepLinkFallback) }
    }

    suspend fun openFamilyApp(context: Context, appId: String, fallbackTarget: FallbackTarget): DeepLinkOpenResult =
        repository.openFamilyApp(context, appId, fallbackTarget)

    /** Drops the cached family apps (on logout and user change). */
    fun clearCache() {
        if (!::repository.isInitialized) return
        kotlinx.coroutines.runBlocking { MBMobileSDK.familyAppsLocalDataSource.clear() }
    }
}

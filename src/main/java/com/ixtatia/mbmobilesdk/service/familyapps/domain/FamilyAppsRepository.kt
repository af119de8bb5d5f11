package com.ixtatia.mbmobilesdk.service.familyapps.domain

import android.content.Context
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.AppType
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLinkOpenResult
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo

@Suppress("TooManyFunctions")
interface FamilyAppsRepository {
    /**
     * This function tries to get all currently available `Apps` in this country.
     *
     * @param [countryCode]     _Optional_
     *                          Code of the country to get `Apps` for.
     * @param [forceFetch]      _Optional_
     *                          If true, loads all information from remote server, without returning database values.
     *
     * @return [AsyncResult]
     *         A `List` of type [FamilyApp] or a [ResponseError] holding a [RequestError], if the operation failed.
     */
    suspend fun fetchFamilyAppsAwait(
        countryCode: String = "",
        forceFetch: Boolean = false
    ): AsyncResult<List<FamilyApp>, ResponseError<out RequestError>>

    /**
     * This function tries to get all currently available `AppInformation` instances for `FamilyApps` in this country, associated with this [finOrVin].
     *
     * @param [finOrVin]                The FIN or VIN of the vehicle to get `AppInformation` for.
     * @param [countryCode]             Code of the country to use `Apps` for.
     * @param [forceFetch]              If true, loads all information from remote server, without checking database.
     *
     * @return [AsyncResult] A `List` of type [FamilyAppInfo] or a [ResponseError] holding a [RequestError], if the operation failed.
     */
    suspend fun fetchFamilyAppInfoAwait(
        finOrVin: String,
        countryCode: String,
        forceFetch: Boolean = false
    ): AsyncResult<List<FamilyAppInfo>, ResponseError<out RequestError>>

    /**
     * This function tries to check if a given DeepLink for an App by its [id], is currently available (could be launched, if wanted).
     *
     * @param [id]          The ID of the `App` which `DeepLinks` should be launched.
     * @param [finOrVin]    The FIN or VIN of the vehicle to get `AppInformation` for.
     *
     * @return [Boolean] If `true`, it `is available` (could be launched), else `false`.
     */
    suspend fun isDeepLinkAvailable(id: String, finOrVin: String? = null): Boolean

    /**
     * This function tries to get all currently available `DeepLink` instances for an `FamilyApp` with given ID, associated with this [id].
     *
     * @param [id]  The ID of the `FamilyApp` to get `DeepLinks` from.
     *
     * @return [List] of [DeepLink] or `null`, if none for this [id] were found.
     */
    suspend fun getDeepLinksForAppAwait(id: String): List<DeepLink>?

    /**
     * This function tries to get a `DeepLink` instance for a `FamilyApp` with given ID, associated with this [id].
     *
     * @return [DeepLink] or `null`, if none for this [id] were found.
     */
    suspend fun getDeepLinkByIdAwait(id: String, finOrVin: String? = null): DeepLink?

    /**
     * Open the details of a certain `FamilyApp`, which is identified by the given [id].
     *
     * @param [context]         Context, which is used to call `startActivity`.
     * @param [id]              The ID of the `App` to be opened.
     * @param [fallbackTarget]  This parameter is used to store information where to find/download the [FamilyApp] if it cannot be opened.
     */
    suspend fun openFamilyApp(context: Context, id: String, fallbackTarget: FallbackTarget): DeepLinkOpenResult

    /**
     * Open the details of a certain `FamilyApp`, which is identified by the given [appType].
     *
     * @param [context]         Context, which is used to call `startActivity`.
     * @param [appType]         The [AppType] to be opened.
     * @param [fallbackTarget]  This parameter is used to store information where to find/download the [FamilyApp] if it cannot be opened.
     */
    suspend fun openFamilyApp(context: Context, appType: AppType, fallbackTarget: FallbackTarget? = null): DeepLinkOpenResult

    /**
     * Open the details of a certain `FamilyApp`.
     *
     * @param [context]         Context, which is used to call `startActivity`.
     * @param [app]             The `FamilyApp` instance to be opened.
     * @param [fallbackTarget]  This parameter is used to store information where to find/download the [FamilyApp] if it cannot be opened.
     */
    suspend fun openFamilyApp(context: Context, app: FamilyApp, fallbackTarget: FallbackTarget): DeepLinkOpenResult

    /**
     * Open the details of a certain `FamilyApp`.
     *
     * @param [context]         Context, which is used to call `startActivity`.
     * @param [info]            The `FamilyAppInfo` instance to be opened.
     * @param [fallbackTarget]  This parameter is used to store information where to find/download the [FamilyApp] if it cannot be opened.
     */
    suspend fun openFamilyApp(context: Context, info: FamilyAppInfo, fallbackTarget: FallbackTarget): DeepLinkOpenResult

    /**
     * Open the details of a certain `FamilyApp`, which is identified by the given `DeepLink` instance.
     *
     * @param [context]         Context, which is used to call `startActivity`.
     * @param [deepLink]        The `DeepLink` instance to be opened.
     * @param [finOrVin]        The FIN or VIN of the vehicle to open the DeepLink for.
     * @param [fallbackTarget]  This parameter is used to store information where to find/download the [FamilyApp] if it cannot be opened.
     */
    suspend fun openDeepLink(
        context: Context,
        deepLink: DeepLink,
        finOrVin: String,
        fallbackTarget: FallbackTarget
    ): DeepLinkOpenResult

    /**
     * Open a certain `DeepLink` instance, which is found by the given [id].
     * This DeepLink will be associated with a `FamilyApp`.
     *
     * @param [context]         Context, which is used to call `startActivity`.
     * @param [id]              The ID of the `DeepLink` to be opened.
     * @param [finOrVin]        The FIN or VIN of the vehicle to open the DeepLink for.
     * @param [fallbackTarget]  This parameter is used to store information where to find/download the [FamilyApp] if it cannot be opened.
     */
    suspend fun openDeepLink(
        context: Context,
        id: String,
        finOrVin: String,
        fallbackTarget: FallbackTarget
    ): DeepLinkOpenResult
}

/*
 * Serves the oversized-navigation feature's calls to the routing adapter backend over Retrofit:
 * reading, updating and resetting settings, sending a route to the vehicle, and sending disclaimer
 * status. The settings read, update and reset calls first check mockHelper.ime(). When it is true,
 * the result comes from mockHelper and no request is made. Otherwise the isOvnV3Enabled flag picks
 * the country-aware V3 endpoints or the V2 endpoints. Every network call is wrapped so that
 * failures come back as MBResult.Error, and settings responses of either version are turned into
 * OverSizedNavigationSettings.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter

import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.retrofit.RoutingAdapterClient
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.isOvnV3Enabled
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OverSizedNavigationApi
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationV2Settings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnDisclaimerRequest
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnSendToCarRequest
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnSettingsResetRequest
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.convertBackTo
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.convertBackToV2
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.convertTo
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.shared.data.remote.BaseRemoteDataSource
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

import kotlin.coroutines.cancellation.CancellationException

internal class OverSizedNavigationRepository(
    private val client: RoutingAdapterClient,
    private val mockHelper: MapDataHelper,
    private val localeHelper: LocaleHelper
) : OverSizedNavigationApi, BaseRemoteDataSource(), KoinComponent {
    /**
     * Koin resolves this lazily on first use, so the version flag is read on each call, not when
     * the repository is built.
     */
    private val featureVisibility: FeatureVisibilityCheckerAbstraction by inject()
    override suspend fun getOverSizedSettings(vin: String): MBResult<OverSizedNavigationSettings> =
        if (mockHelper.ime())
            mockHelper.osnvs()
        else {
            // The V3 path adds the user's country code from localeHelper, while the V2 path sends
            // no country code.
            if(featureVisibility.isOvnV3Enabled())
                ovnSafeApiCall {
                    client.getRoutingAdapterClient().getOverSizedSettings(vin, localeHelper.getUserCountryCode(), vin)
                }
            else
                ovnSafeApiCall { client.getRoutingAdapterClient().getOverSizedV2Settings(vin, vin) }
        }

    override suspend fun updateOverSizedSettings(
        vin: String,
        data: OverSizedNavigationSettings
    ): MBResult<Unit>
    = if (mockHelper.ime())
        mockHelper.osnvts(data)
    else {
        if(featureVisibility.isOvnV3Enabled())
            // convertBackTo and convertBackToV2 map the same domain settings to the request body
            // that each endpoint version expects.
            safeApiCall { client.getRoutingAdapterClient().updateOverSizedSettings(vin, localeHelper.getUserCountryCode(), data.convertBackTo()) }
        else
            safeApiCall { client.getRoutingAdapterClient().updateOverSizedV2Settings(vin, data.convertBackToV2()) }
    }

    /**
     * Unlike the settings calls, this and sendDisclaimerStatus have no mock branch and no version
     * switch, so they always go to the network.
     */
    override suspend fun sendRouteToVehicle(
        vin: String,
        data: OvnSendToCarRequest,
    ): MBResult<Unit> = safeApiCall { client.getRoutingAdapterClient().sendRouteToVehicle(vin, data) }

    /**
     * The vin comes from the request itself, and mock mode returns the same mock settings as
     * getOverSizedSettings.
     */
    override suspend fun resetOverSizedSettings(data: OvnSettingsResetRequest): MBResult<OverSizedNavigationSettings> =
        if (mockHelper.ime())
            mockHelper.osnvs()
        else {
            if(featureVisibility.isOvnV3Enabled())
            ovnSafeApiCall {
                client.getRoutingAdapterClient().resetOverSizedSettings(data.vin, localeHelper.getUserCountryCode(), data)
            }
            else ovnSafeApiCall { client.getRoutingAdapterClient().resetOverSizedV2Settings(data.vin, data) }
        }

    override suspend fun sendDisclaimerStatus(vin: String, data: OvnDisclaimerRequest): MBResult<Unit> =
            safeApiCall { client.getRoutingAdapterClient().sendDisclaimerStatus(vin, data) }

    /**
     * Passes the call to the inherited two-argument safeApiCall with a fixed error, so both plain
     * calls in this class share one failure message.
     */
    private suspend fun <T : Any> safeApiCall(apiCall: suspend () -> Response<T>): MBResult<T> =
        safeApiCall(apiCall) { RuntimeException("Over Sized Navigation for Vehicle Parameters failed") }

    /**
     * Used by the read and reset calls, whose response body may be V2 or V3 settings. Its error
     * factory never returns null, so the "Error" fallback below is never reached from this class.
     */
    private suspend fun <T> ovnSafeApiCall(apiCall: suspend () -> Response<T>): MBResult<OverSizedNavigationSettings> =
        ovnSettingsSafeApiCall(apiCall) {RuntimeException("Over Sized Navigation for Vehicle Parameters failed")}

    // Maps either settings version from the response body to OverSizedNavigationSettings.
    private suspend fun <T> ovnSettingsSafeApiCall(
        apiCall: suspend () -> Response<T>,
        parseErrorBody: (Response<T>?) -> Exception?
    ): MBResult<OverSizedNavigationSettings> {
        // If the call throws, its exception is returned as the error; cancellation is rethrown.
        val element = try {
            apiCall.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return MBResult.Error(e)
        }
        // A non-null body of any other type gives an error with no message. A null body, which
        // Retrofit returns for a non-success response, gives the factory's exception.
        return if (element.body() != null)
            when(val body = element.body()) {
                is OverSizedNavigationV2Settings -> MBResult.Success(body.convertTo())
                is OverSizedNavigationSettings -> MBResult.Success(body.convertTo())
                else -> MBResult.Error(Throwable())
            }
        else MBResult.Error(parseErrorBody(element) ?: Exception("Error"))
    }
}

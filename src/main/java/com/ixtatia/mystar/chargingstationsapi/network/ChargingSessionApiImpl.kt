/*
 * Relays fetch, start and stop requests for a vehicle's charging session to the generated session
 * API and returns each reply as an MBResult of ChargingSession. Each method reads a ChargeContext,
 * gets a client for its token from the ApiCreator and calls one endpoint with the context's vin
 * and ciamId inside safeApiCall. The result then goes through createSession, and only fetch first
 * rewrites a 404 into NoActiveChargingSession.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContext
import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContextHelper
import com.ixtatia.mystar.chargingstationsapi.domain.convertForSession
import com.ixtatia.mystar.chargingstationsapi.domain.createSession
import com.ixtatia.mystar.chargingstationsapi.generated.session.apis.ChargingSessionApi
import com.ixtatia.mystar.chargingstationsapi.generated.session.models.ApiChargingRequestV2
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.NoActiveChargingSession
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall

internal class ChargingSessionApiImpl(
    private val chargeContextHelper: ChargeContextHelper,
    private val chargingSessionApi: ApiCreator<ChargingSessionApi>
) : com.ixtatia.mystar.chargingstationsapi.network.ChargingSessionApi {

    override suspend fun fetchChargingSession(): MBResult<ChargingSession> {
        val context: ChargeContext = chargeContextHelper.getChargeContext()
        val result = safeApiCall {
            chargingSessionApi.getApi(context.token).v3ChargingSessionGet(context.vin, context.ciamId)
        }
        // A 404 answers a vehicle without a session, which the callers read as NoActiveChargingSession
        if (((result as? MBResult.Error)?.exception as? ResponseException)?.responseCode == 404) return MBResult.Error(NoActiveChargingSession())
        return createSession(result)
    }

    override suspend fun startChargingSession(poolId: String,stationId: String, cpoEvseId: String,evseId: String,providerType: ContentProviderType): MBResult<ChargingSession> {
        val context: ChargeContext = chargeContextHelper.getChargeContext()
        val result = safeApiCall {
            val api = chargingSessionApi.getApi(context.token)
            val vin = context.vin
            val ciamId = context.ciamId
            // The generated model takes evseId before cpoEvseId, the reverse of this method's
            // parameter order, and providerType is mapped through convertForSession first.
            val request = ApiChargingRequestV2(poolId, stationId, providerType.convertForSession(), evseId, cpoEvseId)
            // This endpoint takes ciamId before vin, unlike the get and stop calls.
            api.v2ChargingSessionStartPost(ciamId,vin,request)
        }
        return createSession(result)
    }

    override suspend fun stopChargingSession(): MBResult<ChargingSession> {
        val context: ChargeContext = chargeContextHelper.getChargeContext()
        val result = safeApiCall {
            // Stop takes no station identifiers, so the request carries only vin and ciamId
            // besides the token.
            chargingSessionApi.getApi(context.token).v2ChargingSessionStopPost(context.vin,context.ciamId)
        }
        return createSession(result)
    }
}

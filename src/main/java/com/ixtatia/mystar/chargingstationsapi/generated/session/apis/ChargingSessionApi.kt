/*
 * Declares three suspending Retrofit calls on the vehicle's charging session: read the current
 * one, start one from a request body, and stop it. All three answer with
 * ApiChargingSessionCurrentState inside a Response, so one mapping of status and body serves every
 * call.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.session.apis

import com.ixtatia.mystar.chargingstationsapi.generated.session.models.ApiChargingRequestV2
import com.ixtatia.mystar.chargingstationsapi.generated.session.models.ApiChargingSessionCurrentState
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit service for the vehicle's charging session: the current one, start and stop.
 */
interface ChargingSessionApi {
    /**
     * The GET sends no body; only the optional vin and ciamId headers select the vehicle and the
     * user.
     */
    @GET("v3/chargingsession")
    suspend fun v3ChargingSessionGet(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null
    ): Response<ApiChargingSessionCurrentState>

    /**
     * The start call answers with the same state type as the GET, so the caller can read the new
     * session's state straight from the reply.
     */
    @POST("v2/chargingsession/start")
    suspend fun v2ChargingSessionStartPost(
        @Header("ciamId") ciamId: kotlin.String? = null,
        @Header("vin") vin: kotlin.String? = null,
        @Body apiChargingRequestV2: ApiChargingRequestV2
    ): Response<ApiChargingSessionCurrentState>

    /**
     * The stop call sends no body and no session id, only the two optional headers.
     */
    @POST("v2/chargingsession/stop")
    suspend fun v2ChargingSessionStopPost(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null
    ): Response<ApiChargingSessionCurrentState>
}

/*
 * Declares the Retrofit calls for the user's own charging stations: list, create, replace and
 * delete. It also declares four reads of the vehicle lists whose charging is recorded (cdr) or
 * reimbursed (vbr). Every call sends optional vin and ciamId headers, and Retrofit leaves a null
 * header out. Each result is wrapped in a Retrofit Response, so failed statuses come back
 * unthrown.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.mychargingstations.apis

import com.ixtatia.mystar.chargingstationsapi.generated.mychargingstations.models.ApiHCTVinList
import com.ixtatia.mystar.chargingstationsapi.generated.mychargingstations.models.ApiMyChargingStation
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit service for the user's own (home) charging stations and the vehicles whose charging is recorded or
 * reimbursed there.
 */
interface ChargingstationsApi {
    /**
     * Gives the whole list in one response, with no paging.
     */
    @GET("v1/chargingstations")
    suspend fun getChargingstations(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null
    ): Response<kotlin.collections.List<ApiMyChargingStation>>

    /**
     * The answer is the station as the backend stored it, which the caller can read back for
     * server-set fields.
     */
    @POST("v1/chargingstations")
    suspend fun postChargingstation(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null,
        @Body apiMyChargingStation: ApiMyChargingStation
    ): Response<ApiMyChargingStation>

    /**
     * The whole station is replaced under stationId; the answer is an unparsed ResponseBody.
     */
    @PUT("v1/chargingstations/{stationId}")
    suspend fun editChargingstation(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null,
        @Path("stationId") stationId: kotlin.String,
        @Body apiMyChargingStation: ApiMyChargingStation
    ): Response<ResponseBody>

    /**
     * Also answers with an unparsed ResponseBody.
     */
    @DELETE("v1/chargingstations/{stationId}")
    suspend fun deleteChargingstation(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null,
        @Path("stationId") stationId: kotlin.String
    ): Response<ResponseBody>

    /**
     * Plain VIN strings, the same shape as the cdrVins parameter of convertToApi.
     */
    @GET("v1/chargingstations/cdr/vins")
    suspend fun cdrVinsRequest(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null
    ): Response<kotlin.collections.List<kotlin.String>>

    /**
     * The reimbursement counterpart of the cdr list.
     */
    @GET("v1/chargingstations/vbr/vins")
    suspend fun vbrVinsRequest(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null
    ): Response<kotlin.collections.List<kotlin.String>>

    /**
     * The v3 path answers with ApiHCTVinList entries rather than bare strings.
     */
    @GET("v3/chargingstations/cdr/hct/vins")
    suspend fun v3cdrHctVinsRequest(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null
    ): Response<kotlin.collections.List<ApiHCTVinList>>

    /**
     * The reimbursement counterpart of the v3 cdr call.
     */
    @GET("v3/chargingstations/vbr/hct/vins")
    suspend fun v3vbrHctVinsRequest(
        @Header("vin") vin: kotlin.String? = null,
        @Header("ciamId") ciamId: kotlin.String? = null
    ): Response<kotlin.collections.List<ApiHCTVinList>>
}

/*
 * Declares two suspending Retrofit POSTs that both answer with ApiFetchTariffsResponse. The full
 * request lists stations, EVSEs and connectors, while the simple one names a single EVSE. Both
 * return the raw Response for the caller to check.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.tariffs.apis

import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiFetchSimpleTariffsRequest
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiFetchTariffsRequest
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiFetchTariffsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit service for the tariffs of charging at EVSEs: each connector's tariff, or one EVSE's simple tariff.
 */
interface TariffApi {
    /**
     * ciamId and vin are sent twice: as optional headers and as required fields of the body.
     */
    @POST("v1/tariffs")
    suspend fun fetchTariffs(
        @Header("ciamId") ciamId: String? = null,
        @Header("vin") vin: String? = null,
        @Body body: ApiFetchTariffsRequest
    ): Response<ApiFetchTariffsResponse>

    /**
     * This call shares its response type with fetchTariffs, so one mapping of tariffs, elements
     * and price components serves both.
     */
    @POST("v1/tariffs/simple")
    suspend fun fetchSimpleTariffs(
        @Header("ciamId") ciamId: String? = null,
        @Header("vin") vin: String? = null,
        @Body body: ApiFetchSimpleTariffsRequest
    ): Response<ApiFetchTariffsResponse>
}

/*
 * Declares Retrofit endpoints under data-act/v1 for registering, listing and removing push entries
 * per ciamId and charging station, and for exporting device data. Only dataExport declares
 * Authorization and traceId headers, and none of the push calls take a header parameter.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.apis

import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiDataActV1PushCiamIdGet200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiDataExport200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiDataPushRequest
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiDeleteChargingStation200Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface DataExportApi {
    @DELETE("data-act/v1/push/{ciamId}/{chargingStationId}")
    suspend fun dataActV1PushCiamIdChargingStationIdDelete(@Path("ciamId") ciamId: String, @Path("chargingStationId") chargingStationId: String): Response<ApiDeleteChargingStation200Response>

    /**
     * A null chargingStationId leaves the query parameter out, so the request goes to
     * data-act/v1/push/{ciamId} alone.
     */
    @GET("data-act/v1/push/{ciamId}")
    suspend fun dataActV1PushCiamIdGet(@Path("ciamId") ciamId: String, @Query("chargingStationId") chargingStationId: String? = null): Response<ApiDataActV1PushCiamIdGet200Response>

    @HTTP(method = "POST", path = "data-act/v1/push", hasBody = true)
    suspend fun dataActV1PushPost(@Body apiDataPushRequest: ApiDataPushRequest): Response<ApiDeleteChargingStation200Response>

    /**
     * deviceType, deviceId and validFrom are all required, and validFrom is sent as a decimal
     * integer query value. Either header is left out when its value is null.
     */
    @GET("data-act/v1/data")
    suspend fun dataExport(@Header("Authorization") authorization: String? = null, @Header("traceId") traceId: String? = null, @Query("deviceType") deviceType: String, @Query("deviceId") deviceId: String, @Query("validFrom") validFrom: Int): Response<ApiDataExport200Response>

}

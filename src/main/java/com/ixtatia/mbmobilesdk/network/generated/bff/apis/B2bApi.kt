/*
 * Declares Retrofit calls on one company fleet, addressed by a companyId string and a numeric
 * fleetId. Each sends the fixed BFF-Authorization: true header and returns the Retrofit Response,
 * so error statuses are read from it rather than thrown. The two driver-authorization calls share
 * one path and differ only in POST versus DELETE.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFleetVehiclesResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The vehicles of a company's fleet and the driver authorizations on them. */
interface B2bApi {

    /**
     * One page of the fleet's vehicles, starting after lastKnownFin; null query values are left
     * out of the request.
     */
    @Headers("BFF-Authorization: true")
    @GET("v1/companies/{companyId}/fleets/{fleetId}/vehicles")
    suspend fun getCompanyFleetVehicles(
        @Path("companyId") companyId: String,
        @Path("fleetId") fleetId: Int,
        @Query("maxResults") maxResults: Int? = null,
        @Query("lastKnownFin") lastKnownFin: String? = null,
        @Query("fleetFilter") fleetFilter: String? = null
    ): Response<ApiFleetVehiclesResponse>

    /**
     * Retrofit fills the path placeholders by name, so the parameter order, which differs from the
     * URL's, does not matter; the reply body is not parsed.
     */
    @Headers("BFF-Authorization: true")
    @POST("v1/companies/{companyId}/fleets/{fleetId}/vehicles/{FinOrVin}/driverauthorization")
    suspend fun createDriverAuthorization(
        @Path("FinOrVin") finOrVin: String,
        @Path("companyId") companyId: String,
        @Path("fleetId") fleetId: Int
    ): Response<ResponseBody>

    /**
     * Takes the same three path values as createDriverAuthorization, so a caller can reuse them to
     * undo it.
     */
    @Headers("BFF-Authorization: true")
    @DELETE("v1/companies/{companyId}/fleets/{fleetId}/vehicles/{FinOrVin}/driverauthorization")
    suspend fun deleteDriverAuthorization(
        @Path("FinOrVin") finOrVin: String,
        @Path("companyId") companyId: String,
        @Path("fleetId") fleetId: Int
    ): Response<ResponseBody>
}

/*
 * Retrofit declaration of the profile service's calls. Each call takes its own Authorization
 * header value and returns a Response, so an HTTP error arrives as a status code to check rather
 * than as an exception. The paths are relative, so each one resolves below the base URL's last
 * segment.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network

import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiLastSync
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfiles
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The vehicle profile service: the head unit's profiles of a vehicle, connecting one to the user,
 * and when the vehicle last synchronized its profiles.
 */
interface ProfileManagementApi {

    /**
     * Sends the user's CIAM id both as a query parameter and inside the JSON body; the Unit body
     * means success is read from the status code alone.
     */
    @PUT("vehicles/{finOrVin}/profiles/{profileGuid}/connection")
    suspend fun connectProfileToUser(
        @Header("Authorization") authorization: String,
        @Path("finOrVin") finOrVin: String,
        @Path("profileGuid") profileGuid: String,
        @Query("market") market: String,
        @Query("ciamId") ciamId: String,
        @Body profile: ConnectProfileInformation
    ): Response<Unit>

    /**
     * On success the body is parsed into the profile list and the connected flag.
     */
    @GET("vehicles/{finOrVin}/profiles")
    suspend fun getProfileInformation(
        @Header("Authorization") authorization: String,
        @Path("finOrVin") finOrVin: String,
        @Query("ciamId") ciamId: String
    ): Response<ApiVehicleProfiles>

    /**
     * The lastsync segment is literal, so the route takes no profile id.
     */
    @GET("vehicles/{finOrVin}/profiles/lastsync")
    suspend fun getLastSynchronization(
        @Header("Authorization") authorization: String,
        @Path("finOrVin") finOrVin: String
    ): Response<ApiLastSync>
}

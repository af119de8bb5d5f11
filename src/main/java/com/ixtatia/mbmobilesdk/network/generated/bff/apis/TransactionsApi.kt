/*
 * Fetches one month of the user's charging, parking or fuel transactions, chosen by the year and
 * month query values. Every call sends the fixed BFF-Authorization: true header. Only charging
 * uses the v2 path and needs the X-TimeZone header.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.apis

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiChargingTransactionsResponseV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFuelTransactionsResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiParkingTransactionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/** The user's charging, parking and fuel transactions of a month. */
interface TransactionsApi {

    @Headers("BFF-Authorization: true")
    @GET("v2/transactions/charging")
    suspend fun getChargingTransactionsV2(
        @Query("year") year: Int,
        @Query("month") month: Int,
        /* The user's time zone, e.g. Europe/Berlin */
        @Header("X-TimeZone") head: String
    ): Response<ApiChargingTransactionsResponseV2>

    /**
     * Parking and fuel take the same year and month pair but no time zone.
     */
    @Headers("BFF-Authorization: true")
    @GET("v1/transactions/parking")
    suspend fun getParkingTransactions(@Query("year") year: Int, @Query("month") month: Int): Response<ApiParkingTransactionsResponse>

    @Headers("BFF-Authorization: true")
    @GET("v1/transactions/fuel")
    suspend fun getFuelTransactions(@Query("year") year: Int, @Query("month") month: Int): Response<ApiFuelTransactionsResponse>
}

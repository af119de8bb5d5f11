/*
 * Retrofit calls of the parking transaction backend, each returning a Call that the caller runs or
 * enqueues. The invoice call sends no token, CiamID or region header.
 */
package com.ixtatia.mmparkinglib.transaction

import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.transaction.request.ParkingInvoiceRequest
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface ParkingTransactionService {

    /**
     * Answers one ParkingTransactions object, not a list, and currentDateTime is sent as given.
     */
    @GET("/parking/v1/transactions/ongoing")
    fun getParkingOnGoingTransactionDetails(
        @HeaderMap accessToken: Map<String, String>,
        @Header("CiamID") ciamID: String,
        @Header("FinOrVin") vinOrFin: String,
        @Header("region") region: Region,
        @Query("currentDateTime") currentDateTime: String
    ): Call<ParkingTransactions>

    /**
     * The filter queries take comma-joined enum names as getParkingTransactionRequestValue builds
     * them, so [PAST, CURRENT] becomes PAST,CURRENT.
     */
    @GET("/parking/v1/transactions")
    fun getParkingAllTransactionDetails(
        @HeaderMap accessToken: Map<String, String>,
        @Header("CiamID") ciamID: String,
        @Header("FinOrVin") vinOrFin: String,
        @Header("region") region: Region,
        @Query("currentDateTime") currentDateTime: String,
        @Query("transactionType") transactionType: String,
        @Query("transactionStatus") transactionStatus: String,
        @Query("paymentStatus") paymentStatus: String,
        @Query("applicationName") applicationName: String,
        @Query("parkingFeature") parkingFeature: String,
        @Header("Accept-Language") acceptLanguage: String
    ): Call<ParkingTransactionResponse>

    /**
     * The user and the transaction travel in the JSON body, and the answer is read as a String.
     */
    @POST("/parking/v1/invoice")
    fun getParkingInvoice(@Body invoiceRequest: ParkingInvoiceRequest): Call<String>
}

package com.ixtatia.mycar.wallbox.network.cscs.generated.apis

import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetTransactionDetailsResponseV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetTransactionSummaryForUser200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetTransactionSummaryForUserAndStation200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiSortKeyTxn
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiSortOrder
import java.time.ZonedDateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the transaction endpoints. Paths have no leading slash, so they resolve
 * against the base URL, which must end in a slash. Each call returns Response rather than the
 * body, so a non-2xx status does not throw: check isSuccessful before reading body(), which is
 * null on failure. A null header or query argument is left out of the request, so passing null for
 * page or sortOrder lets the server choose instead of the Kotlin default. Path values are
 * URL-encoded. ZonedDateTime goes through the registered string converter, which by default is its
 * toString().
 */
interface TransactionsApi {

    /**
     * Get transactions by user and station
     * Retrieves transaction summary for given user and station
     *
     * @param ciamId
     * @param id
     * @param page (optional, default to 0)
     * @param pageSize (optional, default to 20)
     * @param dateFrom (optional)
     * @param dateTo (optional)
     * @param sortKey (optional)
     * @param sortOrder (optional, default to DESC)
     */
    @GET("transaction/v1/users/{ciamId}/charging-stations/{id}/transactions")
    suspend fun getTransactionSummaryForUserAndStation(@Header("Authorization") authorization : String? = null,
            @Path("ciamId") ciamId : String,
            @Path("id") id : String,
            @Query("page") page : Int? = 0,
            @Query("pageSize") pageSize : Int? = 20,
            @Query("dateFrom") dateFrom : ZonedDateTime? = null,
            @Query("dateTo") dateTo : ZonedDateTime? = null,
            @Query("sortKey") sortKey : ApiSortKeyTxn? = null,
            @Query("sortOrder") sortOrder : ApiSortOrder? = ApiSortOrder.DESC): Response<ApiGetTransactionSummaryForUserAndStation200Response>

    /**
     * Get transactions by user
     * Retrieves transaction summary for given user
     *
     * @param ciamId
     * @param page (optional, default to 0)
     * @param pageSize (optional, default to 20)
     * @param dateFrom (optional)
     * @param dateTo (optional)
     * @param sortKey (optional)
     * @param sortOrder (optional, default to DESC)
     */
    @GET("transaction/v1/users/{ciamId}/transactions")
    suspend fun getTransactionSummaryForUser(@Header("Authorization") authorization : String? = null,
            @Path("ciamId") ciamId : String,
            @Query("page") page : Int? = 0,
            @Query("pageSize") pageSize : Int? = 20,
            @Query("dateFrom") dateFrom : ZonedDateTime? = null,
            @Query("dateTo") dateTo : ZonedDateTime? = null,
            @Query("sortKey") sortKey : ApiSortKeyTxn? = null,
            @Query("sortOrder") sortOrder : ApiSortOrder? = ApiSortOrder.DESC): Response<ApiGetTransactionSummaryForUser200Response>

    /**
     * Get transaction details by id
     * Retrieves transaction details for given transactionId
     *
     * @param ciamId
     * @param id
     * @param transactionId
     */
    @GET("transaction/v1/users/{ciamId}/charging-stations/{id}/transactions/{transactionId}")
    suspend fun getTransactionDetails(@Header("Authorization") authorization : String? = null,
            @Path("ciamId") ciamId : String,
            @Path("id") id : String,
            @Path("transactionId") transactionId : String): Response<ApiGetTransactionDetailsResponseV1>

}

package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis

import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiGetTransactionResponse
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiStartTransactionRequest
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiTransactionListResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import java.math.BigDecimal

internal interface TransactionsApi {

    /**
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [ApiGetTransactionResponse]
     */
    @POST("transactions")
    suspend fun createTransaction(@Header("Authorization") authorization: kotlin.String? = null
    ): Response<ApiGetTransactionResponse>

    /**
     * Retrieve transaction details by its unique identifier.
     *
     * @param transactionId The Unique identifier of a transaction.
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [ApiGetTransactionResponse]
     */
    @GET("transactions/{transactionId}")
    suspend fun getTransaction(@Header("Authorization") authorization: kotlin.String? = null, @Path("transactionId") transactionId: kotlin.String
    ): Response<ApiGetTransactionResponse>

    /**
     * Retrieve a list of transactions with optional pagination.
     *
     * @param skip Skip this number of transactions. (optional, default to 0)
     * @param limit Return at most this number of transactions. (optional, default to 20)
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [kotlin.collections.List<ApiTransactionListResponse>]
     */
    @GET("transactions")
    suspend fun listTransaction(@Header("Authorization") authorization: kotlin.String? = null, @Query("skip") skip: BigDecimal? = BigDecimal("0"), @Query("limit") limit: BigDecimal? = BigDecimal("20")
    ): Response<kotlin.collections.List<ApiTransactionListResponse>>

    /**
     * @param transactionId The Unique identifier of a transaction.
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [ResponseBody]
     */
    @POST("transactions/{transactionId}/start")
    suspend fun startTransaction(@Header("Authorization") authorization: kotlin.String? = null, @Path("transactionId") transactionId: kotlin.String, @Body apiStartTransactionRequest: ApiStartTransactionRequest
    ): Response<ResponseBody>

    /**
     * @param transactionId The Unique identifier of a transaction.
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [ResponseBody]
     */
    @Streaming
    @GET("transactions/{transactionId}/stream")
    suspend fun transactionStream(@Header("Authorization") authorization: kotlin.String? = null, @Path("transactionId") transactionId: kotlin.String
    ): Response<ResponseBody>

}

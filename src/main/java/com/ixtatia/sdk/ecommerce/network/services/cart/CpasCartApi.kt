/*
 * Retrofit declarations for the v6 cart endpoints: reading, creating and extending a cart,
 * fetching its user agreements, storing eGui and invoice address data, and finishing a
 * transaction. Every call takes a locale query parameter and returns a Retrofit Response, so
 * non-2xx statuses come back as a Response with an error body rather than as an exception.
 */
package com.ixtatia.sdk.ecommerce.network.services.cart

import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.models.cart.CartType
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionRequest
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionResponse
import com.ixtatia.sdk.ecommerce.models.cart.UserAgreement
import com.ixtatia.sdk.ecommerce.models.egui.Egui
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CpasCartApi {

    @GET("v6/cart/{cartId}")
    suspend fun getCart(
        @Path("cartId") cartId: String,
        @Query("locale") locale: String
    ): Response<CartResponse>

    /**
     * The CartType enum is written into the query string by Retrofit's string conversion, which by
     * default uses toString.
     */
    @POST("v6/cart")
    suspend fun createCart(
        @Query("locale") locale: String,
        @Query("type") type: CartType,
        @Body cartEntryRequests: List<CartEntryRequest>
    ): Response<CartResponse>

    @POST("v6/cart/{cartId}/entries")
    suspend fun addEntriesToCart(
        @Path("cartId") cartId: String,
        @Query("locale") locale: String,
        @Body cartEntryRequests: List<CartEntryRequest>
    ): Response<CartResponse>

    @GET("v6/cart/{cartId}/agreements")
    suspend fun getUserAgreements(
        @Path("cartId") cartId: String,
        @Query("locale") locale: String
    ): Response<List<UserAgreement>>

    /**
     * Response of Unit carries no body, so only the status tells success.
     */
    @PUT("v6/cart/{cartId}/eGui")
    suspend fun putEgui(
        @Body eGui: Egui,
        @Path("cartId") cartId: String,
        @Query("locale") locale: String
    ): Response<Unit>

    @PUT("v6/cart/{cartId}/invoiceAddress")
    suspend fun putAddress(
        @Body address: Address,
        @Path("cartId") cartId: String,
        @Query("locale") locale: String
    ): Response<Unit>

    /**
     * Unlike the other cart calls, this path holds no cart id; all transaction data travels in the
     * body.
     */
    @POST("v6/cart/finishTransaction")
    suspend fun finishTransaction(
        @Query("locale") locale: String,
        @Body finishTransactionRequest: FinishTransactionRequest
    ): Response<FinishTransactionResponse>

    /**
     * VERSION matches the v6 prefix written into each path literal above.
     */
    companion object {
        /** current service version */
        const val VERSION = "v6"
    }
}

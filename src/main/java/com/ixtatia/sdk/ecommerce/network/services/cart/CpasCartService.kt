/*
 * Service contract for cart operations that follows CpasCartApi call for call, but without locale
 * parameters, so implementations must supply the locale themselves. Each result is an Either of
 * the decoded response type or an EcomClientFailure instead of a raw Retrofit Response.
 */
package com.ixtatia.sdk.ecommerce.network.services.cart

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.models.cart.CartType
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionRequest
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionResponse
import com.ixtatia.sdk.ecommerce.models.cart.UserAgreement
import com.ixtatia.sdk.ecommerce.models.egui.Egui
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

internal interface CpasCartService {

    suspend fun getCart(cartId: String): Either<CartResponse, EcomClientFailure>

    suspend fun createCart(
        type: CartType,
        entryRequests: List<CartEntryRequest>
    ): Either<CartResponse, EcomClientFailure>

    suspend fun addEntriesToCart(
        cartId: String,
        entryRequests: List<CartEntryRequest>
    ): Either<CartResponse, EcomClientFailure>

    suspend fun getUserAgreements(
        cartId: String
    ): Either<List<UserAgreement>, EcomClientFailure>

    /**
     * Spelled putEGui here, while the matching API method is putEgui.
     */
    suspend fun putEGui(
        eGui: Egui,
        cartId: String
    ): Either<Unit, EcomClientFailure>

    /**
     * The address is sent to the API's invoiceAddress endpoint for this cart.
     */
    suspend fun putAddress(
        address: Address,
        cartId: String
    ): Either<Unit, EcomClientFailure>

    /**
     * Takes no cart id, matching the API endpoint, whose path has none.
     */
    suspend fun finishTransaction(
        finishTransactionRequest: FinishTransactionRequest
    ): Either<FinishTransactionResponse, EcomClientFailure>
}

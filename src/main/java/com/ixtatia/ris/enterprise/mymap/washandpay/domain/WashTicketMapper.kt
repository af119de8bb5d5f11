/*
 * Converts a transaction stream API response into a domain TransactionResult by mapping the API
 * state enum to a TransactionState. Only the verification-pending and successful states carry
 * data: a payment id and a product built from the first purchase. A missing payload or a missing
 * state produces a null state.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiGetTransactionResponseStream
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiGetTransactionResponseStreamOrderProductPurchasesInner
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiTransactionListResponseMetadata
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiTransactionStreamResponse

class WashTicketMapper {
    fun mapDomain(response: ApiTransactionStreamResponse): TransactionResult = TransactionResult(
        mapEvent(response.data),
    )

    /**
     * A null response or a null state both fall through to the null branch. The when covers every
     * enum constant plus null.
     */
    private fun mapEvent(response: ApiGetTransactionResponseStream?) = when (response?.state) {
        ApiGetTransactionResponseStream.State.CREATED -> TransactionState.Created
        ApiGetTransactionResponseStream.State.STARTED -> TransactionState.Started
        // A missing payment or payment id becomes an empty string.
        ApiGetTransactionResponseStream.State.VERIFICATION_PENDING -> TransactionState.VerificationPending(
            response.payment?.id ?: "",
        )
        ApiGetTransactionResponseStream.State.AUTHORIZED -> TransactionState.Authorized
        ApiGetTransactionResponseStream.State.REFUSED -> TransactionState.Refused
        // Only the first product purchase is mapped and any others are ignored. With no purchases,
        // the product gets empty id, code and name.
        ApiGetTransactionResponseStream.State.SUCCESSFUL -> TransactionState.Successful(
            mapProduct(
                response.order?.productPurchases?.firstOrNull(),
                response.metadata,
            ),
        )
        ApiGetTransactionResponseStream.State.PROBLEM -> TransactionState.Problem
        ApiGetTransactionResponseStream.State.CREATED_AND_NOT_STARTED -> TransactionState.CreatedAndNotStarted
        ApiGetTransactionResponseStream.State.STATE_UNKNOWN -> TransactionState.Unknown
        null -> null
    }

    /**
     * The purchase date comes from the transaction metadata's createdAt rather than from the
     * product. The location is a default-constructed WashStationPoint.
     */
    private fun mapProduct(product: ApiGetTransactionResponseStreamOrderProductPurchasesInner?, metadata: ApiTransactionListResponseMetadata) =
        WashStationProduct(
            id = product?.productId ?: "",
            code = product?.code ?: "",
            name = product?.name ?: "",
            purchaseDate = metadata.createdAt,
            expirationDate = product?.expirationDate,
            washStationPoint = WashStationPoint(),
        )
}

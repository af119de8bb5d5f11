/*
 * Lists transaction states as a sealed hierarchy, so a when over it is exhaustive. Only
 * VerificationPending and Successful carry data, and as plain classes they compare by identity.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

sealed class TransactionState {

    data object CreatedAndNotStarted : TransactionState()

    data object Started : TransactionState()

    data object Authorized : TransactionState()

    data object Refused : TransactionState()

    class VerificationPending(val paymentId: String) : TransactionState()

    class Successful(val washStationProduct: WashStationProduct) : TransactionState()

    data object Problem : TransactionState()

    data object Created : TransactionState()

    data object Unknown : TransactionState()
}

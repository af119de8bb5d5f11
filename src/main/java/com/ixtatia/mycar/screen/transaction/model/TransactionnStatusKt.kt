/*
 * Maps the SDK parking status one-to-one onto this package's TransactionStatus by matching
 * constant names. The when has no else branch, so it must stay exhaustive: any new SDK constant
 * has to be mapped before the code compiles.
 */
package com.ixtatia.mycar.screen.transaction.model

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionStatus
fun ParkingTransactionStatus.convertTo():TransactionStatus = when (this) {
    ParkingTransactionStatus.BOOKED -> TransactionStatus.BOOKED
    ParkingTransactionStatus.CANCELLED -> TransactionStatus.CANCELLED
    ParkingTransactionStatus.ONGOING -> TransactionStatus.ONGOING
    ParkingTransactionStatus.ENDED -> TransactionStatus.ENDED
    ParkingTransactionStatus.INITIATED -> TransactionStatus.INITIATED
    ParkingTransactionStatus.UNKNOWN -> TransactionStatus.UNKNOWN
}

/*
 * Builds the screen's Parcelable ParkingTransaction from the SDK parking transaction. A missing
 * location yields a null name, null address parts and a 0.0, 0.0 coordinate. Duration and price
 * are converted to Double, and confirmationUrl becomes parkingPassUrl. Payment info counts as
 * unavailable when it is null or empty.
 */
package com.ixtatia.mycar.screen.transaction.model

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction as PParkingTransaction
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

fun PParkingTransaction.convertTo(): ParkingTransaction {
    return ParkingTransaction(
        this.location?.name,
        GeoCoordinate(this.location?.latitude ?: 0.0, this.location?.longitude ?: 0.0),
        externalBookingId,
        ciamId,
        Address.Factory.create(
            this.location?.city,
            this.location?.countryCode,
            null, null, null, this.location?.postalCode, null, this.location?.address, null, null
        ),
        startDateTime,
        stopDateTime,
        parkingDurationInMinutes?.toDouble(),
        currency,
        grossPrice?.toDouble(),
        invoiceUrl,
        confirmationUrl,
        cancelByTime,
        paymentInfo.isNullOrEmpty(),
        transactionStatus?.convertTo()
    )
}

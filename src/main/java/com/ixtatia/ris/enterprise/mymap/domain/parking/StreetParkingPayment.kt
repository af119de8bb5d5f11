/*
 * Holds an on-street parking payment as a serializable value and builds one from a parking
 * information network response.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mmparkinglib.onstreet.network.response.ParkingInformationResponse
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mycar.mapproviderapi.address.Address
import java.io.Serializable

/**
 * The time, price, price text and spot fields can be changed after creation; type, status, maximum
 * duration and address cannot.
 */
data class StreetParkingPayment(
    val type: ParkingGarageType,
    var startTime: String?,
    var stopTime: String?,
    var price: String?,
    var priceText: String?,
    var spotId: String?,
    val paymentStatus: String?,
    val maxParkingDuration: Int?,
    val address: Address
): Serializable

/**
 * Maps locationId to spotId, region to district and streetNo to houseNumber; start and stop times
 * stay as UTC strings.
 */
fun ParkingInformationResponse.convertTo() : StreetParkingPayment {
    return StreetParkingPayment(
        type = this.parkingTypeEnum,
        startTime = this.startTimeUtc,
        stopTime = this.stopTimeUtc,
        price = this.price,
        priceText = this.priceText,
        spotId = this.locationId,
        paymentStatus = this.paymentStatus,
        maxParkingDuration = this.maxParkingDurationInMinutes,
        Address.Factory.create(city = this.city, countryCode = this.countryCode, country = this.country, district = this.region, houseNumber = this.streetNo, postalCode = this.postcode, street = this.street, state = this.state)
    )
}

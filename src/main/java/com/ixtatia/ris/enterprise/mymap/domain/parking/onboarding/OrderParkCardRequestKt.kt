/*
 * Turns the map's park card order into the parking library's OrderParkingCardRequest. It converts
 * the access type and copies each name and address field unchanged.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.network.request.OrderParkingCardRequest

fun OrderParkCardRequest.convertTo() = OrderParkingCardRequest(
    accessType = accessType.convertTo(),
    city = city,
    street = street,
    houseNo = houseNo,
    country = country,
    postalCode = postalCode,
    firstName = firstName,
    lastName = lastName,
    salutation = salutation,
    title = title
)

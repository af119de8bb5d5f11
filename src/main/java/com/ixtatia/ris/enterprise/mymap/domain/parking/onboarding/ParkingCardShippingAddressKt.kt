package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

/** The address as shown on the card order page: street and house number, postal code and city, country. */
fun ParkingCardShippingAddress.format(): String = "$street $houseNo\n$postalCode $city\n$country"

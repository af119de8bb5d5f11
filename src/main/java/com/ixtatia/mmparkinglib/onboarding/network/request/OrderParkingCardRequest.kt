package com.ixtatia.mmparkinglib.onboarding.network.request

import com.ixtatia.mmparkinglib.onboarding.enums.CardType

/** A parking card order: the card type and where it is sent to. */
data class OrderParkingCardRequest(
    val accessType: CardType,
    val city: String,
    val street: String,
    val houseNo: String,
    val country: String,
    val postalCode: String,
    val firstName: String,
    val lastName: String,
    val salutation: String?,
    val title: String?
)

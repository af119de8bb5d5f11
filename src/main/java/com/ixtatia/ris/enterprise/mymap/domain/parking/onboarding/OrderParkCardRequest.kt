/*
 * Holds a parking card order: access type (UHF unless given), postal address and recipient name,
 * with salutation and title optional.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

data class OrderParkCardRequest(
    val accessType: AccessType = AccessType.UHF,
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

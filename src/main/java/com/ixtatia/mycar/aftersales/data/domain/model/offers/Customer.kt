package com.ixtatia.mycar.aftersales.data.domain.model.offers

/**
 * The customer an offer is made out to. Every field may be null.
 */
data class Customer(
    val firstName: String?,
    val lastName: String?,
    val salutation: String?,
    val companyName: String?,
    val ciamId: String?,
    val street: String?,
    val streetNumber: String?,
    val zipCode: String?,
    val city: String?,
    val mobile: String?,
    val email: String?
)

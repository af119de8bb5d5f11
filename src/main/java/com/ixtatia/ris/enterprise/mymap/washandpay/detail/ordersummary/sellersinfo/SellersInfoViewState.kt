/*
 * Holds the finished strings for the seller-information dialog. Each value has a matching headline
 * or button label, and every field is a non-null String.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.sellersinfo

data class SellersInfoViewState(
    val message: String,
    val nameHeadline: String,
    val name: String,
    val addressHeadline: String,
    val address: String,
    val registerHeadline: String,
    val registerNumber: String,
    val vatRegistrationHeadline: String,
    val vatRegistrationNumber: String,
    val managementHeadline: String,
    val managementNames: String,
    val phoneNumberButtonText: String,
    val phoneNumber: String,
    val eMailButtonText: String,
    val eMail: String
)

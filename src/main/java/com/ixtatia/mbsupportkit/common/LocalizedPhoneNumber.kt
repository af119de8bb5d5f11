package com.ixtatia.mbsupportkit.common

/**
 * One entry of the fallback phone numbers file in the app's assets, e.g. "de_DE" and its number.
 */
data class LocalizedPhoneNumber(
    val locale: String,
    val phoneNumber: String
)

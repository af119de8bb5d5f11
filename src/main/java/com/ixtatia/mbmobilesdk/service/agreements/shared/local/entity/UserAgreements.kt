/*
 * Holds one agreement's identifier plus optional locale, country code and display texts, all
 * defaulting to null.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity

data class UserAgreements(
    val agreementId: String,
    val locale: String? = null,
    val countryCode: String? = null,
    val acceptAllText: String? = null,
    val description: String? = null,
    val title: String? = null
)

/*
 * Holds a payment consent provider's name and toc, plus an optional privacy value, all
 * Java-serializable.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import java.io.Serializable

data class PaymentConsentProviders(
    val name: String,
    val toc: String,
    val privacy: String?): Serializable

/*
 * Records whether credit card payment is available, an optional card list, and 3DS support, which
 * is off unless given.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import java.io.Serializable

data class PaymentCardMethod(
    val creditCardAvailable: Boolean,
    val creditCards: List<CreditCard>?,
    val is3DsAuthenticationSupported: Boolean = false
): Serializable

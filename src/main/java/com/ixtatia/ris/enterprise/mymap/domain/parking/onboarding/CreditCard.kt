/*
 * Holds one stored payment card's status as a Serializable value; every field is read-only except
 * isCardPreSelected, which defaults to false.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import java.io.Serializable

data class CreditCard(
    val expiryMonth: String,
    val expiryYear: String,
    val assetId: String,
    val isInvalid: Boolean,
    val isExpired: Boolean,
    val is3DsAuthenticated: Boolean,
    val isPreferredPaymentMethodSet: Boolean,
    val maskedCreditCard: String,
    var isCardPreSelected: Boolean = false
) : Serializable

/*
 * Converts the parking library's retry payment answer into the map's PaymentRetryResponse.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.network.response.RetryPaymentResponse

fun RetryPaymentResponse.convertTo() = PaymentRetryResponse()

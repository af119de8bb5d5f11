package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

/**
 * The parking backend's answer to a retried payment: it arrives when the retry was accepted (a failed retry
 * throws); the map reads nothing from it.
 */
class PaymentRetryResponse

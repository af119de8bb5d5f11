package com.ixtatia.mmparkinglib.onboarding.network.response

/** The answer to an accepted payment retry; it carries nothing the callers read. */
class RetryPaymentResponse

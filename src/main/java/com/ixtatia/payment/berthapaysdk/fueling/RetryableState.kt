package com.ixtatia.payment.berthapaysdk.fueling

/**
 * Marker interface for states that can be retried.
 */
internal interface RetryableState

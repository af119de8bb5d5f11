@file:JvmName("AvailabilityStatusResponseKt")

package com.ixtatia.sdk.ecommerce.models.availability

/**
 * Checks run in order, so available=true wins even when maintenance is also true; false and null
 * count alike.
 */
internal val AvailabilityStatusResponse.availabilityStatus: AvailabilityStatus
  get() = when {
    // The available property has precedence over maintenance and marketNotSupported properties
    available == true -> AvailabilityStatus.AVAILABLE
    maintenance == true -> AvailabilityStatus.MAINTENANCE
    marketNotSupported == true -> AvailabilityStatus.MARKET_NOT_SUPPORTED
    // It is also possible to set none of the 3 properties to true. So handle this case
    else -> AvailabilityStatus.OTHER
  }

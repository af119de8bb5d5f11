/*
 * Contract that reports availability as a plain AvailabilityStatus rather than as an Either.
 */
package com.ixtatia.sdk.ecommerce.network.services.home

import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus

interface CpasHomeService {
    suspend fun getAvailabilityStatus(): AvailabilityStatus
}

/*
 * Pairs a suspending availability fetch per vehicle with a synchronous read that may return null.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion

import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus

interface EComRepository {

    suspend fun fetchAvailabilityStatus(finOrVin: String)

    fun getAvailabilityStatus(finOrVin: String): AvailabilityStatus?
}

/*
 * Fetches availability from the home endpoint and turns every outcome into an AvailabilityStatus,
 * using OTHER whenever no status can be read. The account locale and the rate limit check come
 * from the delegated BaseService.
 */
package com.ixtatia.sdk.ecommerce.network.services.home

import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus
import com.ixtatia.sdk.ecommerce.models.availability.availabilityStatus
import com.ixtatia.sdk.ecommerce.network.services.BaseService
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics

@Suppress("UNUSED")
internal class CpasHomeServiceImpl(
    override val serviceLayerProvider: ServiceLayerProvider,
    baseService: BaseService
) : CpasHomeService, BaseService by baseService {

    override suspend fun getAvailabilityStatus(): AvailabilityStatus {
        val locale = getAccountLocale()
        // Sends no request while the rate limit is active or when there is no account locale, and
        // both cases report OTHER.
        if (isRateLimitActive() || locale == null) {
            return AvailabilityStatus.OTHER
        }
        return try {
            val response = api.getAvailabilityStatus(locale = locale)
            if (response.isSuccessful) {
                val body = response.body()
                // A successful response with an empty body also falls back to OTHER.
                body?.availabilityStatus ?: AvailabilityStatus.OTHER
            } else {
                AvailabilityStatus.OTHER
            }
        } catch (ex: Exception) {
            // Logs any exception from the call and maps it to OTHER instead of passing it on.
            ex.logToCrashlytics("Error while requesting AvailabilityStatus")
            AvailabilityStatus.OTHER
        }
    }
}

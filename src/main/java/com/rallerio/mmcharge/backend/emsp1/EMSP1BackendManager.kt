/*
 * Fetches the unpaid bill through the backend's Retrofit API and passes any failure through
 * mapChargingApiErrors before subscribers see it.
 */
package com.rallerio.mmcharge.backend.emsp1

import com.rallerio.mmcharge.backend.emspshared.mapChargingApiErrors
import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import io.reactivex.Single

class EMSP1BackendManager(private val backend: EMSP1Backend) {
    fun fetchUnpaidBill(): Single<UnpaidBill> = backend.api.fetchUnpaidBill().mapChargingApiErrors()
}

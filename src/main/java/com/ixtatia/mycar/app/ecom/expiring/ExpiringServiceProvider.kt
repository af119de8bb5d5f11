package com.ixtatia.mycar.app.ecom.expiring

import kotlinx.coroutines.flow.StateFlow

/** Which services of the selected vehicle run out soon (EComExpiringServiceProvider). */
interface ExpiringServiceProvider {
    val productServicesStatusFlow: StateFlow<ProductServicesStatus>

    fun load()

    fun anyServiceExpiring(serviceIds: List<Int>): Boolean
}

package com.ixtatia.mycar.app.ecom.expiring.data

import com.ixtatia.mycar.app.ecom.expiring.ProductServicesStatus
import kotlinx.coroutines.flow.StateFlow

/** Which services of the user's products run out soon. */
interface ProductServiceStatusManager {
    val productServiceStatusFlow: StateFlow<ProductServicesStatus>

    fun refresh()
}

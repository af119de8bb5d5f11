/*
 * Contract for recording a named event with optional parameters and user properties, as a
 * suspending call.
 */
package com.ixtatia.sdk.ecommerce.network.services.tracking

import java.util.HashMap

internal interface TrackingService {

    suspend fun trackEvent(
        name: String,
        bundle: HashMap<String, Any>? = null,
        userProperties: HashMap<String, HashMap<String, String>>? = null
    )

}

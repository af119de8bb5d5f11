/*
 * Declares one suspending step that takes a vehicle's FIN or VIN and a capabilities result, and
 * returns a result.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities

/**
 * Interface required for interceptors.
 */
interface CommandCapabilityInterceptor {

    /**
     * CommandCapabilityInterceptorChain folds over its interceptors in list order, so each
     * returned result becomes the next interceptor's input.
     */
    suspend fun intercept(
        finOrVin: String,
        dataResult: DataResult<CommandCapabilities, DataError>
    ): DataResult<CommandCapabilities, DataError>

}

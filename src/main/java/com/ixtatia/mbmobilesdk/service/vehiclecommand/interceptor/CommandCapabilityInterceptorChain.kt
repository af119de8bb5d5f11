package com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities

/**
 * Class which allows to build interceptors chain.
 * @property interceptors interceptors applied one after another
 */
internal class CommandCapabilityInterceptorChain(
    private val interceptors: List<CommandCapabilityInterceptor>,
) {

    /**
     * Runs the interceptors in list order, each getting the previous output. An empty list returns
     * dataResult unchanged.
     */
    suspend fun interceptAll(
        finOrVin: String,
        dataResult: DataResult<CommandCapabilities, DataError>
    ) = interceptors.fold(dataResult) { previous, interceptor ->
        interceptor.intercept(finOrVin, previous)
    }
}

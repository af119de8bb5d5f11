/*
 * Maps each emitted user to its ciamId and forwards that to the wrapped collector.
 */
package com.ixtatia.mbmobilesdk.service.userdata

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

private class CiamIdFlowCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be User or null; a null value forwards null.
        val ciamId = (value as User?)?.ciamId
        collector.emit(ciamId)
    }
}

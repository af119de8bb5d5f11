/*
 * Adapts a status collector into a bare signal, emitting Unit to the wrapped collector for each
 * status received.
 */
package com.ixtatia.mycar.app.ecom.expiring

import kotlinx.coroutines.flow.FlowCollector

class RemoteControlExpiringServiceFlowCollector(
    private val unsafeFlow: FlowCollector<Unit>
) : FlowCollector<ProductServicesStatus> {
    override suspend fun emit(value: ProductServicesStatus) {
        value.let {
            unsafeFlow.emit(Unit)
        }
    }
}

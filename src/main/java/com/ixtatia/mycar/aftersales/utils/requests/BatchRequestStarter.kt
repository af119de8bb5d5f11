package com.ixtatia.mycar.aftersales.utils.requests

import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands the receiver producer scope to the handler as the scope it starts on.
 */
internal suspend inline fun <T> ProducerScope<T>.startBatchRequests(handler: BatchRequestHandler) {
    handler.start(this)
}

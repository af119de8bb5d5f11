/*
 * Extension that lets a producer scope of batch results pass itself to a handler's start method.
 */
package com.ixtatia.mycar.aftersales.utils.requests

import kotlinx.coroutines.channels.ProducerScope

internal suspend inline fun <I, O> ProducerScope<BatchOperationResult<List<O>>>.startBatchRequests(handler: BatchRequestHandler<I, O>) {
    handler.start(this)
}

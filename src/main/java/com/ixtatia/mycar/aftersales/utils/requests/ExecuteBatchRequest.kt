/*
 * Collects a batch's settings in a builder, turns them into a BatchRequestHandler and runs that
 * handler inside a channel flow. executeBatchRequest applies the caller's block to a fresh builder
 * and builds the handler straight away. The requests start only when the returned flow is
 * collected, and each collection runs the batch again with the same handler.
 */
package com.ixtatia.mycar.aftersales.utils.requests

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Default for concurrencyLimit, passed unchanged to the handler.
 */
private const val DEFAULT_CONCURRENCY_LIMIT = 4

/**
 * The settings of a batch: the input of each request (null ends the batch), how a request is
 * handled, and the strategies of [BatchRequestHandler].
 */
class BatchRequestBuilder<RequestInput, Output> {
    /**
     * Renaming the JVM setters frees names such as setNextRequestInput for the explicit set
     * functions below, which would otherwise clash with them on the JVM.
     */
    @set:JvmName("assignNextRequestInput")
    var nextRequestInput: (requestIndex: Int) -> RequestInput? = { null }

    /**
     * Null until set; build then fails with an IllegalArgumentException.
     */
    @set:JvmName("assignHandleRequest")
    var handleRequest: (suspend (requestInput: RequestInput, requestIndex: Int) -> Output)? = null

    /**
     * Can only be changed through the property, since there is no set function for it.
     */
    @set:JvmName("assignConcurrencyLimit")
    var concurrencyLimit: Int = DEFAULT_CONCURRENCY_LIMIT

    @set:JvmName("assignBackgroundDispatcher")
    var backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    @set:JvmName("assignDataEmissionStrategy")
    var dataEmissionStrategy: BatchRequestDataEmissionStrategy = BatchRequestDataEmissionStrategy.Asap

    @set:JvmName("assignErrorHandlingStrategy")
    var errorHandlingStrategy: BatchRequestErrorHandlingStrategy =
        BatchRequestErrorHandlingStrategy.OnSingleRequestFailure

    fun setNextRequestInput(value: (requestIndex: Int) -> RequestInput?) {
        nextRequestInput = value
    }

    fun setHandleRequest(value: suspend (requestInput: RequestInput, requestIndex: Int) -> Output) {
        handleRequest = value
    }

    fun setBackgroundDispatcher(value: CoroutineDispatcher) {
        backgroundDispatcher = value
    }

    fun setDataEmissionStrategy(value: BatchRequestDataEmissionStrategy) {
        dataEmissionStrategy = value
    }

    fun setErrorHandlingStrategy(value: BatchRequestErrorHandlingStrategy) {
        errorHandlingStrategy = value
    }

    /**
     * Copies the builder's current values, so later changes to the builder do not reach this
     * handler.
     */
    internal fun build() = BatchRequestHandler(
        nextRequestInput = nextRequestInput,
        concurrencyLimit = concurrencyLimit,
        backgroundDispatcher = backgroundDispatcher,
        handleRequest = requireNotNull(handleRequest) { "handleRequest is not set" },
        dataEmissionStrategy = dataEmissionStrategy,
        errorHandlingStrategy = errorHandlingStrategy,
    )
}

/**
 * Runs the batch that [configure] sets up; the flow emits the results as the data emission
 * strategy allows and ends when every request has finished.
 */
fun <RequestInput, Output> executeBatchRequest(
    configure: BatchRequestBuilder<RequestInput, Output>.() -> Unit
): Flow<BatchOperationResult<List<Output>>> {
    // Building happens when this function is called, so a missing handleRequest throws here rather
    // than when the flow is collected.
    val handler = BatchRequestBuilder<RequestInput, Output>().apply(configure).build()
    // channelFlow lets the handler send results from several coroutines; the flow completes once
    // startBatchRequests and all its child coroutines finish.
    return channelFlow { startBatchRequests(handler) }
}

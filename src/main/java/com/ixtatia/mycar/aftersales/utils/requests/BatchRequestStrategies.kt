package com.ixtatia.mycar.aftersales.utils.requests

/**
 * When a batch hands on its results before every request has finished.
 */
sealed class BatchRequestDataEmissionStrategy {
    /** Once the request with this index has a result. */
    data class AfterRequestCompletion(val requestId: Int) : BatchRequestDataEmissionStrategy()

    /** As soon as any request has a result. */
    object Asap : BatchRequestDataEmissionStrategy()

    /** Once every earlier request has finished and one of them succeeded. */
    object EarlyRequestSuccess : BatchRequestDataEmissionStrategy()
}

/**
 * When a batch reports an error instead of the data of its successful requests.
 */
enum class BatchRequestErrorHandlingStrategy {
    NeverEmitErrors,
    OnSingleRequestFailure,
    WhenAllRequestsFail
}

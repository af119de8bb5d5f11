/*
 * Decorates a Retrofit Call so that an asynchronous enqueue sends its responses through a
 * RetryCallback. That callback is built from the wrapped call, the caller's callback and the retry
 * limit. Execution state, cancellation, the request and the timeout are read straight from the
 * wrapped call, and execute bypasses the callback entirely.
 */
package com.ixtatia.ris.enterprise.shared.utils.networking

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetryCall<R>(
    private val retryingCall: Call<R>,
    private val maxRetryCount: Int
) : Call<R> {

    /**
     * Cloning the inner call gives the copy a fresh, unexecuted call that keeps the same retry
     * limit.
     */
    override fun clone(): Call<R> = RetryCall(
        retryingCall = retryingCall.clone(),
        maxRetryCount = maxRetryCount
    )

    override fun execute(): Response<R> {
        // Synchronous calls are not retried
        return retryingCall.execute()
    }

    override fun enqueue(callback: Callback<R>) {
        retryingCall.enqueue(
            RetryCallback(
                retryingCall,
                callback,
                maxRetryCount
            )
        )
    }

    override fun isExecuted(): Boolean = retryingCall.isExecuted

    override fun cancel() {
        retryingCall.cancel()
    }

    override fun isCanceled(): Boolean = retryingCall.isCanceled

    override fun request(): Request = retryingCall.request()

    override fun timeout(): Timeout = retryingCall.timeout()
}

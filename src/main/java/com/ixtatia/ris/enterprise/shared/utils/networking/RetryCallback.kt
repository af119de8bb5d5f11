package com.ixtatia.ris.enterprise.shared.utils.networking

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a call's answer to [callback]; a failed call (no answer at all, e.g. no connection) is
 * sent again, up to [maxRetryCount] times, before the failure reaches [callback].
 */
class RetryCallback<R>(
    private val call: Call<R>,
    private val callback: Callback<R>,
    private val maxRetryCount: Int
) : Callback<R> {

    override fun onResponse(call: Call<R>, response: Response<R>) {
        callback.onResponse(call, response)
    }

    override fun onFailure(call: Call<R>, t: Throwable) {
        if (maxRetryCount > 0 && !call.isCanceled) {
            // A Retrofit call runs once only, so the retry sends a clone.
            this.call.clone().let { retry -> retry.enqueue(RetryCallback(retry, callback, maxRetryCount - 1)) }
        } else {
            callback.onFailure(call, t)
        }
    }
}

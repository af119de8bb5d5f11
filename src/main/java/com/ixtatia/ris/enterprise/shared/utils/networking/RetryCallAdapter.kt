/*
 * Decorates another Retrofit CallAdapter, keeping its response type but handing it a RetryCall in
 * place of the raw call.
 */
package com.ixtatia.ris.enterprise.shared.utils.networking

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class RetryCallAdapter<R, T>(
    private val delegatedAdapter: CallAdapter<R, T>,
    private val maxRetryCount: Int
) : CallAdapter<R, T> {

    override fun responseType(): Type = delegatedAdapter.responseType()

    /**
     * A limit of zero or below passes the call through unwrapped.
     */
    override fun adapt(call: Call<R>): T =
        delegatedAdapter.adapt(if (maxRetryCount > 0) RetryCall(call, maxRetryCount) else call)
}

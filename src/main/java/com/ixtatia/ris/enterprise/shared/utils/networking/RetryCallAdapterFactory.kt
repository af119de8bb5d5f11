package com.ixtatia.ris.enterprise.shared.utils.networking

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Makes the calls of a Retrofit service retry when they fail without an answer: the next call
 * adapter of the Retrofit instance adapts a [RetryCall].
 */
class RetryCallAdapterFactory private constructor(private val maxRetryCount: Int) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any?, Any?>
        return RetryCallAdapter(delegate, maxRetryCount)
    }

    companion object {
        /** Failed calls are sent again up to this often. */
        private const val DEFAULT_MAX_RETRY_COUNT = 3

        fun create(): RetryCallAdapterFactory = RetryCallAdapterFactory(DEFAULT_MAX_RETRY_COUNT)
    }
}

/*
 * Turns the post call's request body into JSON with Moshi, logs it and posts a success or failure
 * object to the UI handler. Any throwable becomes a failure, and the handler thread is quit after
 * either outcome.
 */
package com.ixtatia.ris.enterprise.rcp.networking.mock

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPostBodyValue
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class MockPostCallEnqueueRunnable(
        private val call: MockPostCall<*>,
        private val callback: MockCallback
) : Runnable {
    override fun run() {
        try {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            // Unlike the patch runnable, this serializes a single body object, so it needs no
            // parameterized list type.
            val adapter = moshi.adapter(ApiPostBodyValue::class.java)
            val data = adapter.toJson(call.requestBody)
            MBLoggerKit.d(" Json: $data")
            call.uiHandler.post(MockPostCallSuccess( this))
        } catch (e: Throwable)  {
            // Deliver the error on the UI thread
            call.uiHandler.post(MockPostCallFailure(this, e))
        }
        call.handlerThread.quitSafely()
    }
}

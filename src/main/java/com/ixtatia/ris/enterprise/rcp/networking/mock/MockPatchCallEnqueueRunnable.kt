/*
 * Turns the patch call's settings list into JSON with Moshi, logs it and posts a success or
 * failure object to the call's UI handler. No request is sent, so the serialization is the only
 * check, and any throwable becomes a failure. The call's handler thread is quit after either
 * outcome.
 */
package com.ixtatia.ris.enterprise.rcp.networking.mock

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchVehicleSettingsRequestBody
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class MockPatchCallEnqueueRunnable(
        private val call: MockPatchCall,
        private val callback: MockCallback
) : Runnable {
    override fun run() {
        try {
            val moshiBuilder = Moshi.Builder()
                .add(KotlinJsonAdapterFactory()).build()
            // Builds the type List<ApiPatchVehicleSettingsRequestBody<Any>> so Moshi can serialize
            // the generic list element by element.
            val apiSettingsBodyType = Types.newParameterizedType(
                ApiPatchVehicleSettingsRequestBody::class.java, Any::class.java
            )
            val resultListType = Types.newParameterizedType(
                List::class.java,apiSettingsBodyType
            )
            val adapter = moshiBuilder.adapter<Any>(resultListType)
            val data = adapter.toJson(call.settingsListPatch)
            MBLoggerKit.d(" Json: $data")
            call.uiHandler.post(MockPatchCallSuccess(this))
        } catch (e: Throwable) {
            // Deliver the error on the UI thread
            call.uiHandler.post(MockPatchCallFailure(this, e))
        }
        // Runs on both paths; quitSafely lets messages already due on that thread finish before it
        // stops.
        call.handlerThread.quitSafely()
    }
}

// Stand-in: Firebase Performance's OkHttp wrapper (Firebase perf is not served). It runs the call without measuring it.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}

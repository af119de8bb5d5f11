/*
 * OkHttp interceptor that stamps outgoing requests with a "source-mpay" header naming the active
 * SDK flow, read from the shared ReportingHeaderRepositoryImpl object when each request passes
 * through.
 */
package com.drasazo.android.data.repository

import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import okhttp3.Interceptor
import okhttp3.Response

internal class ReportingHeaderInterceptor : Interceptor {

    private val reportingHeaderRepository: ReportingHeaderRepository = ReportingHeaderRepositoryImpl

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.run {
            // A value already set on the request wins, so only requests lacking the header get one
            // and it is never duplicated.
            if (request().header(HEADER_KEY) == null) {
                val newRequest = request().newBuilder()
                    .addHeader(
                        name = HEADER_KEY,
                        value = reportingHeaderRepository.getActiveSdkFlow()
                    ).build()
                proceed(newRequest)
            } else {
                proceed(request())
            }
        }

    companion object {
        private const val HEADER_KEY = "source-mpay"
    }
}

package com.ixtatia.mbmobilesdk.service.login.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Repeats a CIAM request that failed with an I/O error or a server error, up to the retry count
 * that the app sets.
 */
class CiamRetryInterceptor(@Volatile private var retryCount: Int = 0) : Interceptor {

    fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount.coerceAtLeast(0)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            val response = try {
                chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt++ < retryCount) continue else throw e
            }
            if (response.code >= SERVER_ERROR && attempt++ < retryCount) {
                response.close()
                continue
            }
            return response
        }
    }

    private companion object {
        const val SERVER_ERROR = 500
    }
}

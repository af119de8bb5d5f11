/*
 * Wraps the two-step log upload in callbacks. The URL string returned by fetchProdLogPreSignedUrl
 * is the url that sendProdLogFile expects.
 */
package com.ixtatia.mbsupportkit.network

import okhttp3.RequestBody

interface ProductionLogService {
    suspend fun fetchProdLogPreSignedUrl(
            jwtToken: String,
            appName: String,
            callback:  NetworkApiCallback<String>
    )

    suspend fun sendProdLogFile(
            url: String,
            file: RequestBody,
            callback:  NetworkApiCallback<Boolean>
    )
}

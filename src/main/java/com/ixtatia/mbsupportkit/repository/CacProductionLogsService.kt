/*
 * Declares two suspend calls that report their results through DataServiceCallback rather than
 * return values.
 */
package com.ixtatia.mbsupportkit.repository

import okhttp3.RequestBody

interface CacProductionLogsService {

    suspend fun fetchProdLogPreSignedUrl(
        jwtToken: String,
        appName: String,
        callback: DataServiceCallback<String, Unit>
    )

    /**
     * Sends the RequestBody to the given URL, and the outcome arrives as a Boolean.
     */
    suspend fun sendProdLogFile(
        url: String,
        file: RequestBody,
        callback: DataServiceCallback<Boolean, Unit>
    )
}

/*
 * Adapts ProductionLogService calls into DataServiceCallback results for production log uploads.
 * The two calls are independent here, because nothing ties the URL returned by
 * fetchProdLogPreSignedUrl to the url given to sendProdLogFile, so the order of calls is up to the
 * caller.
 */
package com.ixtatia.mbsupportkit.repository

import com.ixtatia.mbsupportkit.network.NetworkApiCallback
import com.ixtatia.mbsupportkit.network.ProductionLogService
import com.ixtatia.mbsupportkit.network.error.ResponseError
import okhttp3.RequestBody

class CacProductionLogsRepository(
    private val productionLogService: ProductionLogService
) : CacProductionLogsService {

    override suspend fun fetchProdLogPreSignedUrl(
        jwtToken: String,
        appName: String,
        callback: DataServiceCallback<String, Unit>
    ) {
        productionLogService.fetchProdLogPreSignedUrl(jwtToken, appName, object : NetworkApiCallback<String> {
            override fun onDataLoaded(data: String) {
                callback.onSuccess(data)
            }

            // The error detail is discarded. Callers only get onError(Unit) and cannot tell one
            // kind of failure from another.
            override fun onDataFailed(errorData: ResponseError) {
                callback.onError(Unit)
            }


        })
    }

    /**
     * url is forwarded as is.
     */
    override suspend fun sendProdLogFile(url: String, file: RequestBody, callback: DataServiceCallback<Boolean, Unit>) {

        productionLogService.sendProdLogFile(url, file, object : NetworkApiCallback<Boolean> {
            override fun onDataLoaded(data: Boolean) {
                callback.onSuccess(data)
            }

            override fun onDataFailed(errorData: ResponseError) {
                // As with the URL fetch, a failed upload reaches the caller only as onError(Unit).
                // A loaded false still arrives through onSuccess, so callers must also check the
                // Boolean.
                callback.onError(Unit)
            }

        })

    }
}

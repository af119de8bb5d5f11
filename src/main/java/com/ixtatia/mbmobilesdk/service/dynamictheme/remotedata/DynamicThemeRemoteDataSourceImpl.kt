/*
 * Downloads a theme archive from the request's configUrl and returns its raw body. Any failure
 * except coroutine cancellation gives null instead of an exception.
 */
package com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.FileDownloadApi
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicThemeRequest
import kotlinx.coroutines.CancellationException
import okhttp3.ResponseBody

class DynamicThemeRemoteDataSourceImpl(
    private val fileDownloadApi: FileDownloadApi
) : DynamicThemeRemoteDataSource {

    override suspend fun fetchDynamicThemeZipFile(dynamicThemeRequest: DynamicThemeRequest): ResponseBody? =
        try {
            // A non-null body holds an open stream that the caller must consume or close.
            fileDownloadApi.fetchFile(dynamicThemeRequest.configUrl).body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            MBLoggerKit.e("Couldn't download dynamic theme file!: $e", TAG_DYNAMIC_THEME)
            null
        }

    private companion object {
        const val TAG_DYNAMIC_THEME = "DynamicTheme"
    }
}

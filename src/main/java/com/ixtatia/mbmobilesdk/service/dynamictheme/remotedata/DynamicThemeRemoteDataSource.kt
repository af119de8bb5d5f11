/*
 * Contract for downloading a theme's zip archive for a request; the returned body is nullable.
 */
package com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata

import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicThemeRequest
import okhttp3.ResponseBody

interface DynamicThemeRemoteDataSource {
    suspend fun fetchDynamicThemeZipFile(dynamicThemeRequest: DynamicThemeRequest): ResponseBody?
}

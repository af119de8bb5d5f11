/*
 * Contract for storing a downloaded theme archive under its request, loading it back as a
 * DynamicTheme, and deleting all stored themes.
 */
package com.ixtatia.mbmobilesdk.service.dynamictheme.localdata

import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicTheme
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicThemeRequest
import okhttp3.ResponseBody

interface DynamicThemeLocalDataSource {
    suspend fun loadDynamicTheme(dynamicThemeRequest: DynamicThemeRequest): DynamicTheme?
    suspend fun saveDynamicTheme(responseBody: ResponseBody, dynamicThemeRequest: DynamicThemeRequest)
    fun deleteAll()
}

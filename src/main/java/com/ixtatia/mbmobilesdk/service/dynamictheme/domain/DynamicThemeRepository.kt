/*
 * Contract for getting a theme for a request, with an optional forced refresh, and for clearing
 * its locally kept copies.
 */
package com.ixtatia.mbmobilesdk.service.dynamictheme.domain

import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicTheme
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicThemeRequest

interface DynamicThemeRepository {
    suspend fun getDynamicTheme(dynamicThemeRequest: DynamicThemeRequest, forceRefresh: Boolean = false): DynamicTheme?
    fun clearLocalDynamicThemeCaches()
}

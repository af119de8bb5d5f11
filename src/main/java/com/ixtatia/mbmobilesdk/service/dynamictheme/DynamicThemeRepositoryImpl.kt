/*
 * Supplies dynamic themes with a cache-first strategy: it reads local storage unless a refresh is
 * forced, and falls back to the remote source only on a miss. A remote fetch saves the downloaded
 * zip locally and then reloads it, so callers receive what the local source loads rather than the
 * raw download.
 */
package com.ixtatia.mbmobilesdk.service.dynamictheme

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.DynamicThemeRepository
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicTheme
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicThemeRequest
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeLocalDataSource
import com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata.DynamicThemeRemoteDataSource

internal class DynamicThemeRepositoryImpl(
    private val dynamicThemeRemoteDataSource: DynamicThemeRemoteDataSource,
    private val dynamicThemeLocalDataSource: DynamicThemeLocalDataSource
) :
    DynamicThemeRepository {
    /**
     * Returns null when the remote source yields no zip. Otherwise the result is whatever the
     * local source loads after the save, so a theme that cannot be loaded back also gives null.
     */
    private suspend fun fetchFromRemote(dynamicThemeRequest: DynamicThemeRequest): DynamicTheme? {
        return dynamicThemeRemoteDataSource.fetchDynamicThemeZipFile(dynamicThemeRequest)?.let {
            MBLoggerKit.i("Saving DynamicTheme locally...", TAG_DYNAMIC_THEME)
            dynamicThemeLocalDataSource.saveDynamicTheme(it, dynamicThemeRequest)
            dynamicThemeLocalDataSource.loadDynamicTheme(dynamicThemeRequest)
        }
    }

    override suspend fun getDynamicTheme(
        dynamicThemeRequest: DynamicThemeRequest,
        forceRefresh: Boolean
    ): DynamicTheme? {
        return when {
            // 1. Fetch from remote datasource.
            forceRefresh -> {
                MBLoggerKit.i(
                    "Fetching DynamicTheme from remote because forceRefresh == true",
                    TAG_DYNAMIC_THEME
                )
                // A forced refresh never falls back to the cache: if the remote fetch gives null,
                // null is returned even when a local copy exists.
                fetchFromRemote(dynamicThemeRequest)
            }

            // 2. Retrieve from local datasource.
            else -> {
                MBLoggerKit.i("Loading DynamicTheme from local", TAG_DYNAMIC_THEME)
                // A cache hit returns at once without touching the network; only a null from the
                // local source starts the remote fetch.
                dynamicThemeLocalDataSource.loadDynamicTheme(dynamicThemeRequest)
                    ?: run {
                        // 3. Do further fetching into remote datasource.
                        MBLoggerKit.i(
                            "Fetching DynamicTheme from remote because no cached Theme was found.",
                            TAG_DYNAMIC_THEME
                        )
                        fetchFromRemote(dynamicThemeRequest)
                    }
            }
        }
    }

    override fun clearLocalDynamicThemeCaches() {
        // After this, a non-forced getDynamicTheme finds no local theme and fetches from the
        // remote source again.
        dynamicThemeLocalDataSource.deleteAll()
    }

    companion object {
        private const val TAG_DYNAMIC_THEME = "DynamicTheme"
    }
}

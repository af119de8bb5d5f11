/*
 * Supplies the remote-configuration leaf-pages service, choosing a mock or a Retrofit-backed one
 * from SimpleMHelper.isMockEnabled each time it is requested. Both candidates are built lazily, so
 * the mock provider, the Retrofit client factory and the network service are only created once
 * their path is first used. AppInfo describes the app and formats it as a single identifying
 * string.
 */
package com.ixtatia.ris.enterprise.rcp

import android.content.Context

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.ris.enterprise.rcp.networking.RemoteConfigurationService
import com.ixtatia.ris.enterprise.rcp.networking.retrofit.RcpRetrofitClientFactory
import com.ixtatia.ris.enterprise.rcp.networking.retrofit.RetrofitRemoteConfigurationService
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.SimpleMHelper

import kotlinx.coroutines.Dispatchers

class RemoteConfiguration(
    context: Context,
    appInfo: AppInfo,
    localeHelper: LocaleHelper,
    private val simpleMHelper: SimpleMHelper,
    private val mockRemoteConfigureServiceProvider: () -> RemoteConfigurationService
) {

    /**
     * Built on first access; MBAppFamily.selectedStageInteractor is read at that moment and kept
     * for this instance's lifetime.
     */
    private val retrofitRemoteConfigurationService by lazy {
        RetrofitRemoteConfigurationService(
            context,
            Dispatchers.IO,
            RcpRetrofitClientFactory(context, localeHelper, appInfo),
            MBAppFamily.selectedStageInteractor
        )
    }

    /**
     * The provider runs at most once, on the first request made while mock mode is on.
     */
    private val mockRemoteConfigurationLeafPagesService by lazy {
        RcpLeafPagesService(mockRemoteConfigureServiceProvider.invoke())
    }

    private val retrofitRemoteConfigurationLeafPagesService by lazy {
        RcpLeafPagesService(retrofitRemoteConfigurationService)
    }

    fun remoteConfigurationLeafPagesInterface(): RcpLeafPagesInterface {
        return remoteConfigurationLeafPagesService
    }

    /**
     * Evaluated on every access, so toggling the mock flag switches between the two cached
     * instances without rebuilding them.
     */
    private val remoteConfigurationLeafPagesService: RcpLeafPagesService
        get() {
            return if (simpleMHelper.isMockEnabled()) {
                mockRemoteConfigurationLeafPagesService
            } else {
                retrofitRemoteConfigurationLeafPagesService
            }
        }

    data class AppInfo(
        val appName: String = "MyStar",
        val region: String,
        val version: String,
        val packageName: String,
        val buildNumber: String,
        val osVersion: String
    ) {
        @Suppress("MaxLineLength")
        override fun toString(): String {
            // There is no separator between appName and region, e.g. region "EU", version "1.2",
            // package "a.b", build "42", OS "14" gives "MyStarEU/1.2 (a.b; build:42; Android 14)".
            return "$appName$region/$version ($packageName; build:$buildNumber; Android $osVersion)"
        }

    }
}

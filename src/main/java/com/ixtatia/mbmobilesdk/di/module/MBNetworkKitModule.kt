/*
 * Puts one MemoryHeaderService in the singleton scope and also exposes it as HeaderService, so
 * both types resolve to the same object anywhere in the graph. Its fixed header values are read
 * from MBMobileSDKConfiguration once, when the singleton is first built, while the token is
 * fetched only when the lambda is invoked.
 */
package com.ixtatia.mbmobilesdk.di.module

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.network.rest.interceptor.MemoryHeaderService

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

/**
 * The one header service of the graph, filled from the configuration; the token comes from the
 * logged-in user of MBIngressKit.
 */
@Module
@DisableInstallInCheck
abstract class MBNetworkKitModule {

    companion object {
        /**
         * A when expression must be exhaustive, so Success and Error are the only AsyncResult
         * cases here. A Success keeps only the access token of its value, and an Error passes its
         * error through unchanged.
         */
        @Provides
        @Singleton
        internal fun provideMemoryHeaderService(config: MBMobileSDKConfiguration): MemoryHeaderService =
            MemoryHeaderService(
                applicationName = config.appIdentifier,
                applicationVersion = config.appVersion,
                sdkVersion = config.mobileSdkVersion,
                osName = config.osName,
                osVersion = config.osVersion,
                networkLocale = config.locale,
                tokenProvider = {
                    when (val token = MBIngressKit.getAuthorizedTokenAwait()) {
                        is AsyncResult.Success -> AsyncResult.Success(token.value.accessToken)
                        is AsyncResult.Error -> AsyncResult.Error(token.error)
                    }
                }
            )
    }

    @Binds
    abstract fun bindHeaderService(memoryHeaderService: MemoryHeaderService): HeaderService
}

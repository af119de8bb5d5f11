/*
 * Keeps the two objects passed to its constructor and returns them unchanged as graph bindings;
 * the two factory classes below each wrap one instance of this module and call its methods.
 */
package com.ixtatia.mbmobilesdk.di.module

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

/**
 * Hands the app's configuration and its auth strategy, given by MBMobileSDK.setup, to the graph.
 */
@Module
@DisableInstallInCheck
class MBMobileSDKConfigurationModule(
    private val mbMobileSDKConfiguration: MBMobileSDKConfiguration,
    private val authStrategy: InternalAuthStrategy
) {

    /**
     * Returns the same stored instance on every call.
     */
    @Provides
    fun provideMBMobileSDKConfiguration(): MBMobileSDKConfiguration = mbMobileSDKConfiguration

    @Provides
    fun provideAuthStrategy(): InternalAuthStrategy = authStrategy
}

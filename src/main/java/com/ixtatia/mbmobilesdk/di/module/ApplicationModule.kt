package com.ixtatia.mbmobilesdk.di.module

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

/**
 * Hands the application context, given by MBMobileSDK.setup, to the graph.
 */
@Module
@DisableInstallInCheck
class ApplicationModule(private val context: Context) {

    @Provides
    fun provideApplicationContext(): Context = context
}

package com.ixtatia.mbmobilesdk.di.module

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The IO dispatcher and, for each consumer, a new supervisor scope on it.
 */
@Module
@DisableInstallInCheck
object CoroutinesHelperModule {

    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun providesSupervisorIOScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

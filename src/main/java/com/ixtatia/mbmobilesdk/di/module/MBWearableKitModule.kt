/*
 * Dagger module that wires the wearable synced-data stack. The DAO is taken from the shared
 * database, and the repository, interactor and local data source interfaces are bound to their
 * implementations, with one scoped instance each.
 */
package com.ixtatia.mbmobilesdk.di.module

import com.ixtatia.mbmobilesdk.interactor.wearable.synceddata.SyncedDataInteractor
import com.ixtatia.mbmobilesdk.interactor.wearable.synceddata.SyncedDataInteractorImpl
import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase
import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepository
import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepositoryImpl
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataDao
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataLocalDataSource
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataLocalDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton

@DisableInstallInCheck
@Module
internal abstract class MBWearableKitModule {

    companion object {

        @Singleton
        @Provides
        internal fun provideSyncedDataDao(db: MBMobileSdkDatabase): SyncedDataDao = db.syncedDataDao()
    }

    @Binds
    @Singleton
    abstract fun bindSyncedDataRepository(impl: SyncedDataRepositoryImpl): SyncedDataRepository

    @Binds
    @Singleton
    internal abstract fun bindSyncedDataInteractor(impl: SyncedDataInteractorImpl): SyncedDataInteractor

    @Binds
    @Singleton
    internal abstract fun bindSyncedDataLocalDataSource(impl: SyncedDataLocalDataSourceImpl): SyncedDataLocalDataSource
}

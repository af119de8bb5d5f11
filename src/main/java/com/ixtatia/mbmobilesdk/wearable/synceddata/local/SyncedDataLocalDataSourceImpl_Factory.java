/*
 * Builds SyncedDataLocalDataSourceImpl for Dagger from a SyncedDataDao provider and a
 * CoroutineDispatcher provider. create holds the providers. get() resolves both on each call and
 * forwards them to newInstance, so nothing is cached here and a new data source comes back every
 * time.
 */
package com.ixtatia.mbmobilesdk.wearable.synceddata.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncedDataLocalDataSourceImpl_Factory implements Factory<SyncedDataLocalDataSourceImpl> {
  private final Provider<SyncedDataDao> syncedDataDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private SyncedDataLocalDataSourceImpl_Factory(Provider<SyncedDataDao> syncedDataDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.syncedDataDaoProvider = syncedDataDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncedDataLocalDataSourceImpl get() {
    // The DAO is requested first and the dispatcher second, following Java's left-to-right
    // argument evaluation.
    return newInstance(syncedDataDaoProvider.get(), dispatcherProvider.get());
  }

  public static SyncedDataLocalDataSourceImpl_Factory create(
      Provider<SyncedDataDao> syncedDataDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SyncedDataLocalDataSourceImpl_Factory(syncedDataDaoProvider, dispatcherProvider);
  }

  public static SyncedDataLocalDataSourceImpl newInstance(SyncedDataDao syncedDataDao,
      CoroutineDispatcher dispatcher) {
    return new SyncedDataLocalDataSourceImpl(syncedDataDao, dispatcher);
  }
}

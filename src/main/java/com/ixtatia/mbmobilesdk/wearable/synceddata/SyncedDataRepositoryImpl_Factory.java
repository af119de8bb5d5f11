/*
 * Supplies SyncedDataRepositoryImpl to Dagger, with a SyncedDataLocalDataSource as its single
 * dependency. The provider is kept from create and resolved again on every get(), so each call
 * returns a new repository built through newInstance.
 */
package com.ixtatia.mbmobilesdk.wearable.synceddata;

import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncedDataRepositoryImpl_Factory implements Factory<SyncedDataRepositoryImpl> {
  private final Provider<SyncedDataLocalDataSource> syncedDataLocalDataSourceProvider;

  private SyncedDataRepositoryImpl_Factory(
      Provider<SyncedDataLocalDataSource> syncedDataLocalDataSourceProvider) {
    this.syncedDataLocalDataSourceProvider = syncedDataLocalDataSourceProvider;
  }

  @Override
  public SyncedDataRepositoryImpl get() {
    return newInstance(syncedDataLocalDataSourceProvider.get());
  }

  public static SyncedDataRepositoryImpl_Factory create(
      Provider<SyncedDataLocalDataSource> syncedDataLocalDataSourceProvider) {
    return new SyncedDataRepositoryImpl_Factory(syncedDataLocalDataSourceProvider);
  }

  /**
   * A direct constructor call taking an already built SyncedDataLocalDataSource, for callers that
   * do not go through the provider.
   */
  public static SyncedDataRepositoryImpl newInstance(
      SyncedDataLocalDataSource syncedDataLocalDataSource) {
    return new SyncedDataRepositoryImpl(syncedDataLocalDataSource);
  }
}

/*
 * Supplies a SyncedDataDao by passing the MBMobileSdkDatabase to MBWearableKitModule.Companion.
 * Each get call resolves the database provider before delegating.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class MBWearableKitModule_Companion_ProvideSyncedDataDao$mbmobilesdk_releaseFactory implements Factory<SyncedDataDao> {
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private MBWearableKitModule_Companion_ProvideSyncedDataDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SyncedDataDao get() {
    // The database comes from its provider each time, and this class holds no reference to it
    // between calls.
    return provideSyncedDataDao$mbmobilesdk_release(dbProvider.get());
  }

  public static MBWearableKitModule_Companion_ProvideSyncedDataDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new MBWearableKitModule_Companion_ProvideSyncedDataDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static SyncedDataDao provideSyncedDataDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of
    // a DAO.
    return Preconditions.checkNotNullFromProvides(MBWearableKitModule.Companion.provideSyncedDataDao$mbmobilesdk_release(db));
  }
}

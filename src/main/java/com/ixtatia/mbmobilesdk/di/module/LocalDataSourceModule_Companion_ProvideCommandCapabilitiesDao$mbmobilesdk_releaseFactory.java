/*
 * Yields the CommandCapabilitiesDao by resolving the database through the injected provider and
 * delegating to LocalDataSourceModule.Companion. create() only stores the provider, so no database
 * work happens until get() runs. Each get() repeats the lookup because nothing is cached in this
 * class.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideCommandCapabilitiesDao$mbmobilesdk_releaseFactory implements Factory<CommandCapabilitiesDao> {
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideCommandCapabilitiesDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CommandCapabilitiesDao get() {
    // Order matters: the database is obtained first, then the DAO is derived from it.
    return provideCommandCapabilitiesDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideCommandCapabilitiesDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideCommandCapabilitiesDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static CommandCapabilitiesDao provideCommandCapabilitiesDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    // Static so callers that already hold a database can skip the provider; it still rejects a
    // null return.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideCommandCapabilitiesDao$mbmobilesdk_release(db));
  }
}

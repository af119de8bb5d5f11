/*
 * Wires a SendToCarDao into the graph: get() takes the database from dbProvider, calls the
 * companion's provide method and verifies that the DAO is non-null. Nothing is cached here, so
 * whether the same database comes back on each call depends on the provider.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideSendToCarDao$mbmobilesdk_releaseFactory implements Factory<SendToCarDao> {
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideSendToCarDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SendToCarDao get() {
    return provideSendToCarDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideSendToCarDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideSendToCarDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static SendToCarDao provideSendToCarDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    // Usable without a factory instance when a database is already at hand; null results still
    // throw.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideSendToCarDao$mbmobilesdk_release(db));
  }
}

/*
 * Dagger factory that turns a Context from its provider into an AgreementsFileStorageImpl by
 * calling the module companion's provide method and rejecting a null result. get() fetches a fresh
 * Context and calls the module each time, since the factory keeps no instance of its own.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage.AgreementsFileStorageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideAgreementsFileWriter$mbmobilesdk_releaseFactory implements Factory<AgreementsFileStorageImpl> {
  private final Provider<Context> contextProvider;

  private LocalDataSourceModule_Companion_ProvideAgreementsFileWriter$mbmobilesdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AgreementsFileStorageImpl get() {
    // The Context is resolved only when get() runs, not in create().
    return provideAgreementsFileWriter$mbmobilesdk_release(contextProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideAgreementsFileWriter$mbmobilesdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new LocalDataSourceModule_Companion_ProvideAgreementsFileWriter$mbmobilesdk_releaseFactory(contextProvider);
  }

  public static AgreementsFileStorageImpl provideAgreementsFileWriter$mbmobilesdk_release(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideAgreementsFileWriter$mbmobilesdk_release(context));
  }
}

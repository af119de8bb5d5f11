/*
 * Builds the MBMobileSdkDatabase from a Context supplied by contextProvider, delegating
 * construction to the module companion and refusing a null result. Each get() call reaches the
 * module again, so whether one database is shared depends on code outside this class.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideMBMobileSdkDatabase$mbmobilesdk_releaseFactory implements Factory<MBMobileSdkDatabase> {
  private final Provider<Context> contextProvider;

  private LocalDataSourceModule_Companion_ProvideMBMobileSdkDatabase$mbmobilesdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MBMobileSdkDatabase get() {
    return provideMBMobileSdkDatabase$mbmobilesdk_release(contextProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideMBMobileSdkDatabase$mbmobilesdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new LocalDataSourceModule_Companion_ProvideMBMobileSdkDatabase$mbmobilesdk_releaseFactory(contextProvider);
  }

  public static MBMobileSdkDatabase provideMBMobileSdkDatabase$mbmobilesdk_release(Context context) {
    // A null database from the module triggers a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideMBMobileSdkDatabase$mbmobilesdk_release(context));
  }
}

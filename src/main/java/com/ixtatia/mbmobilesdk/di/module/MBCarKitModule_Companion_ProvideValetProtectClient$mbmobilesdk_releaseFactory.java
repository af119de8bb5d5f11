/*
 * Builds a ValetProtectRemoteDataSource for Dagger from a Retrofit instance, leaves its creation
 * to the MBCarKitModule companion and rejects a null result. The static provide method can also be
 * called directly when a Retrofit is already at hand, which skips the provider.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.valetprotect.remotedata.ValetProtectRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideValetProtectClient$mbmobilesdk_releaseFactory implements Factory<ValetProtectRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideValetProtectClient$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ValetProtectRemoteDataSource get() {
    // Fetches a Retrofit from the provider on every call, so each get() returns whatever the
    // module method produces for that instance.
    return provideValetProtectClient$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideValetProtectClient$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideValetProtectClient$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static ValetProtectRemoteDataSource provideValetProtectClient$mbmobilesdk_release(
      Retrofit retrofit) {
    // Throws NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideValetProtectClient$mbmobilesdk_release(retrofit));
  }
}

/*
 * Supplies a DigitalKeyRemoteDataSource to Dagger by handing a Retrofit client from its provider
 * to the module's companion method. The static provide method lets a component skip the factory
 * when it already has the client. Both paths reject a null result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.DigitalKeyRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideDigitalKeyRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<DigitalKeyRemoteDataSource> {
  /**
   * This provider is read each time get() runs, and no client is cached in this factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideDigitalKeyRemoteDataSource$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DigitalKeyRemoteDataSource get() {
    return provideDigitalKeyRemoteDataSource$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideDigitalKeyRemoteDataSource$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideDigitalKeyRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static DigitalKeyRemoteDataSource provideDigitalKeyRemoteDataSource$mbmobilesdk_release(
      Retrofit retrofit) {
    // If the companion method returns null, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideDigitalKeyRemoteDataSource$mbmobilesdk_release(retrofit));
  }
}

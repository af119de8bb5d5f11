/*
 * Creates a DealerLocatorRemoteDataSource for Dagger by taking a Retrofit client from its provider
 * and passing it to MBCarKitModule.Companion.provideDealersClient. Both get() and the static
 * method end in the same null check.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.DealerLocatorRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideDealersClient$mbmobilesdk_releaseFactory implements Factory<DealerLocatorRemoteDataSource> {
  /**
   * The Retrofit client is requested from this provider on every get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideDealersClient$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DealerLocatorRemoteDataSource get() {
    return provideDealersClient$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideDealersClient$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideDealersClient$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static DealerLocatorRemoteDataSource provideDealersClient$mbmobilesdk_release(
      Retrofit retrofit) {
    // A NullPointerException is thrown here if the module returns null for the data source.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideDealersClient$mbmobilesdk_release(retrofit));
  }
}

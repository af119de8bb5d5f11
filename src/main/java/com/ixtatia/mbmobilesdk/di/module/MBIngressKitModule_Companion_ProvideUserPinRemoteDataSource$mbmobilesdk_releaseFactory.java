/*
 * Supplies a UserPinRemoteDataSource through Dagger's Factory interface, built from the single
 * Retrofit given by userRetrofitProvider. get() fetches that Retrofit on every call and passes it
 * to MBIngressKitModule.Companion. The returned object is checked for null and is not kept.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.pin.remoteData.UserPinRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBIngressKitModule_Companion_ProvideUserPinRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<UserPinRemoteDataSource> {
  private final Provider<Retrofit> userRetrofitProvider;

  private MBIngressKitModule_Companion_ProvideUserPinRemoteDataSource$mbmobilesdk_releaseFactory(
      Provider<Retrofit> userRetrofitProvider) {
    this.userRetrofitProvider = userRetrofitProvider;
  }

  @Override
  public UserPinRemoteDataSource get() {
    return provideUserPinRemoteDataSource$mbmobilesdk_release(userRetrofitProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideUserPinRemoteDataSource$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> userRetrofitProvider) {
    return new MBIngressKitModule_Companion_ProvideUserPinRemoteDataSource$mbmobilesdk_releaseFactory(userRetrofitProvider);
  }

  public static UserPinRemoteDataSource provideUserPinRemoteDataSource$mbmobilesdk_release(
      Retrofit userRetrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method yields null, so
    // get() either returns a non-null source or fails.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideUserPinRemoteDataSource$mbmobilesdk_release(userRetrofit));
  }
}

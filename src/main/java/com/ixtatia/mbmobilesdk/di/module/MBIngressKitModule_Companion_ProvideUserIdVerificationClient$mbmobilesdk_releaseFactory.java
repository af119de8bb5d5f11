/*
 * Supplies a UserIdVerificationClient by implementing Dagger's Factory over one Retrofit provider.
 * get() takes the Retrofit from userRetrofitProvider and hands it to MBIngressKitModule.Companion,
 * and the result passes through a null check. The class stores only the provider, so each get()
 * call repeats the whole chain.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.useridverification.remoteData.UserIdVerificationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBIngressKitModule_Companion_ProvideUserIdVerificationClient$mbmobilesdk_releaseFactory implements Factory<UserIdVerificationClient> {
  private final Provider<Retrofit> userRetrofitProvider;

  private MBIngressKitModule_Companion_ProvideUserIdVerificationClient$mbmobilesdk_releaseFactory(
      Provider<Retrofit> userRetrofitProvider) {
    this.userRetrofitProvider = userRetrofitProvider;
  }

  @Override
  public UserIdVerificationClient get() {
    return provideUserIdVerificationClient$mbmobilesdk_release(userRetrofitProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideUserIdVerificationClient$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> userRetrofitProvider) {
    return new MBIngressKitModule_Companion_ProvideUserIdVerificationClient$mbmobilesdk_releaseFactory(userRetrofitProvider);
  }

  public static UserIdVerificationClient provideUserIdVerificationClient$mbmobilesdk_release(
      Retrofit userRetrofit) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideUserIdVerificationClient$mbmobilesdk_release(userRetrofit));
  }
}

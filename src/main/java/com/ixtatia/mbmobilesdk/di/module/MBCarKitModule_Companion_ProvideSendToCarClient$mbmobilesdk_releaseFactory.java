/*
 * Supplies a SendToCarRemoteDataSource to Dagger by passing a Retrofit instance to the companion
 * provide method of MBCarKitModule. The factory is built through create with a Retrofit provider.
 * Each get call pulls a Retrofit from that provider and runs the static provide method, which
 * refuses a null result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.SendToCarRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideSendToCarClient$mbmobilesdk_releaseFactory implements Factory<SendToCarRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideSendToCarClient$mbmobilesdk_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SendToCarRemoteDataSource get() {
    // No instance is kept here, so every call queries the provider again and builds through the
    // module method anew.
    return provideSendToCarClient$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideSendToCarClient$mbmobilesdk_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideSendToCarClient$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static SendToCarRemoteDataSource provideSendToCarClient$mbmobilesdk_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideSendToCarClient$mbmobilesdk_release(retrofit));
  }
}

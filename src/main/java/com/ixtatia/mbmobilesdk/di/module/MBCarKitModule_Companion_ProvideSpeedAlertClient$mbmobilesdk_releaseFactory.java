/*
 * Yields a SpeedAlertRemoteDataSource for Dagger. It takes a Retrofit from the held provider and
 * hands it to the MBCarKitModule companion method. The static provide method can also be called
 * directly with a Retrofit in hand.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.fence.speedalert.remotedata.SpeedAlertRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideSpeedAlertClient$mbmobilesdk_releaseFactory implements Factory<SpeedAlertRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideSpeedAlertClient$mbmobilesdk_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpeedAlertRemoteDataSource get() {
    return provideSpeedAlertClient$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideSpeedAlertClient$mbmobilesdk_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideSpeedAlertClient$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static SpeedAlertRemoteDataSource provideSpeedAlertClient$mbmobilesdk_release(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller of this method never receives null.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideSpeedAlertClient$mbmobilesdk_release(retrofit));
  }
}

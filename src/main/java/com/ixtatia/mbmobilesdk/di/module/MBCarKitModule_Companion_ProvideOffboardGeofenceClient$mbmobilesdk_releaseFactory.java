/*
 * Dagger factory for the offboard geofence remote data source. It keeps a Retrofit provider; each
 * get draws a Retrofit and passes it to the companion's provider method, and a null result is
 * rejected.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.OffboardGeofenceRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideOffboardGeofenceClient$mbmobilesdk_releaseFactory implements Factory<OffboardGeofenceRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideOffboardGeofenceClient$mbmobilesdk_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OffboardGeofenceRemoteDataSource get() {
    // The Retrofit is drawn per call, so the provider's scoping decides sharing.
    return provideOffboardGeofenceClient$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideOffboardGeofenceClient$mbmobilesdk_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideOffboardGeofenceClient$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static OffboardGeofenceRemoteDataSource provideOffboardGeofenceClient$mbmobilesdk_release(Retrofit retrofit) {
    // The companion method is called statically, so no module instance is needed.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideOffboardGeofenceClient$mbmobilesdk_release(retrofit));
  }
}

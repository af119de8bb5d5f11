/*
 * Dagger factory for SDKInternalTrackingService. It holds providers for the vehicle info
 * interactor and the SDK configuration. Each get draws both and hands them to the companion's
 * provider method, and a null result is rejected.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor;
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideSDKInternalTrackingService$mbmobilesdk_releaseFactory implements Factory<SDKInternalTrackingService> {
  private final Provider<VehicleInfoInteractor> vehicleInfoInteractorProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBCarKitModule_Companion_ProvideSDKInternalTrackingService$mbmobilesdk_releaseFactory(Provider<VehicleInfoInteractor> vehicleInfoInteractorProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    this.vehicleInfoInteractorProvider = vehicleInfoInteractorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SDKInternalTrackingService get() {
    // Both inputs are drawn fresh on each call; any sharing comes from the providers' own scoping.
    return provideSDKInternalTrackingService$mbmobilesdk_release(vehicleInfoInteractorProvider.get(), configProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideSDKInternalTrackingService$mbmobilesdk_releaseFactory create(Provider<VehicleInfoInteractor> vehicleInfoInteractorProvider, Provider<MBMobileSDKConfiguration> configProvider) {
    // create stores the providers without drawing from them, so building the factory needs no
    // interactor or configuration yet.
    return new MBCarKitModule_Companion_ProvideSDKInternalTrackingService$mbmobilesdk_releaseFactory(vehicleInfoInteractorProvider, configProvider);
  }

  public static SDKInternalTrackingService provideSDKInternalTrackingService$mbmobilesdk_release(VehicleInfoInteractor vehicleInfoInteractor, MBMobileSDKConfiguration config) {
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideSDKInternalTrackingService$mbmobilesdk_release(vehicleInfoInteractor, config));
  }
}

/*
 * Produces a CommandCapabilityInterceptor for Dagger by combining the vehicle capabilities
 * repository with the local vehicle status data source. The two are passed to
 * MBCarKitModule.Companion. The static create method stores both providers and each get call
 * resolves them. The values then go through the static provide method, which rejects a null
 * interceptor.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.VehicleCapabilitiesRepositoryInternal;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor.CommandCapabilityInterceptor;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideChargingConfigureInterceptor$mbmobilesdk_releaseFactory implements Factory<CommandCapabilityInterceptor> {
  /**
   * Resolved on each get call; the interceptor receives whatever repository this provider yields
   * at that time.
   */
  private final Provider<VehicleCapabilitiesRepositoryInternal> vehicleCapabilitiesRepositoryProvider;

  /**
   * The second input, resolved after the capabilities repository because Java evaluates the
   * arguments in get left to right.
   */
  private final Provider<VehicleStatusLocalDataSource> vehicleStatusLocalDataSourceProvider;

  private MBCarKitModule_Companion_ProvideChargingConfigureInterceptor$mbmobilesdk_releaseFactory(
      Provider<VehicleCapabilitiesRepositoryInternal> vehicleCapabilitiesRepositoryProvider,
      Provider<VehicleStatusLocalDataSource> vehicleStatusLocalDataSourceProvider) {
    this.vehicleCapabilitiesRepositoryProvider = vehicleCapabilitiesRepositoryProvider;
    this.vehicleStatusLocalDataSourceProvider = vehicleStatusLocalDataSourceProvider;
  }

  @Override
  public CommandCapabilityInterceptor get() {
    // Both providers are queried afresh per call, so two get calls may build two interceptors
    // unless an outer scope caches them.
    return provideChargingConfigureInterceptor$mbmobilesdk_release(vehicleCapabilitiesRepositoryProvider.get(), vehicleStatusLocalDataSourceProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideChargingConfigureInterceptor$mbmobilesdk_releaseFactory create(
      Provider<VehicleCapabilitiesRepositoryInternal> vehicleCapabilitiesRepositoryProvider,
      Provider<VehicleStatusLocalDataSource> vehicleStatusLocalDataSourceProvider) {
    return new MBCarKitModule_Companion_ProvideChargingConfigureInterceptor$mbmobilesdk_releaseFactory(vehicleCapabilitiesRepositoryProvider, vehicleStatusLocalDataSourceProvider);
  }

  public static CommandCapabilityInterceptor provideChargingConfigureInterceptor$mbmobilesdk_release(
      VehicleCapabilitiesRepositoryInternal vehicleCapabilitiesRepository,
      VehicleStatusLocalDataSource vehicleStatusLocalDataSource) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideChargingConfigureInterceptor$mbmobilesdk_release(vehicleCapabilitiesRepository, vehicleStatusLocalDataSource));
  }
}

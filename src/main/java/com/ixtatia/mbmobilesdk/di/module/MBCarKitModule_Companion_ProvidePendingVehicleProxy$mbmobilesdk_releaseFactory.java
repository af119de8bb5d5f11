/*
 * Dagger factory for PendingVehicleProxy. It holds providers for the vehicle selection interactor
 * and the vehicle info local data source. Each get draws one of each, in that order, and passes
 * them to the companion's provider method, which must not return null.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor;
import com.ixtatia.mbmobilesdk.service.assignment.business.PendingVehicleProxy;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvidePendingVehicleProxy$mbmobilesdk_releaseFactory implements Factory<PendingVehicleProxy> {
  private final Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider;

  private final Provider<VehicleInfoLocalDataSource> vehicleInfoLocalDataSourceProvider;

  private MBCarKitModule_Companion_ProvidePendingVehicleProxy$mbmobilesdk_releaseFactory(Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider, Provider<VehicleInfoLocalDataSource> vehicleInfoLocalDataSourceProvider) {
    this.vehicleSelectionInteractorProvider = vehicleSelectionInteractorProvider;
    this.vehicleInfoLocalDataSourceProvider = vehicleInfoLocalDataSourceProvider;
  }

  @Override
  public PendingVehicleProxy get() {
    // Both providers are read on every call. Whether the proxy's inputs are shared depends on
    // those providers, not on this factory.
    return providePendingVehicleProxy$mbmobilesdk_release(vehicleSelectionInteractorProvider.get(), vehicleInfoLocalDataSourceProvider.get());
  }

  public static MBCarKitModule_Companion_ProvidePendingVehicleProxy$mbmobilesdk_releaseFactory create(Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider, Provider<VehicleInfoLocalDataSource> vehicleInfoLocalDataSourceProvider) {
    // create only stores the providers; nothing is drawn until get, so dependencies can be wired
    // before they exist.
    return new MBCarKitModule_Companion_ProvidePendingVehicleProxy$mbmobilesdk_releaseFactory(vehicleSelectionInteractorProvider, vehicleInfoLocalDataSourceProvider);
  }

  public static PendingVehicleProxy providePendingVehicleProxy$mbmobilesdk_release(VehicleSelectionInteractor vehicleSelectionInteractor, VehicleInfoLocalDataSource vehicleInfoLocalDataSource) {
    // A null result throws instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.providePendingVehicleProxy$mbmobilesdk_release(vehicleSelectionInteractor, vehicleInfoLocalDataSource));
  }
}

/*
 * Produces a VehicleCapabilitiesInteractorImpl for Dagger from a VehicleCapabilitiesRepositoryImpl
 * and a VehicleSelectionInteractor, each drawn from its own provider when get() runs. The
 * MBCarKitModule companion does the construction. This class only resolves the dependencies in a
 * fixed order and requires a non-null result. The bound type is the concrete implementation class
 * rather than an interface.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.interactor.capabilities.VehicleCapabilitiesInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.VehicleCapabilitiesRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideVehicleCapabilitiesInteractor$mbmobilesdk_releaseFactory implements Factory<VehicleCapabilitiesInteractorImpl> {
  /**
   * Source of the repository passed first to the module method. It depends on the concrete Impl
   * type, so the component must be able to supply that exact class.
   */
  private final Provider<VehicleCapabilitiesRepositoryImpl> vehicleCapabilitiesRepositoryProvider;

  private final Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider;

  private MBCarKitModule_Companion_ProvideVehicleCapabilitiesInteractor$mbmobilesdk_releaseFactory(
      Provider<VehicleCapabilitiesRepositoryImpl> vehicleCapabilitiesRepositoryProvider,
      Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider) {
    this.vehicleCapabilitiesRepositoryProvider = vehicleCapabilitiesRepositoryProvider;
    this.vehicleSelectionInteractorProvider = vehicleSelectionInteractorProvider;
  }

  @Override
  public VehicleCapabilitiesInteractorImpl get() {
    // The repository provider is asked before the selection interactor provider, which matches the
    // parameter order of the static method.
    return provideVehicleCapabilitiesInteractor$mbmobilesdk_release(vehicleCapabilitiesRepositoryProvider.get(), vehicleSelectionInteractorProvider.get());
  }

  /**
   * This is the only way to get an instance, since the constructor is private. The providers are
   * stored without being called, so nothing is resolved until get() runs.
   */
  public static MBCarKitModule_Companion_ProvideVehicleCapabilitiesInteractor$mbmobilesdk_releaseFactory create(
      Provider<VehicleCapabilitiesRepositoryImpl> vehicleCapabilitiesRepositoryProvider,
      Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider) {
    return new MBCarKitModule_Companion_ProvideVehicleCapabilitiesInteractor$mbmobilesdk_releaseFactory(vehicleCapabilitiesRepositoryProvider, vehicleSelectionInteractorProvider);
  }

  public static VehicleCapabilitiesInteractorImpl provideVehicleCapabilitiesInteractor$mbmobilesdk_release(
      VehicleCapabilitiesRepositoryImpl vehicleCapabilitiesRepository,
      VehicleSelectionInteractor vehicleSelectionInteractor) {
    // A null from the module method becomes a NullPointerException here instead of passing on into
    // the object graph.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleCapabilitiesInteractor$mbmobilesdk_release(vehicleCapabilitiesRepository, vehicleSelectionInteractor));
  }
}

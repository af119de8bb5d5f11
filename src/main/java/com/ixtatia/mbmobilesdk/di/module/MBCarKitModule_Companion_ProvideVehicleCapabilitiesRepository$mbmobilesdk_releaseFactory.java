/*
 * Assembles a VehicleCapabilitiesRepositoryImpl for Dagger from four dependencies: a remote data
 * source, a local data source, an EventConsumer and a VehicleSelectionInteractor. Each one comes
 * from its own provider when get() runs and is passed on unchanged, in that order, to the
 * MBCarKitModule companion, which does the construction. The result is checked against null before
 * it reaches the caller. The capabilities interactor factory in this package asks for this same
 * concrete repository type.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.eventbus.EventConsumer;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.VehicleCapabilitiesRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.VehicleCapabilitiesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideVehicleCapabilitiesRepository$mbmobilesdk_releaseFactory implements Factory<VehicleCapabilitiesRepositoryImpl> {
  private final Provider<VehicleCapabilitiesRemoteDataSource> vehicleCapabilitiesRemoteDataSourceProvider;

  private final Provider<VehicleCapabilitiesLocalDataSource> vehicleCapabilitiesLocalDataSourceProvider;

  /**
   * Supplies the EventConsumer handed to the repository. This factory only passes it through and
   * never calls it.
   */
  private final Provider<EventConsumer> eventConsumerProvider;

  private final Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider;

  /**
   * Keeps the four providers as given. None of them is called during construction, so a failing
   * binding only shows up when get() runs.
   */
  private MBCarKitModule_Companion_ProvideVehicleCapabilitiesRepository$mbmobilesdk_releaseFactory(
      Provider<VehicleCapabilitiesRemoteDataSource> vehicleCapabilitiesRemoteDataSourceProvider,
      Provider<VehicleCapabilitiesLocalDataSource> vehicleCapabilitiesLocalDataSourceProvider,
      Provider<EventConsumer> eventConsumerProvider,
      Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider) {
    this.vehicleCapabilitiesRemoteDataSourceProvider = vehicleCapabilitiesRemoteDataSourceProvider;
    this.vehicleCapabilitiesLocalDataSourceProvider = vehicleCapabilitiesLocalDataSourceProvider;
    this.eventConsumerProvider = eventConsumerProvider;
    this.vehicleSelectionInteractorProvider = vehicleSelectionInteractorProvider;
  }

  @Override
  public VehicleCapabilitiesRepositoryImpl get() {
    // Providers are resolved left to right: remote, local, event consumer, then selection
    // interactor. If one throws, the later ones are not asked and the module method is not called.
    return provideVehicleCapabilitiesRepository$mbmobilesdk_release(vehicleCapabilitiesRemoteDataSourceProvider.get(), vehicleCapabilitiesLocalDataSourceProvider.get(), eventConsumerProvider.get(), vehicleSelectionInteractorProvider.get());
  }

  /**
   * Parameter order mirrors the constructor. All four types differ, so passing the arguments in
   * the wrong order fails to compile.
   */
  public static MBCarKitModule_Companion_ProvideVehicleCapabilitiesRepository$mbmobilesdk_releaseFactory create(
      Provider<VehicleCapabilitiesRemoteDataSource> vehicleCapabilitiesRemoteDataSourceProvider,
      Provider<VehicleCapabilitiesLocalDataSource> vehicleCapabilitiesLocalDataSourceProvider,
      Provider<EventConsumer> eventConsumerProvider,
      Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider) {
    return new MBCarKitModule_Companion_ProvideVehicleCapabilitiesRepository$mbmobilesdk_releaseFactory(vehicleCapabilitiesRemoteDataSourceProvider, vehicleCapabilitiesLocalDataSourceProvider, eventConsumerProvider, vehicleSelectionInteractorProvider);
  }

  public static VehicleCapabilitiesRepositoryImpl provideVehicleCapabilitiesRepository$mbmobilesdk_release(
      VehicleCapabilitiesRemoteDataSource vehicleCapabilitiesRemoteDataSource,
      VehicleCapabilitiesLocalDataSource vehicleCapabilitiesLocalDataSource,
      EventConsumer eventConsumer, VehicleSelectionInteractor vehicleSelectionInteractor) {
    // checkNotNullFromProvides turns a null repository into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleCapabilitiesRepository$mbmobilesdk_release(vehicleCapabilitiesRemoteDataSource, vehicleCapabilitiesLocalDataSource, eventConsumer, vehicleSelectionInteractor));
  }
}

/*
 * Builds a VehicleServiceRepositoryImpl for Dagger from six dependencies: the SDK configuration,
 * the remote and local vehicle service data sources, a VehicleSelectionInteractor, a
 * UserDataInteractor and an EventConsumer. Each get() pulls all six from their providers and
 * passes them, in that order, to the MBCarKitModule companion, which does the construction. The
 * factory keeps nothing between calls and only adds a null check on the result. Its remote data
 * source type is the one produced by the VehicleServiceClient factory in this package.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor;
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor;
import com.ixtatia.mbmobilesdk.service.vehicleservice.VehicleServiceRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.VehicleServiceRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideVehicleServiceRepository$mbmobilesdk_releaseFactory implements Factory<VehicleServiceRepositoryImpl> {
  /**
   * Supplies the configuration, the first argument everywhere. Its position is the same in the
   * constructor, in create, in get and in the static method.
   */
  private final Provider<MBMobileSDKConfiguration> configProvider;

  private final Provider<VehicleServiceRemoteDataSource> vehicleServiceRemoteDataSourceProvider;

  private final Provider<VehicleServiceLocalDataSource> vehicleServiceLocalDataSourceProvider;

  private final Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider;

  private final Provider<UserDataInteractor> userDataInteractorProvider;

  private final Provider<EventConsumer> eventConsumerProvider;

  /**
   * Providers are stored unresolved, so building the factory triggers none of the six bindings.
   */
  private MBCarKitModule_Companion_ProvideVehicleServiceRepository$mbmobilesdk_releaseFactory(
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<VehicleServiceRemoteDataSource> vehicleServiceRemoteDataSourceProvider,
      Provider<VehicleServiceLocalDataSource> vehicleServiceLocalDataSourceProvider,
      Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider,
      Provider<UserDataInteractor> userDataInteractorProvider,
      Provider<EventConsumer> eventConsumerProvider) {
    this.configProvider = configProvider;
    this.vehicleServiceRemoteDataSourceProvider = vehicleServiceRemoteDataSourceProvider;
    this.vehicleServiceLocalDataSourceProvider = vehicleServiceLocalDataSourceProvider;
    this.vehicleSelectionInteractorProvider = vehicleSelectionInteractorProvider;
    this.userDataInteractorProvider = userDataInteractorProvider;
    this.eventConsumerProvider = eventConsumerProvider;
  }

  @Override
  public VehicleServiceRepositoryImpl get() {
    // All six providers are asked in parameter order before the module method runs. If any
    // provider throws, the later ones are skipped and no repository is built.
    return provideVehicleServiceRepository$mbmobilesdk_release(configProvider.get(), vehicleServiceRemoteDataSourceProvider.get(), vehicleServiceLocalDataSourceProvider.get(), vehicleSelectionInteractorProvider.get(), userDataInteractorProvider.get(), eventConsumerProvider.get());
  }

  /**
   * This is the only way to get an instance. The argument order must match the constructor, and
   * since all six types differ, a call with the arguments in the wrong order does not compile.
   */
  public static MBCarKitModule_Companion_ProvideVehicleServiceRepository$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<VehicleServiceRemoteDataSource> vehicleServiceRemoteDataSourceProvider,
      Provider<VehicleServiceLocalDataSource> vehicleServiceLocalDataSourceProvider,
      Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider,
      Provider<UserDataInteractor> userDataInteractorProvider,
      Provider<EventConsumer> eventConsumerProvider) {
    return new MBCarKitModule_Companion_ProvideVehicleServiceRepository$mbmobilesdk_releaseFactory(configProvider, vehicleServiceRemoteDataSourceProvider, vehicleServiceLocalDataSourceProvider, vehicleSelectionInteractorProvider, userDataInteractorProvider, eventConsumerProvider);
  }

  /**
   * Can be used without providers when the caller already holds all six dependencies, and it
   * applies the same null check as get().
   */
  public static VehicleServiceRepositoryImpl provideVehicleServiceRepository$mbmobilesdk_release(
      MBMobileSDKConfiguration config,
      VehicleServiceRemoteDataSource vehicleServiceRemoteDataSource,
      VehicleServiceLocalDataSource vehicleServiceLocalDataSource,
      VehicleSelectionInteractor vehicleSelectionInteractor,
      UserDataInteractor userDataInteractor, EventConsumer eventConsumer) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // repository never enters the graph.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleServiceRepository$mbmobilesdk_release(config, vehicleServiceRemoteDataSource, vehicleServiceLocalDataSource, vehicleSelectionInteractor, userDataInteractor, eventConsumer));
  }
}

/*
 * Assembles a VehicleStatusRepository from six inputs: the SDK configuration, the local and remote
 * vehicle status data sources, the vehicle selection interactor, an event consumer and a coroutine
 * scope. The constructor only stores the providers. get() resolves all six in a fixed order and
 * passes them to the static method, which delegates to MBCarKitModule.Companion and turns a null
 * result into an exception. Nothing is cached here, so every get() call goes through the module
 * method again with freshly resolved arguments.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleStatusRepository;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.remoteData.VehicleStatusRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MBCarKitModule_Companion_ProvideVehicleStatusRepository$mbmobilesdk_releaseFactory implements Factory<VehicleStatusRepository> {
  /**
   * None of these provider fields is called until get(), so building the factory does not build
   * any of the repository's inputs.
   */
  private final Provider<MBMobileSDKConfiguration> configProvider;

  private final Provider<VehicleStatusLocalDataSource> vehicleStatusLocalDataSourceProvider;

  private final Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider;

  /**
   * The field is typed as VehicleStatusRemoteDataSource, so it receives whatever object is bound
   * for that type, despite the Impl in its name.
   */
  private final Provider<VehicleStatusRemoteDataSource> vehicleStatusRemoteDataSourceImplProvider;

  private final Provider<EventConsumer> eventConsumerProvider;

  /**
   * The scope is passed straight through to the module method; this factory neither creates it nor
   * cancels it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private MBCarKitModule_Companion_ProvideVehicleStatusRepository$mbmobilesdk_releaseFactory(
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<VehicleStatusLocalDataSource> vehicleStatusLocalDataSourceProvider,
      Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider,
      Provider<VehicleStatusRemoteDataSource> vehicleStatusRemoteDataSourceImplProvider,
      Provider<EventConsumer> eventConsumerProvider, Provider<CoroutineScope> scopeProvider) {
    this.configProvider = configProvider;
    this.vehicleStatusLocalDataSourceProvider = vehicleStatusLocalDataSourceProvider;
    this.vehicleSelectionInteractorProvider = vehicleSelectionInteractorProvider;
    this.vehicleStatusRemoteDataSourceImplProvider = vehicleStatusRemoteDataSourceImplProvider;
    this.eventConsumerProvider = eventConsumerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public VehicleStatusRepository get() {
    // The providers are resolved left to right in the same order as the static method's
    // parameters. All six types differ, so swapping two arguments here would fail to compile
    // rather than silently mix up values.
    return provideVehicleStatusRepository$mbmobilesdk_release(configProvider.get(), vehicleStatusLocalDataSourceProvider.get(), vehicleSelectionInteractorProvider.get(), vehicleStatusRemoteDataSourceImplProvider.get(), eventConsumerProvider.get(), scopeProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideVehicleStatusRepository$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<VehicleStatusLocalDataSource> vehicleStatusLocalDataSourceProvider,
      Provider<VehicleSelectionInteractor> vehicleSelectionInteractorProvider,
      Provider<VehicleStatusRemoteDataSource> vehicleStatusRemoteDataSourceImplProvider,
      Provider<EventConsumer> eventConsumerProvider, Provider<CoroutineScope> scopeProvider) {
    // create only wraps the six providers; none of them is called until get() runs.
    return new MBCarKitModule_Companion_ProvideVehicleStatusRepository$mbmobilesdk_releaseFactory(configProvider, vehicleStatusLocalDataSourceProvider, vehicleSelectionInteractorProvider, vehicleStatusRemoteDataSourceImplProvider, eventConsumerProvider, scopeProvider);
  }

  public static VehicleStatusRepository provideVehicleStatusRepository$mbmobilesdk_release(
      MBMobileSDKConfiguration config, VehicleStatusLocalDataSource vehicleStatusLocalDataSource,
      VehicleSelectionInteractor vehicleSelectionInteractor,
      VehicleStatusRemoteDataSource vehicleStatusRemoteDataSourceImpl,
      EventConsumer eventConsumer, CoroutineScope scope) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleStatusRepository$mbmobilesdk_release(config, vehicleStatusLocalDataSource, vehicleSelectionInteractor, vehicleStatusRemoteDataSourceImpl, eventConsumer, scope));
  }
}

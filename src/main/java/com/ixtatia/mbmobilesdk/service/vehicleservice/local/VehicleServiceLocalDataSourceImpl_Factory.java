/*
 * Creates VehicleServiceLocalDataSourceImpl for Dagger, taking a VehicleServiceDao and a
 * CoroutineDispatcher from stored providers. create is the only entry point because the
 * constructor is private. get() resolves both providers on every call and hands the values to
 * newInstance.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VehicleServiceLocalDataSourceImpl_Factory implements Factory<VehicleServiceLocalDataSourceImpl> {
  /**
   * The provider is held rather than resolved at construction, so no DAO is requested until get()
   * runs.
   */
  private final Provider<VehicleServiceDao> vehicleServiceDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private VehicleServiceLocalDataSourceImpl_Factory(
      Provider<VehicleServiceDao> vehicleServiceDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.vehicleServiceDaoProvider = vehicleServiceDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleServiceLocalDataSourceImpl get() {
    return newInstance(vehicleServiceDaoProvider.get(), dispatcherProvider.get());
  }

  public static VehicleServiceLocalDataSourceImpl_Factory create(
      Provider<VehicleServiceDao> vehicleServiceDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VehicleServiceLocalDataSourceImpl_Factory(vehicleServiceDaoProvider, dispatcherProvider);
  }

  /**
   * Skips the providers entirely and invokes the data source constructor with the values given.
   */
  public static VehicleServiceLocalDataSourceImpl newInstance(
      VehicleServiceDao vehicleServiceDao, CoroutineDispatcher dispatcher) {
    return new VehicleServiceLocalDataSourceImpl(vehicleServiceDao, dispatcher);
  }
}

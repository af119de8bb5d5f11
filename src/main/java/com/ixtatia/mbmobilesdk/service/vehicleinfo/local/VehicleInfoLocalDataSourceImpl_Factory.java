/*
 * Supplies VehicleInfoLocalDataSourceImpl objects to Dagger from a VehicleInfoDao provider and a
 * CoroutineDispatcher provider. The constructor is private, so instances of this class come only
 * from create, which keeps the two providers as given.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VehicleInfoLocalDataSourceImpl_Factory implements Factory<VehicleInfoLocalDataSourceImpl> {
  private final Provider<VehicleInfoDao> vehicleInfoDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private VehicleInfoLocalDataSourceImpl_Factory(Provider<VehicleInfoDao> vehicleInfoDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.vehicleInfoDaoProvider = vehicleInfoDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleInfoLocalDataSourceImpl get() {
    // Each call takes fresh values from both providers and builds a new data source. Whether the
    // DAO or the dispatcher is shared between instances depends on what the providers return.
    return newInstance(vehicleInfoDaoProvider.get(), dispatcherProvider.get());
  }

  public static VehicleInfoLocalDataSourceImpl_Factory create(
      Provider<VehicleInfoDao> vehicleInfoDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VehicleInfoLocalDataSourceImpl_Factory(vehicleInfoDaoProvider, dispatcherProvider);
  }

  /**
   * A plain constructor call with no provider involved, for when the DAO and dispatcher are
   * already at hand.
   */
  public static VehicleInfoLocalDataSourceImpl newInstance(VehicleInfoDao vehicleInfoDao,
      CoroutineDispatcher dispatcher) {
    return new VehicleInfoLocalDataSourceImpl(vehicleInfoDao, dispatcher);
  }
}

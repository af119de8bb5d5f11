/*
 * Builds FleetLocalDataSourceImpl objects for Dagger from a FleetDao provider and a
 * CoroutineDispatcher provider. create stores both providers. Each later get() queries them again
 * and passes the results to newInstance, which calls the constructor directly, so every get()
 * returns a new data source.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FleetLocalDataSourceImpl_Factory implements Factory<FleetLocalDataSourceImpl> {
  private final Provider<FleetDao> fleetDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private FleetLocalDataSourceImpl_Factory(Provider<FleetDao> fleetDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fleetDaoProvider = fleetDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FleetLocalDataSourceImpl get() {
    // Java evaluates arguments left to right, so the DAO provider is queried before the dispatcher
    // provider.
    return newInstance(fleetDaoProvider.get(), dispatcherProvider.get());
  }

  public static FleetLocalDataSourceImpl_Factory create(Provider<FleetDao> fleetDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FleetLocalDataSourceImpl_Factory(fleetDaoProvider, dispatcherProvider);
  }

  public static FleetLocalDataSourceImpl newInstance(FleetDao fleetDao,
      CoroutineDispatcher dispatcher) {
    return new FleetLocalDataSourceImpl(fleetDao, dispatcher);
  }
}

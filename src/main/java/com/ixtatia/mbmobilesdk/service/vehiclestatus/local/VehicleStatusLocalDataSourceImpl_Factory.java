/*
 * Builds VehicleStatusLocalDataSourceImpl for Dagger from three providers: a
 * VehicleStatusProtoMapper, an androidx DataStore of VEPUpdatesByVIN, and a CoroutineDispatcher.
 * create stores the providers. Each get() resolves all three and passes them to newInstance, which
 * calls the constructor directly.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local;

import androidx.datastore.core.DataStore;

import com.ixtatia.mbmobilesdk.generated.VEPUpdatesByVIN;
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.VehicleStatusProtoMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VehicleStatusLocalDataSourceImpl_Factory implements Factory<VehicleStatusLocalDataSourceImpl> {
  private final Provider<VehicleStatusProtoMapper> protoMapperProvider;

  /**
   * The provider must yield exactly DataStore<VEPUpdatesByVIN>, since get() forwards the store to
   * the constructor with no conversion.
   */
  private final Provider<DataStore<VEPUpdatesByVIN>> dataStoreProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private VehicleStatusLocalDataSourceImpl_Factory(
      Provider<VehicleStatusProtoMapper> protoMapperProvider,
      Provider<DataStore<VEPUpdatesByVIN>> dataStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.protoMapperProvider = protoMapperProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleStatusLocalDataSourceImpl get() {
    // The providers are queried in the order mapper, data store, dispatcher. Every call returns a
    // new data source, though instances share a store if the provider keeps returning the same
    // one.
    return newInstance(protoMapperProvider.get(), dataStoreProvider.get(), dispatcherProvider.get());
  }

  public static VehicleStatusLocalDataSourceImpl_Factory create(
      Provider<VehicleStatusProtoMapper> protoMapperProvider,
      Provider<DataStore<VEPUpdatesByVIN>> dataStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VehicleStatusLocalDataSourceImpl_Factory(protoMapperProvider, dataStoreProvider, dispatcherProvider);
  }

  public static VehicleStatusLocalDataSourceImpl newInstance(
      VehicleStatusProtoMapper protoMapper, DataStore<VEPUpdatesByVIN> dataStore,
      CoroutineDispatcher dispatcher) {
    return new VehicleStatusLocalDataSourceImpl(protoMapper, dataStore, dispatcher);
  }
}

/*
 * Supplies a DataStore of VEPUpdatesByVIN to Dagger by pulling a Context and a Serializer from two
 * providers and handing both to the MBCarKitModule companion's provide method. Each get() call
 * repeats that lookup and delegation, because this class keeps no result between calls.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.Serializer;

import com.ixtatia.mbmobilesdk.generated.VEPUpdatesByVIN;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideVEPUpdatesByVINDataStore$mbmobilesdk_releaseFactory implements Factory<DataStore<VEPUpdatesByVIN>> {
  private final Provider<Context> contextProvider;

  /**
   * Yields the Serializer<VEPUpdatesByVIN> that is passed as the second argument to the module
   * method.
   */
  private final Provider<Serializer<VEPUpdatesByVIN>> vehicleStatusSerializerProvider;

  private MBCarKitModule_Companion_ProvideVEPUpdatesByVINDataStore$mbmobilesdk_releaseFactory(
      Provider<Context> contextProvider,
      Provider<Serializer<VEPUpdatesByVIN>> vehicleStatusSerializerProvider) {
    this.contextProvider = contextProvider;
    this.vehicleStatusSerializerProvider = vehicleStatusSerializerProvider;
  }

  @Override
  public DataStore<VEPUpdatesByVIN> get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // serializer provider. If either throws, the module method never runs.
    return provideVEPUpdatesByVINDataStore$mbmobilesdk_release(contextProvider.get(), vehicleStatusSerializerProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideVEPUpdatesByVINDataStore$mbmobilesdk_releaseFactory create(
      Provider<Context> contextProvider,
      Provider<Serializer<VEPUpdatesByVIN>> vehicleStatusSerializerProvider) {
    return new MBCarKitModule_Companion_ProvideVEPUpdatesByVINDataStore$mbmobilesdk_releaseFactory(contextProvider, vehicleStatusSerializerProvider);
  }

  public static DataStore<VEPUpdatesByVIN> provideVEPUpdatesByVINDataStore$mbmobilesdk_release(
      Context context, Serializer<VEPUpdatesByVIN> vehicleStatusSerializer) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of this static method never receive a null DataStore.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVEPUpdatesByVINDataStore$mbmobilesdk_release(context, vehicleStatusSerializer));
  }
}

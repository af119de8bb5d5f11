/*
 * Supplies the DataStore Serializer for VEPUpdatesByVIN through MBCarKitModule.Companion. It takes
 * no inputs and shares one factory object.
 */
package com.ixtatia.mbmobilesdk.di.module;

import androidx.datastore.core.Serializer;

import com.ixtatia.mbmobilesdk.generated.VEPUpdatesByVIN;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBCarKitModule_Companion_ProvideVehicleStatusSerializer$mbmobilesdk_releaseFactory implements Factory<Serializer<VEPUpdatesByVIN>> {
  @Override
  public Serializer<VEPUpdatesByVIN> get() {
    return provideVehicleStatusSerializer$mbmobilesdk_release();
  }

  public static MBCarKitModule_Companion_ProvideVehicleStatusSerializer$mbmobilesdk_releaseFactory create(
      ) {
    // The holder class is initialized on first access. That creates the single instance lazily,
    // and Java class initialization ensures it is created only once, even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static Serializer<VEPUpdatesByVIN> provideVehicleStatusSerializer$mbmobilesdk_release(
      ) {
    // A null serializer from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleStatusSerializer$mbmobilesdk_release());
  }

  private static final class InstanceHolder {
    static final MBCarKitModule_Companion_ProvideVehicleStatusSerializer$mbmobilesdk_releaseFactory INSTANCE = new MBCarKitModule_Companion_ProvideVehicleStatusSerializer$mbmobilesdk_releaseFactory();
  }
}

/*
 * Supplies a VehicleStatusProtoMapper by calling the mapper method on MBCarKitModule.Companion. It
 * needs no inputs, so create() hands out one shared factory object instead of building a new one.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.VehicleStatusProtoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBCarKitModule_Companion_ProvideVehicleStatusProtoMapper$mbmobilesdk_releaseFactory implements Factory<VehicleStatusProtoMapper> {
  @Override
  public VehicleStatusProtoMapper get() {
    // Each call runs the module method again, because this factory keeps no earlier mapper.
    return provideVehicleStatusProtoMapper$mbmobilesdk_release();
  }

  public static MBCarKitModule_Companion_ProvideVehicleStatusProtoMapper$mbmobilesdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleStatusProtoMapper provideVehicleStatusProtoMapper$mbmobilesdk_release() {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideVehicleStatusProtoMapper$mbmobilesdk_release());
  }

  private static final class InstanceHolder {
    static final MBCarKitModule_Companion_ProvideVehicleStatusProtoMapper$mbmobilesdk_releaseFactory INSTANCE = new MBCarKitModule_Companion_ProvideVehicleStatusProtoMapper$mbmobilesdk_releaseFactory();
  }
}

/*
 * Supplies CommandVehicleApiService to Dagger with no inputs, so create() returns one shared
 * factory object instead of a new one per call. get() and the static provide method both reach
 * MBCarKitModule.Companion and reject a null result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandVehicleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBCarKitModule_Companion_ProvideCommandVehicleApiService$mbmobilesdk_releaseFactory implements Factory<CommandVehicleApiService> {
  @Override
  public CommandVehicleApiService get() {
    return provideCommandVehicleApiService$mbmobilesdk_release();
  }

  public static MBCarKitModule_Companion_ProvideCommandVehicleApiService$mbmobilesdk_releaseFactory create(
      ) {
    // Every caller of create() receives this same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static CommandVehicleApiService provideCommandVehicleApiService$mbmobilesdk_release() {
    // A null from the module method makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideCommandVehicleApiService$mbmobilesdk_release());
  }

  /**
   * Nesting the instance in a holder class defers building the factory until create() first reads
   * INSTANCE. The JVM runs that class initialization once.
   */
  private static final class InstanceHolder {
    static final MBCarKitModule_Companion_ProvideCommandVehicleApiService$mbmobilesdk_releaseFactory INSTANCE = new MBCarKitModule_Companion_ProvideCommandVehicleApiService$mbmobilesdk_releaseFactory();
  }
}

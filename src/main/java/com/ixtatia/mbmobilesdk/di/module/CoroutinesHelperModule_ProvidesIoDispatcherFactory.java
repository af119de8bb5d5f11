/*
 * Dagger factory for the IO dispatcher. It keeps no state, so create hands out one shared
 * instance, and get returns the module object's Dispatchers.IO after a non-null check.
 */
package com.ixtatia.mbmobilesdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesHelperModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutinesHelperModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutinesHelperModule.INSTANCE.providesIoDispatcher());
  }

  /**
   * The JVM initializes this holder on the first create call.
   */
  private static final class InstanceHolder {
    static final CoroutinesHelperModule_ProvidesIoDispatcherFactory INSTANCE = new CoroutinesHelperModule_ProvidesIoDispatcherFactory();
  }
}

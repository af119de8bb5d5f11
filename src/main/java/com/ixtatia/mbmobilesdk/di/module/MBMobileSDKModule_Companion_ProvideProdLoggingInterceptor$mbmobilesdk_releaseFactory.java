/*
 * Factory for ProdLoggingInterceptor that needs no inputs, so a single factory object, held in a
 * nested class, is returned by every create call. get and the static method both call the
 * companion of MBMobileSDKModule.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.network.rest.interceptor.ProdLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBMobileSDKModule_Companion_ProvideProdLoggingInterceptor$mbmobilesdk_releaseFactory implements Factory<ProdLoggingInterceptor> {
  @Override
  public ProdLoggingInterceptor get() {
    return provideProdLoggingInterceptor$mbmobilesdk_release();
  }

  public static MBMobileSDKModule_Companion_ProvideProdLoggingInterceptor$mbmobilesdk_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProdLoggingInterceptor provideProdLoggingInterceptor$mbmobilesdk_release() {
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideProdLoggingInterceptor$mbmobilesdk_release());
  }

  /**
   * The JVM initialises this holder on the first call to create, and only once, so INSTANCE is
   * built lazily without explicit locking.
   */
  private static final class InstanceHolder {
    static final MBMobileSDKModule_Companion_ProvideProdLoggingInterceptor$mbmobilesdk_releaseFactory INSTANCE = new MBMobileSDKModule_Companion_ProvideProdLoggingInterceptor$mbmobilesdk_releaseFactory();
  }
}

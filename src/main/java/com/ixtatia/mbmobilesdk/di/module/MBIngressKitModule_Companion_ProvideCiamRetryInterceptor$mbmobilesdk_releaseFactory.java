/*
 * Supplies a CiamRetryInterceptor that needs no inputs. Calls go straight to the
 * MBIngressKitModule companion method.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.login.network.CiamRetryInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBIngressKitModule_Companion_ProvideCiamRetryInterceptor$mbmobilesdk_releaseFactory implements Factory<CiamRetryInterceptor> {
  @Override
  public CiamRetryInterceptor get() {
    return provideCiamRetryInterceptor$mbmobilesdk_release();
  }

  public static MBIngressKitModule_Companion_ProvideCiamRetryInterceptor$mbmobilesdk_releaseFactory create() {
    // The factory has no fields, so one shared object held by InstanceHolder serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static CiamRetryInterceptor provideCiamRetryInterceptor$mbmobilesdk_release() {
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideCiamRetryInterceptor$mbmobilesdk_release());
  }

  /**
   * The nested holder class is initialized on first access, so INSTANCE is created lazily when
   * create is first called. JVM class initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final MBIngressKitModule_Companion_ProvideCiamRetryInterceptor$mbmobilesdk_releaseFactory INSTANCE = new MBIngressKitModule_Companion_ProvideCiamRetryInterceptor$mbmobilesdk_releaseFactory();
  }
}

/*
 * Supplies a UserAgreementsMapper that the module companion builds with no inputs, so the factory
 * has no fields and one shared instance.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper.UserAgreementsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataSourceModule_Companion_ProvideUserAgreementsMapper$mbmobilesdk_releaseFactory implements Factory<UserAgreementsMapper> {
  @Override
  public UserAgreementsMapper get() {
    return provideUserAgreementsMapper$mbmobilesdk_release();
  }

  public static LocalDataSourceModule_Companion_ProvideUserAgreementsMapper$mbmobilesdk_releaseFactory create() {
    // Returns the same factory every time. InstanceHolder is initialized on first use, and the
    // JVM's class initialization makes that thread-safe without locking.
    return InstanceHolder.INSTANCE;
  }

  public static UserAgreementsMapper provideUserAgreementsMapper$mbmobilesdk_release() {
    // Each mapper from the module is still null-checked.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideUserAgreementsMapper$mbmobilesdk_release());
  }

  private static final class InstanceHolder {
    static final LocalDataSourceModule_Companion_ProvideUserAgreementsMapper$mbmobilesdk_releaseFactory INSTANCE = new LocalDataSourceModule_Companion_ProvideUserAgreementsMapper$mbmobilesdk_releaseFactory();
  }
}

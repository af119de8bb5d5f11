/*
 * Yields a ProfileFieldsCacheImpl built from an Android Context by the MBIngressKitModule
 * companion method. On every get the Context provider is read and the value goes through the
 * static provide method. That method throws when the module returns null.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.service.userdata.local.filestorage.ProfileFieldsCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvideProfileFieldsCache$mbmobilesdk_releaseFactory implements Factory<ProfileFieldsCacheImpl> {
  private final Provider<Context> contextProvider;

  private MBIngressKitModule_Companion_ProvideProfileFieldsCache$mbmobilesdk_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileFieldsCacheImpl get() {
    // Nothing is cached here, so two calls can return two separate cache objects if the module
    // method builds a new one each time.
    return provideProfileFieldsCache$mbmobilesdk_release(contextProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideProfileFieldsCache$mbmobilesdk_releaseFactory create(Provider<Context> contextProvider) {
    return new MBIngressKitModule_Companion_ProvideProfileFieldsCache$mbmobilesdk_releaseFactory(contextProvider);
  }

  public static ProfileFieldsCacheImpl provideProfileFieldsCache$mbmobilesdk_release(Context context) {
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideProfileFieldsCache$mbmobilesdk_release(context));
  }
}

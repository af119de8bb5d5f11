/*
 * Supplies a RetrofitHelper from a Context and a HeaderService via the MBLegalKitModule companion
 * method. Unlike the MBIngressKitModule factory for the same type, it takes no SDK configuration.
 * get reads the Context provider and then the HeaderService provider on each call. It forwards
 * both to the static provide method, which rejects a null result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBLegalKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory implements Factory<RetrofitHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<HeaderService> headerServiceProvider;

  private MBLegalKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory(Provider<Context> contextProvider, Provider<HeaderService> headerServiceProvider) {
    this.contextProvider = contextProvider;
    this.headerServiceProvider = headerServiceProvider;
  }

  @Override
  public RetrofitHelper get() {
    // Nothing is stored between calls, so each invocation asks both providers again and runs the
    // module method again.
    return provideRetrofitHelper$mbmobilesdk_release(contextProvider.get(), headerServiceProvider.get());
  }

  public static MBLegalKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory create(Provider<Context> contextProvider, Provider<HeaderService> headerServiceProvider) {
    return new MBLegalKitModule_Companion_ProvideRetrofitHelper$mbmobilesdk_releaseFactory(contextProvider, headerServiceProvider);
  }

  public static RetrofitHelper provideRetrofitHelper$mbmobilesdk_release(Context context, HeaderService headerService) {
    // The two values reach the module method unchanged, and only the returned helper is checked
    // for null.
    return Preconditions.checkNotNullFromProvides(MBLegalKitModule.Companion.provideRetrofitHelper$mbmobilesdk_release(context, headerService));
  }
}

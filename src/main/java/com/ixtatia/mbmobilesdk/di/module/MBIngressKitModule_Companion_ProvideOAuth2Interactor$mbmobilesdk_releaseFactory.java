/*
 * Assembles an OAuth2Interactor from three inputs: a Context, the SDK configuration and a
 * LoginRepositoryImpl. create stores the three providers in this same order. get reads each
 * provider once per call and passes the values to the MBIngressKitModule companion method. The
 * static provide method throws a NullPointerException if that method yields null.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.interactor.login.OAuth2Interactor;
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvideOAuth2Interactor$mbmobilesdk_releaseFactory implements Factory<OAuth2Interactor> {
  private final Provider<Context> contextProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private final Provider<LoginRepositoryImpl> loginRepositoryProvider;

  private MBIngressKitModule_Companion_ProvideOAuth2Interactor$mbmobilesdk_releaseFactory(Provider<Context> contextProvider, Provider<MBMobileSDKConfiguration> configProvider, Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public OAuth2Interactor get() {
    // The arguments are evaluated left to right, so the Context, configuration and repository
    // providers are queried in that order. A provider that triggers construction of its own
    // dependencies does so in that sequence.
    return provideOAuth2Interactor$mbmobilesdk_release(contextProvider.get(), configProvider.get(), loginRepositoryProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideOAuth2Interactor$mbmobilesdk_releaseFactory create(Provider<Context> contextProvider, Provider<MBMobileSDKConfiguration> configProvider, Provider<LoginRepositoryImpl> loginRepositoryProvider) {
    // The parameter order is the same as the constructor's, and each provider type differs, so a
    // misordered call fails to compile.
    return new MBIngressKitModule_Companion_ProvideOAuth2Interactor$mbmobilesdk_releaseFactory(contextProvider, configProvider, loginRepositoryProvider);
  }

  public static OAuth2Interactor provideOAuth2Interactor$mbmobilesdk_release(Context context, MBMobileSDKConfiguration config, LoginRepositoryImpl loginRepository) {
    // The module method sees the three values exactly as the providers returned them.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideOAuth2Interactor$mbmobilesdk_release(context, config, loginRepository));
  }
}

/*
 * Supplies a LoginDataLocalDataSource built from an Android Context, the SDK configuration, an
 * InternalAuthStrategy and a SharedPreferencesHelper. The four providers are stored at
 * construction and resolved together in get(). The resolved values are passed to
 * MBIngressKitModule.Companion, and a null result is rejected with an exception.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy;
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSource;
import com.ixtatia.mbmobilesdk.service.login.persistence.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvideLoginDataLocalDataSource$mbmobilesdk_releaseFactory implements Factory<LoginDataLocalDataSource> {
  /**
   * Like the other provider fields, this one is called only inside get(). Until then, no Context
   * or helper is obtained.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  /**
   * The auth strategy is resolved again on each get(), so each new data source receives whatever
   * the provider returns at that moment.
   */
  private final Provider<InternalAuthStrategy> authStrategyProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private MBIngressKitModule_Companion_ProvideLoginDataLocalDataSource$mbmobilesdk_releaseFactory(
      Provider<Context> contextProvider,
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<InternalAuthStrategy> authStrategyProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.authStrategyProvider = authStrategyProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public LoginDataLocalDataSource get() {
    // Values are resolved in the static method's parameter order. With four distinct types, a
    // swapped argument fails to compile instead of passing the wrong object.
    return provideLoginDataLocalDataSource$mbmobilesdk_release(contextProvider.get(), configProvider.get(), authStrategyProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideLoginDataLocalDataSource$mbmobilesdk_releaseFactory create(
      Provider<Context> contextProvider,
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<InternalAuthStrategy> authStrategyProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    // create stores the providers without calling them.
    return new MBIngressKitModule_Companion_ProvideLoginDataLocalDataSource$mbmobilesdk_releaseFactory(contextProvider, configProvider, authStrategyProvider, sharedPreferencesHelperProvider);
  }

  public static LoginDataLocalDataSource provideLoginDataLocalDataSource$mbmobilesdk_release(
      Context context, MBMobileSDKConfiguration config, InternalAuthStrategy authStrategy,
      SharedPreferencesHelper sharedPreferencesHelper) {
    // If the module method returns null, NullPointerException is thrown here instead of null being
    // returned.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideLoginDataLocalDataSource$mbmobilesdk_release(context, config, authStrategy, sharedPreferencesHelper));
  }
}

/*
 * Supplies an AgreementApi by passing a RetrofitHelper and the SDK configuration to
 * MBLegalKitModule.Companion, implementing Dagger's Factory. Both providers are queried on every
 * get() call. The class keeps no instance between calls.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AgreementApi;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBLegalKitModule_Companion_ProvideAgreementApi$mbmobilesdk_releaseFactory implements Factory<AgreementApi> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBLegalKitModule_Companion_ProvideAgreementApi$mbmobilesdk_releaseFactory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AgreementApi get() {
    // Java's left-to-right argument order resolves retrofitHelperProvider before configProvider.
    return provideAgreementApi$mbmobilesdk_release(retrofitHelperProvider.get(), configProvider.get());
  }

  public static MBLegalKitModule_Companion_ProvideAgreementApi$mbmobilesdk_releaseFactory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    return new MBLegalKitModule_Companion_ProvideAgreementApi$mbmobilesdk_releaseFactory(retrofitHelperProvider, configProvider);
  }

  public static AgreementApi provideAgreementApi$mbmobilesdk_release(
      RetrofitHelper retrofitHelper, MBMobileSDKConfiguration config) {
    // Unlike the user factories, this method passes in no Retrofit or interceptor, only the helper
    // and the configuration. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(MBLegalKitModule.Companion.provideAgreementApi$mbmobilesdk_release(retrofitHelper, config));
  }
}

/*
 * Supplies an AgreementsPdfApi from a RetrofitHelper and the SDK configuration through
 * MBLegalKitModule.Companion. It has the same inputs as the AgreementApi factory beside it but
 * returns a different type and calls a different module method. Each get() call reruns both
 * providers and the module method.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper;
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBLegalKitModule_Companion_ProvideAgreementsApi$mbmobilesdk_releaseFactory implements Factory<AgreementsPdfApi> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private MBLegalKitModule_Companion_ProvideAgreementsApi$mbmobilesdk_releaseFactory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AgreementsPdfApi get() {
    // Provider order matches the module method's parameter order, with the helper first and the
    // configuration second.
    return provideAgreementsApi$mbmobilesdk_release(retrofitHelperProvider.get(), configProvider.get());
  }

  public static MBLegalKitModule_Companion_ProvideAgreementsApi$mbmobilesdk_releaseFactory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<MBMobileSDKConfiguration> configProvider) {
    return new MBLegalKitModule_Companion_ProvideAgreementsApi$mbmobilesdk_releaseFactory(retrofitHelperProvider, configProvider);
  }

  public static AgreementsPdfApi provideAgreementsApi$mbmobilesdk_release(
      RetrofitHelper retrofitHelper, MBMobileSDKConfiguration config) {
    // checkNotNullFromProvides rejects a null from the module method with a NullPointerException,
    // so injectors never see null.
    return Preconditions.checkNotNullFromProvides(MBLegalKitModule.Companion.provideAgreementsApi$mbmobilesdk_release(retrofitHelper, config));
  }
}

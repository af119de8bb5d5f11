/*
 * Creates a LoginRepositoryImpl, bound by this concrete class rather than by an interface. It uses
 * the SDK configuration, a LoginDataLocalDataSource, a TokenIntegrityAnalysisPreference, an
 * AuthTokenRemoteDataSource and a LogoutTrackingRepository. Three of those are the same types that
 * the other MBIngressKitModule factories here produce. get() resolves the five providers and hands
 * them to MBIngressKitModule.Companion, and a null result is turned into an exception.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.login.business.TokenIntegrityAnalysisPreference;
import com.ixtatia.mbmobilesdk.service.login.network.AuthTokenRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSource;
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.LogoutTrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvideLoginRepository$mbmobilesdk_releaseFactory implements Factory<LoginRepositoryImpl> {
  private final Provider<MBMobileSDKConfiguration> configProvider;

  private final Provider<LoginDataLocalDataSource> loginDataLocalDataSourceProvider;

  /**
   * This provider yields the same type that the analysis preference factory returns from a
   * Context.
   */
  private final Provider<TokenIntegrityAnalysisPreference> analysisPreferenceProvider;

  /**
   * This provider yields the same type that the auth token remote data source factory builds from
   * Retrofit, configuration and nonce provider.
   */
  private final Provider<AuthTokenRemoteDataSource> authTokenRemoteDataSourceProvider;

  /**
   * The logout tracking repository is passed straight through; this factory does nothing else with
   * it.
   */
  private final Provider<LogoutTrackingRepository> logoutTrackingRepositoryProvider;

  private MBIngressKitModule_Companion_ProvideLoginRepository$mbmobilesdk_releaseFactory(
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<LoginDataLocalDataSource> loginDataLocalDataSourceProvider,
      Provider<TokenIntegrityAnalysisPreference> analysisPreferenceProvider,
      Provider<AuthTokenRemoteDataSource> authTokenRemoteDataSourceProvider,
      Provider<LogoutTrackingRepository> logoutTrackingRepositoryProvider) {
    this.configProvider = configProvider;
    this.loginDataLocalDataSourceProvider = loginDataLocalDataSourceProvider;
    this.analysisPreferenceProvider = analysisPreferenceProvider;
    this.authTokenRemoteDataSourceProvider = authTokenRemoteDataSourceProvider;
    this.logoutTrackingRepositoryProvider = logoutTrackingRepositoryProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // The five providers are resolved in the static method's parameter order, and each call
    // resolves them afresh. All types differ, so misordered arguments would not compile.
    return provideLoginRepository$mbmobilesdk_release(configProvider.get(), loginDataLocalDataSourceProvider.get(), analysisPreferenceProvider.get(), authTokenRemoteDataSourceProvider.get(), logoutTrackingRepositoryProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideLoginRepository$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<LoginDataLocalDataSource> loginDataLocalDataSourceProvider,
      Provider<TokenIntegrityAnalysisPreference> analysisPreferenceProvider,
      Provider<AuthTokenRemoteDataSource> authTokenRemoteDataSourceProvider,
      Provider<LogoutTrackingRepository> logoutTrackingRepositoryProvider) {
    // create only stores the five providers; none is called until get() runs.
    return new MBIngressKitModule_Companion_ProvideLoginRepository$mbmobilesdk_releaseFactory(configProvider, loginDataLocalDataSourceProvider, analysisPreferenceProvider, authTokenRemoteDataSourceProvider, logoutTrackingRepositoryProvider);
  }

  public static LoginRepositoryImpl provideLoginRepository$mbmobilesdk_release(
      MBMobileSDKConfiguration config, LoginDataLocalDataSource loginDataLocalDataSource,
      TokenIntegrityAnalysisPreference analysisPreference,
      AuthTokenRemoteDataSource authTokenRemoteDataSource,
      LogoutTrackingRepository logoutTrackingRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository never reaches a caller.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideLoginRepository$mbmobilesdk_release(config, loginDataLocalDataSource, analysisPreference, authTokenRemoteDataSource, logoutTrackingRepository));
  }
}

/*
 * Last step of the config chain: get takes a ConfigRepository from its provider and passes it to
 * the companion's provideForceUpdateInteractor. The ConfigRepository factory can back that
 * provider with a ConfigRemoteDataSource built from Retrofit.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractor;
import com.ixtatia.mbmobilesdk.service.config.domain.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBMobileSDKModule_Companion_ProvideForceUpdateInteractorFactory implements Factory<ForceUpdateInteractor> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private MBMobileSDKModule_Companion_ProvideForceUpdateInteractorFactory(Provider<ConfigRepository> configRepositoryProvider) {
    // Because a provider is stored instead of a repository, create can run before any repository
    // exists.
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ForceUpdateInteractor get() {
    return provideForceUpdateInteractor(configRepositoryProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideForceUpdateInteractorFactory create(Provider<ConfigRepository> configRepositoryProvider) {
    return new MBMobileSDKModule_Companion_ProvideForceUpdateInteractorFactory(configRepositoryProvider);
  }

  public static ForceUpdateInteractor provideForceUpdateInteractor(ConfigRepository configRepository) {
    // A null interactor from the companion raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideForceUpdateInteractor(configRepository));
  }
}

/*
 * Builds the ChargingContractInteractor for Dagger by handing a ChargingContractRepository to
 * MBCarKitModule.Companion. The static create method wraps the repository provider. Each get call
 * resolves it and forwards the result through the static provide method, which ensures a non-null
 * interactor.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractInteractor;
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideChargingContractInteractor$mbmobilesdk_releaseFactory implements Factory<ChargingContractInteractor> {
  /**
   * Read inside get, so the repository is not resolved until an interactor is requested.
   */
  private final Provider<ChargingContractRepository> chargingContractRepositoryProvider;

  private MBCarKitModule_Companion_ProvideChargingContractInteractor$mbmobilesdk_releaseFactory(
      Provider<ChargingContractRepository> chargingContractRepositoryProvider) {
    this.chargingContractRepositoryProvider = chargingContractRepositoryProvider;
  }

  @Override
  public ChargingContractInteractor get() {
    // The repository is resolved on every call and this class keeps nothing between calls.
    return provideChargingContractInteractor$mbmobilesdk_release(chargingContractRepositoryProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideChargingContractInteractor$mbmobilesdk_releaseFactory create(
      Provider<ChargingContractRepository> chargingContractRepositoryProvider) {
    return new MBCarKitModule_Companion_ProvideChargingContractInteractor$mbmobilesdk_releaseFactory(chargingContractRepositoryProvider);
  }

  /**
   * Callers holding a repository can build the interactor directly without a provider.
   */
  public static ChargingContractInteractor provideChargingContractInteractor$mbmobilesdk_release(
      ChargingContractRepository chargingContractRepository) {
    // Throws a NullPointerException if the module returns null, so a null interactor is never
    // injected.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideChargingContractInteractor$mbmobilesdk_release(chargingContractRepository));
  }
}

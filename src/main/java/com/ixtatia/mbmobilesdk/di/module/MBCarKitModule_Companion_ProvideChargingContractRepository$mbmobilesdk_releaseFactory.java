/*
 * Supplies a ChargingContractRepository to Dagger by taking a ChargingContractRemoteDataSource
 * from its provider and passing it to the matching MBCarKitModule.Companion method. Dagger goes
 * through get() at injection time. The static provide method runs the same step for callers that
 * already hold a data source. Instances can only come from create(), because the constructor is
 * private.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractRepository;
import com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.ChargingContractRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideChargingContractRepository$mbmobilesdk_releaseFactory implements Factory<ChargingContractRepository> {
  /**
   * The data source is fetched from this provider on every get() call and is not cached in the
   * factory.
   */
  private final Provider<ChargingContractRemoteDataSource> chargingContractRemoteDataSourceProvider;

  private MBCarKitModule_Companion_ProvideChargingContractRepository$mbmobilesdk_releaseFactory(
      Provider<ChargingContractRemoteDataSource> chargingContractRemoteDataSourceProvider) {
    this.chargingContractRemoteDataSourceProvider = chargingContractRemoteDataSourceProvider;
  }

  @Override
  public ChargingContractRepository get() {
    return provideChargingContractRepository$mbmobilesdk_release(chargingContractRemoteDataSourceProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideChargingContractRepository$mbmobilesdk_releaseFactory create(
      Provider<ChargingContractRemoteDataSource> chargingContractRemoteDataSourceProvider) {
    return new MBCarKitModule_Companion_ProvideChargingContractRepository$mbmobilesdk_releaseFactory(chargingContractRemoteDataSourceProvider);
  }

  public static ChargingContractRepository provideChargingContractRepository$mbmobilesdk_release(
      ChargingContractRemoteDataSource chargingContractRemoteDataSource) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a null repository is never injected.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideChargingContractRepository$mbmobilesdk_release(chargingContractRemoteDataSource));
  }
}

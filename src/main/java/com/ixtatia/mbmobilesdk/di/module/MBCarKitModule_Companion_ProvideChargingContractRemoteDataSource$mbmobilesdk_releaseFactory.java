/*
 * Supplies the ChargingContractRemoteDataSource to Dagger by resolving a Retrofit provider and
 * passing it to MBCarKitModule.Companion. The static create method builds the factory. Each get
 * call goes through the static provide method, which rejects a null data source.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.chargingcontract.remotedata.ChargingContractRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideChargingContractRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<ChargingContractRemoteDataSource> {
  /**
   * Resolved inside get on each call rather than at construction; reuse of one Retrofit depends on
   * the provider given to create.
   */
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideChargingContractRemoteDataSource$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChargingContractRemoteDataSource get() {
    return provideChargingContractRemoteDataSource$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideChargingContractRemoteDataSource$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideChargingContractRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static ChargingContractRemoteDataSource provideChargingContractRemoteDataSource$mbmobilesdk_release(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideChargingContractRemoteDataSource$mbmobilesdk_release(retrofit));
  }
}

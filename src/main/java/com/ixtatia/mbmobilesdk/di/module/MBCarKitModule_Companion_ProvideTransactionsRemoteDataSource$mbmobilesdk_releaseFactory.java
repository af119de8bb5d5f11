/*
 * Provides a TransactionsRemoteDataSource by feeding a Retrofit from the held provider into the
 * MBCarKitModule companion method. A null result is turned into a NullPointerException by the
 * static provide method.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.transactions.remoteData.TransactionsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideTransactionsRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<TransactionsRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideTransactionsRemoteDataSource$mbmobilesdk_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionsRemoteDataSource get() {
    return provideTransactionsRemoteDataSource$mbmobilesdk_release(retrofitProvider.get());
  }

  /**
   * create is the only way to obtain this factory, because the constructor is private. Each call
   * returns a new factory around the given provider.
   */
  public static MBCarKitModule_Companion_ProvideTransactionsRemoteDataSource$mbmobilesdk_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideTransactionsRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static TransactionsRemoteDataSource provideTransactionsRemoteDataSource$mbmobilesdk_release(Retrofit retrofit) {
    // The module method receives the Retrofit exactly as supplied and is not checked for null on
    // input.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideTransactionsRemoteDataSource$mbmobilesdk_release(retrofit));
  }
}

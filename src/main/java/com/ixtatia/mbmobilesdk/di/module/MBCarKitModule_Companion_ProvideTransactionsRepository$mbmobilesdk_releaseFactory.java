/*
 * Turns a TransactionsRemoteDataSource into a TransactionsRepository through the MBCarKitModule
 * companion method. Its input is the same type that the ProvideTransactionsRemoteDataSource
 * factory in this package yields. get reads the data source provider each time and passes the
 * value through the null-checking provide method.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.transactions.domain.TransactionsRepository;
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.TransactionsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideTransactionsRepository$mbmobilesdk_releaseFactory implements Factory<TransactionsRepository> {
  private final Provider<TransactionsRemoteDataSource> remoteDataSourceProvider;

  private MBCarKitModule_Companion_ProvideTransactionsRepository$mbmobilesdk_releaseFactory(Provider<TransactionsRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public TransactionsRepository get() {
    // Because nothing is cached here, two get calls run the module method twice. They may also
    // fetch two data sources, depending on what the provider returns.
    return provideTransactionsRepository$mbmobilesdk_release(remoteDataSourceProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideTransactionsRepository$mbmobilesdk_releaseFactory create(Provider<TransactionsRemoteDataSource> remoteDataSourceProvider) {
    return new MBCarKitModule_Companion_ProvideTransactionsRepository$mbmobilesdk_releaseFactory(remoteDataSourceProvider);
  }

  public static TransactionsRepository provideTransactionsRepository$mbmobilesdk_release(TransactionsRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideTransactionsRepository$mbmobilesdk_release(remoteDataSource));
  }
}

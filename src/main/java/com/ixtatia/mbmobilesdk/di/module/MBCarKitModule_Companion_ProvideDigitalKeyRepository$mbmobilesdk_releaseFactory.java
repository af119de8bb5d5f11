/*
 * Builds a DigitalKeyRepository for Dagger on top of a DigitalKeyRemoteDataSource, the same type
 * the remote-data-source factory in this package returns. get() pulls the data source from its
 * provider and forwards it to MBCarKitModule.Companion through the static provide method. That
 * method refuses a null repository.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.digitalKey.domain.DigitalKeyRepository;
import com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.DigitalKeyRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideDigitalKeyRepository$mbmobilesdk_releaseFactory implements Factory<DigitalKeyRepository> {
  /**
   * Each get() asks this provider for a data source before building the repository.
   */
  private final Provider<DigitalKeyRemoteDataSource> digitalKeyRemoteDataSourceProvider;

  private MBCarKitModule_Companion_ProvideDigitalKeyRepository$mbmobilesdk_releaseFactory(
      Provider<DigitalKeyRemoteDataSource> digitalKeyRemoteDataSourceProvider) {
    this.digitalKeyRemoteDataSourceProvider = digitalKeyRemoteDataSourceProvider;
  }

  @Override
  public DigitalKeyRepository get() {
    return provideDigitalKeyRepository$mbmobilesdk_release(digitalKeyRemoteDataSourceProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideDigitalKeyRepository$mbmobilesdk_releaseFactory create(
      Provider<DigitalKeyRemoteDataSource> digitalKeyRemoteDataSourceProvider) {
    return new MBCarKitModule_Companion_ProvideDigitalKeyRepository$mbmobilesdk_releaseFactory(digitalKeyRemoteDataSourceProvider);
  }

  public static DigitalKeyRepository provideDigitalKeyRepository$mbmobilesdk_release(
      DigitalKeyRemoteDataSource digitalKeyRemoteDataSource) {
    // A null return from the module surfaces here as a NullPointerException, never as an injected
    // null.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideDigitalKeyRepository$mbmobilesdk_release(digitalKeyRemoteDataSource));
  }
}

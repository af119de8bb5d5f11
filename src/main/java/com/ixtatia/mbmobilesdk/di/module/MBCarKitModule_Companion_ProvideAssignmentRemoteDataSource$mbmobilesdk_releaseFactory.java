/*
 * Supplies the AssignmentRemoteDataSource to Dagger by resolving a Retrofit provider and passing
 * the result to MBCarKitModule.Companion. The static create method builds the factory. Each get
 * call goes through the static provide method, which checks that the result is not null.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.assignment.remoteData.AssignmentRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MBCarKitModule_Companion_ProvideAssignmentRemoteDataSource$mbmobilesdk_releaseFactory implements Factory<AssignmentRemoteDataSource> {
  /**
   * Resolved inside get on every call; whether the same Retrofit comes back each time depends on
   * the provider passed to create.
   */
  private final Provider<Retrofit> retrofitProvider;

  private MBCarKitModule_Companion_ProvideAssignmentRemoteDataSource$mbmobilesdk_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssignmentRemoteDataSource get() {
    return provideAssignmentRemoteDataSource$mbmobilesdk_release(retrofitProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideAssignmentRemoteDataSource$mbmobilesdk_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MBCarKitModule_Companion_ProvideAssignmentRemoteDataSource$mbmobilesdk_releaseFactory(retrofitProvider);
  }

  public static AssignmentRemoteDataSource provideAssignmentRemoteDataSource$mbmobilesdk_release(
      Retrofit retrofit) {
    // Throws a NullPointerException rather than injecting a null data source.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideAssignmentRemoteDataSource$mbmobilesdk_release(retrofit));
  }
}

/*
 * Turns a UserDataRepositoryImpl into a UserDataInteractor through the MBIngressKitModule
 * companion method. Its output is the interactor type that the ProvideSoftUpdateRepository factory
 * in this package takes as an input. Each get reads the repository provider and returns the module
 * result after a null check.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.userdata.UserDataRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvideUserDataInteractor$mbmobilesdk_releaseFactory implements Factory<UserDataInteractor> {
  private final Provider<UserDataRepositoryImpl> userDataRepositoryProvider;

  private MBIngressKitModule_Companion_ProvideUserDataInteractor$mbmobilesdk_releaseFactory(Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataInteractor get() {
    // The factory holds only the provider, so each call repeats the provider read and the module
    // call.
    return provideUserDataInteractor$mbmobilesdk_release(userDataRepositoryProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideUserDataInteractor$mbmobilesdk_releaseFactory create(Provider<UserDataRepositoryImpl> userDataRepositoryProvider) {
    return new MBIngressKitModule_Companion_ProvideUserDataInteractor$mbmobilesdk_releaseFactory(userDataRepositoryProvider);
  }

  public static UserDataInteractor provideUserDataInteractor$mbmobilesdk_release(UserDataRepositoryImpl userDataRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the interactor handed back is never null.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideUserDataInteractor$mbmobilesdk_release(userDataRepository));
  }
}

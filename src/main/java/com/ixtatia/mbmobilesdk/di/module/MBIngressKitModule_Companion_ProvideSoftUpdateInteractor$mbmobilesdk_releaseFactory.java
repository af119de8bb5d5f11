/*
 * Wraps a SoftUpdateRepositoryImpl into a SoftUpdateInteractor via the MBIngressKitModule
 * companion method. The repository type is the one that the ProvideSoftUpdateRepository factory in
 * this package returns. get reads the repository provider on each call and sends the value through
 * the null-checking static provide method.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.interactor.softupdate.SoftUpdateInteractor;
import com.ixtatia.mbmobilesdk.service.softupdate.SoftUpdateRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBIngressKitModule_Companion_ProvideSoftUpdateInteractor$mbmobilesdk_releaseFactory implements Factory<SoftUpdateInteractor> {
  private final Provider<SoftUpdateRepositoryImpl> softUpdateRepositoryImplProvider;

  private MBIngressKitModule_Companion_ProvideSoftUpdateInteractor$mbmobilesdk_releaseFactory(Provider<SoftUpdateRepositoryImpl> softUpdateRepositoryImplProvider) {
    this.softUpdateRepositoryImplProvider = softUpdateRepositoryImplProvider;
  }

  @Override
  public SoftUpdateInteractor get() {
    // Because this factory keeps nothing, the repository the provider returns is read again on
    // every call.
    return provideSoftUpdateInteractor$mbmobilesdk_release(softUpdateRepositoryImplProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideSoftUpdateInteractor$mbmobilesdk_releaseFactory create(Provider<SoftUpdateRepositoryImpl> softUpdateRepositoryImplProvider) {
    return new MBIngressKitModule_Companion_ProvideSoftUpdateInteractor$mbmobilesdk_releaseFactory(softUpdateRepositoryImplProvider);
  }

  public static SoftUpdateInteractor provideSoftUpdateInteractor$mbmobilesdk_release(SoftUpdateRepositoryImpl softUpdateRepositoryImpl) {
    // The repository is passed to the module method unchanged, and only the returned interactor is
    // checked for null.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideSoftUpdateInteractor$mbmobilesdk_release(softUpdateRepositoryImpl));
  }
}

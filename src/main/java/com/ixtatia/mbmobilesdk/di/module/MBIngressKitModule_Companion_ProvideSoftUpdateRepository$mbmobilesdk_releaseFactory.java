/*
 * Builds a SoftUpdateRepositoryImpl from a Context, a SoftUpdateLocalDataSource, a
 * UserDataInteractor and a CoroutineScope through the MBIngressKitModule companion method. The
 * UserDataInteractor input is the type produced by the ProvideUserDataInteractor factory in this
 * package. The result is the type the ProvideSoftUpdateInteractor factory consumes, so these
 * factories form a chain from user data to soft update. create captures the four providers, and
 * get reads each once per call. The static provide method rejects a null result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.service.softupdate.SoftUpdateRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MBIngressKitModule_Companion_ProvideSoftUpdateRepository$mbmobilesdk_releaseFactory implements Factory<SoftUpdateRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SoftUpdateLocalDataSource> softUpdateLocalDataSourceProvider;

  private final Provider<UserDataInteractor> userDataInteractorProvider;

  /**
   * The scope is taken from its provider on every get, so the scope the repository receives
   * depends on what that provider hands out.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private MBIngressKitModule_Companion_ProvideSoftUpdateRepository$mbmobilesdk_releaseFactory(Provider<Context> contextProvider, Provider<SoftUpdateLocalDataSource> softUpdateLocalDataSourceProvider, Provider<UserDataInteractor> userDataInteractorProvider, Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.softUpdateLocalDataSourceProvider = softUpdateLocalDataSourceProvider;
    this.userDataInteractorProvider = userDataInteractorProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SoftUpdateRepositoryImpl get() {
    // Java evaluates these arguments left to right: Context, local data source, user data
    // interactor, then scope. Providers that build their own dependencies run in that order.
    return provideSoftUpdateRepository$mbmobilesdk_release(contextProvider.get(), softUpdateLocalDataSourceProvider.get(), userDataInteractorProvider.get(), scopeProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideSoftUpdateRepository$mbmobilesdk_releaseFactory create(Provider<Context> contextProvider, Provider<SoftUpdateLocalDataSource> softUpdateLocalDataSourceProvider, Provider<UserDataInteractor> userDataInteractorProvider, Provider<CoroutineScope> scopeProvider) {
    // The parameter order must match the constructor. All four provider types differ, so a swap
    // fails to compile.
    return new MBIngressKitModule_Companion_ProvideSoftUpdateRepository$mbmobilesdk_releaseFactory(contextProvider, softUpdateLocalDataSourceProvider, userDataInteractorProvider, scopeProvider);
  }

  public static SoftUpdateRepositoryImpl provideSoftUpdateRepository$mbmobilesdk_release(Context context, SoftUpdateLocalDataSource softUpdateLocalDataSource, UserDataInteractor userDataInteractor, CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideSoftUpdateRepository$mbmobilesdk_release(context, softUpdateLocalDataSource, userDataInteractor, scope));
  }
}

/*
 * Dagger factory for a supervisor scope on Dispatchers.IO. create returns one shared factory, but
 * each get builds a new scope with its own SupervisorJob.
 */
package com.ixtatia.mbmobilesdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesSupervisorIOScope();
  }

  public static CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Cancelling one consumer's scope leaves the scopes of other consumers running.
   */
  public static CoroutineScope providesSupervisorIOScope() {
    return Preconditions.checkNotNullFromProvides(CoroutinesHelperModule.INSTANCE.providesSupervisorIOScope());
  }

  private static final class InstanceHolder {
    static final CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory INSTANCE = new CoroutinesHelperModule_ProvidesSupervisorIOScopeFactory();
  }
}

/*
 * Builds a CommandCapabilityInterceptorChain for Dagger from the set of
 * CommandCapabilityInterceptor objects its provider yields. get() pulls the whole set and
 * delegates to the static provide method. That method calls the module's companion and rejects a
 * null result. Dagger obtains instances only through create().
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor.CommandCapabilityInterceptor;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interceptor.CommandCapabilityInterceptorChain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class MBCarKitModule_Companion_ProvideCommandCapabilityInterceptorChain$mbmobilesdk_releaseFactory implements Factory<CommandCapabilityInterceptorChain> {
  /**
   * The set is requested as one value on each get(). An empty set is passed on unchanged, and this
   * class imposes no order on the interceptors.
   */
  private final Provider<Set<CommandCapabilityInterceptor>> interceptorsProvider;

  private MBCarKitModule_Companion_ProvideCommandCapabilityInterceptorChain$mbmobilesdk_releaseFactory(
      Provider<Set<CommandCapabilityInterceptor>> interceptorsProvider) {
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public CommandCapabilityInterceptorChain get() {
    return provideCommandCapabilityInterceptorChain$mbmobilesdk_release(interceptorsProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideCommandCapabilityInterceptorChain$mbmobilesdk_releaseFactory create(
      Provider<Set<CommandCapabilityInterceptor>> interceptorsProvider) {
    return new MBCarKitModule_Companion_ProvideCommandCapabilityInterceptorChain$mbmobilesdk_releaseFactory(interceptorsProvider);
  }

  public static CommandCapabilityInterceptorChain provideCommandCapabilityInterceptorChain$mbmobilesdk_release(
      Set<CommandCapabilityInterceptor> interceptors) {
    // A null chain from the companion method raises a NullPointerException here instead of being
    // handed to consumers.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideCommandCapabilityInterceptorChain$mbmobilesdk_release(interceptors));
  }
}

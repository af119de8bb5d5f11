/*
 * Assembles an AssignmentPreference for Dagger from three inputs: the Android Context, the
 * MBMobileSDKConfiguration and the InternalAuthStrategy. These are passed together to
 * MBCarKitModule.Companion. The static create method stores the three providers. Each get call
 * resolves all three and forwards them in a fixed order to the static provide method, which
 * rejects a null result.
 */
package com.ixtatia.mbmobilesdk.di.module;

import android.content.Context;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy;
import com.ixtatia.mbmobilesdk.service.assignment.localData.AssignmentPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MBCarKitModule_Companion_ProvideAssignmentPreference$mbmobilesdk_releaseFactory implements Factory<AssignmentPreference> {
  /**
   * Each of the three providers is resolved on every get call, and this class holds no built
   * preference.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MBMobileSDKConfiguration> configProvider;

  private final Provider<InternalAuthStrategy> authStrategyProvider;

  private MBCarKitModule_Companion_ProvideAssignmentPreference$mbmobilesdk_releaseFactory(
      Provider<Context> contextProvider, Provider<MBMobileSDKConfiguration> configProvider,
      Provider<InternalAuthStrategy> authStrategyProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.authStrategyProvider = authStrategyProvider;
  }

  @Override
  public AssignmentPreference get() {
    // Java evaluates the arguments left to right, so the context is resolved first, then the
    // configuration, then the auth strategy. That order matters only if one provider's
    // construction depends on another's side effects.
    return provideAssignmentPreference$mbmobilesdk_release(contextProvider.get(), configProvider.get(), authStrategyProvider.get());
  }

  public static MBCarKitModule_Companion_ProvideAssignmentPreference$mbmobilesdk_releaseFactory create(
      Provider<Context> contextProvider, Provider<MBMobileSDKConfiguration> configProvider,
      Provider<InternalAuthStrategy> authStrategyProvider) {
    return new MBCarKitModule_Companion_ProvideAssignmentPreference$mbmobilesdk_releaseFactory(contextProvider, configProvider, authStrategyProvider);
  }

  /**
   * Can be called directly with ready-made arguments, skipping the providers. The parameter order
   * must match the module method's order.
   */
  public static AssignmentPreference provideAssignmentPreference$mbmobilesdk_release(
      Context context, MBMobileSDKConfiguration config, InternalAuthStrategy authStrategy) {
    // A null from the module becomes a NullPointerException, so no injection site receives a null
    // preference.
    return Preconditions.checkNotNullFromProvides(MBCarKitModule.Companion.provideAssignmentPreference$mbmobilesdk_release(context, config, authStrategy));
  }
}

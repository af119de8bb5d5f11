/*
 * Supplies a UserDataRepositoryImpl by collecting eleven dependencies and passing them to
 * MBIngressKitModule.Companion. The inputs are configuration, remote user data and PIN sources,
 * several local stores and a profile fields cache, header and ETag services, an event consumer and
 * a coroutine scope. create and the private constructor only store the providers. get() resolves
 * all of them in one call and delegates to the static provide method, which adds a null check. No
 * instance is held here, so repeated get() calls rebuild the argument list and call the module
 * again.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration;
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer;
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService;
import com.ixtatia.mbmobilesdk.service.pin.remoteData.UserPinRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.UserDataRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.ETagProvider;
import com.ixtatia.mbmobilesdk.service.userdata.local.filestorage.ProfileFieldsCache;
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.UserDataRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MBIngressKitModule_Companion_ProvideUserRepository$mbmobilesdk_releaseFactory implements Factory<UserDataRepositoryImpl> {
  private final Provider<MBMobileSDKConfiguration> configProvider;

  /**
   * The remote data source has its own provider. In this package another factory builds that type
   * from two Retrofit clients, a header service, an ETag provider and a nonce provider.
   */
  private final Provider<UserDataRemoteDataSource> userDataRemoteDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<ProfileFieldsCache> profileFieldsCacheProvider;

  private final Provider<ProfilePictureLocalDataSource> profilePictureLocalDataSourceProvider;

  private final Provider<CountryLocalDataSource> countryLocalDataSourceProvider;

  private final Provider<UserPinRemoteDataSource> userPinRemoteDataSourceProvider;

  private final Provider<HeaderService> headerServiceProvider;

  /**
   * The ETagProvider and HeaderService types also feed the UserDataRemoteDataSource factory. This
   * class passes on whatever its providers return and does not itself make the two share an
   * instance.
   */
  private final Provider<ETagProvider> eTagProvider;

  private final Provider<EventConsumer> eventConsumerProvider;

  /**
   * scopeProvider supplies the CoroutineScope passed last to the module method. This factory only
   * forwards it and never starts or cancels work in it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The constructor is private, so instances come only from create. All eleven parameters have
   * distinct types, so reordering the arguments in create fails to compile rather than wiring the
   * wrong provider.
   */
  private MBIngressKitModule_Companion_ProvideUserRepository$mbmobilesdk_releaseFactory(
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<UserDataRemoteDataSource> userDataRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<ProfileFieldsCache> profileFieldsCacheProvider,
      Provider<ProfilePictureLocalDataSource> profilePictureLocalDataSourceProvider,
      Provider<CountryLocalDataSource> countryLocalDataSourceProvider,
      Provider<UserPinRemoteDataSource> userPinRemoteDataSourceProvider,
      Provider<HeaderService> headerServiceProvider, Provider<ETagProvider> eTagProvider,
      Provider<EventConsumer> eventConsumerProvider, Provider<CoroutineScope> scopeProvider) {
    this.configProvider = configProvider;
    this.userDataRemoteDataSourceProvider = userDataRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.profileFieldsCacheProvider = profileFieldsCacheProvider;
    this.profilePictureLocalDataSourceProvider = profilePictureLocalDataSourceProvider;
    this.countryLocalDataSourceProvider = countryLocalDataSourceProvider;
    this.userPinRemoteDataSourceProvider = userPinRemoteDataSourceProvider;
    this.headerServiceProvider = headerServiceProvider;
    this.eTagProvider = eTagProvider;
    this.eventConsumerProvider = eventConsumerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public UserDataRepositoryImpl get() {
    // Arguments are evaluated left to right, so configProvider is asked first and scopeProvider
    // last. If any provider throws, the later ones are not asked and the repository is not built.
    return provideUserRepository$mbmobilesdk_release(configProvider.get(), userDataRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get(), profileFieldsCacheProvider.get(), profilePictureLocalDataSourceProvider.get(), countryLocalDataSourceProvider.get(), userPinRemoteDataSourceProvider.get(), headerServiceProvider.get(), eTagProvider.get(), eventConsumerProvider.get(), scopeProvider.get());
  }

  public static MBIngressKitModule_Companion_ProvideUserRepository$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSDKConfiguration> configProvider,
      Provider<UserDataRemoteDataSource> userDataRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<ProfileFieldsCache> profileFieldsCacheProvider,
      Provider<ProfilePictureLocalDataSource> profilePictureLocalDataSourceProvider,
      Provider<CountryLocalDataSource> countryLocalDataSourceProvider,
      Provider<UserPinRemoteDataSource> userPinRemoteDataSourceProvider,
      Provider<HeaderService> headerServiceProvider, Provider<ETagProvider> eTagProvider,
      Provider<EventConsumer> eventConsumerProvider, Provider<CoroutineScope> scopeProvider) {
    return new MBIngressKitModule_Companion_ProvideUserRepository$mbmobilesdk_releaseFactory(configProvider, userDataRemoteDataSourceProvider, userLocalDataSourceProvider, profileFieldsCacheProvider, profilePictureLocalDataSourceProvider, countryLocalDataSourceProvider, userPinRemoteDataSourceProvider, headerServiceProvider, eTagProvider, eventConsumerProvider, scopeProvider);
  }

  public static UserDataRepositoryImpl provideUserRepository$mbmobilesdk_release(
      MBMobileSDKConfiguration config, UserDataRemoteDataSource userDataRemoteDataSource,
      UserLocalDataSource userLocalDataSource, ProfileFieldsCache profileFieldsCache,
      ProfilePictureLocalDataSource profilePictureLocalDataSource,
      CountryLocalDataSource countryLocalDataSource, UserPinRemoteDataSource userPinRemoteDataSource,
      HeaderService headerService, ETagProvider eTagProvider, EventConsumer eventConsumer,
      CoroutineScope scope) {
    // The eleven values go in the order the module method declares. checkNotNullFromProvides turns
    // a null result into a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(MBIngressKitModule.Companion.provideUserRepository$mbmobilesdk_release(config, userDataRemoteDataSource, userLocalDataSource, profileFieldsCache, profilePictureLocalDataSource, countryLocalDataSource, userPinRemoteDataSource, headerService, eTagProvider, eventConsumer, scope));
  }
}

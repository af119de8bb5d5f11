/*
 * Builds a NotificationsRepository from the notifications and categories remote data sources by
 * delegating to MBMobileSDKModule.Companion. The two data sources usually come from other provider
 * factories, such as the notifications data source factory. Each get call resolves both providers
 * afresh before delegating, and this class caches nothing.
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository;
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.CategoriesRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.NotificationsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class MBMobileSDKModule_Companion_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final Provider<NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider;

  // This is the second dependency of the repository. The parameter order here, in create and in
  // the static method must stay the same, or the module method will receive its arguments out of
  // place.
  private final Provider<CategoriesRemoteDataSource> categoriesRemoteDataSourceProvider;

  private MBMobileSDKModule_Companion_ProvideNotificationsRepositoryFactory(
      Provider<NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider,
      Provider<CategoriesRemoteDataSource> categoriesRemoteDataSourceProvider) {
    this.notificationsRemoteDataSourceProvider = notificationsRemoteDataSourceProvider;
    this.categoriesRemoteDataSourceProvider = categoriesRemoteDataSourceProvider;
  }

  @Override
  public NotificationsRepository get() {
    // The notifications source is resolved before the categories source on every call.
    return provideNotificationsRepository(notificationsRemoteDataSourceProvider.get(), categoriesRemoteDataSourceProvider.get());
  }

  public static MBMobileSDKModule_Companion_ProvideNotificationsRepositoryFactory create(
      Provider<NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider,
      Provider<CategoriesRemoteDataSource> categoriesRemoteDataSourceProvider) {
    // The constructor is private, so this is the only way to obtain the factory. It only stores
    // the providers and resolves none of them.
    return new MBMobileSDKModule_Companion_ProvideNotificationsRepositoryFactory(notificationsRemoteDataSourceProvider, categoriesRemoteDataSourceProvider);
  }

  public static NotificationsRepository provideNotificationsRepository(
      NotificationsRemoteDataSource notificationsRemoteDataSource,
      CategoriesRemoteDataSource categoriesRemoteDataSource) {
    // The static form lets callers build the repository directly from ready instances. The null
    // check turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MBMobileSDKModule.Companion.provideNotificationsRepository(notificationsRemoteDataSource, categoriesRemoteDataSource));
  }
}

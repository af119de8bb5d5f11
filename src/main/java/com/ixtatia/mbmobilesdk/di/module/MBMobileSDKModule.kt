/*
 * Builds the SDK's shared networking and feature graph in Dagger. A RetrofitHelper is configured
 * from MBMobileSDKConfiguration, and two qualified Retrofit instances made from it target the same
 * user URL. Retrofit.create turns them into generated API interfaces, which remote data sources
 * wrap and repositories combine, in some cases with local data sources. One ProdLoggingInterceptor
 * instance is attached to both Retrofit instances. Every provider and binding is @Singleton, so
 * each object is built once per component, on first request.
 */
package com.ixtatia.mbmobilesdk.di.module

import android.content.Context

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractor
import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AppsApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.ConfigApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.DeeplinkApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.NotificationsApi
import com.ixtatia.mbmobilesdk.network.rest.FileDownloadApi
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper
import com.ixtatia.mbmobilesdk.network.rest.enums.RetrofitAuthenticationType
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.network.rest.interceptor.ProdLoggingInterceptor
import com.ixtatia.mbmobilesdk.network.rest.interceptor.logredaction.RedactionInteractor
import com.ixtatia.mbmobilesdk.network.rest.interceptor.logredaction.RedactionInteractorImpl
import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase
import com.ixtatia.mbmobilesdk.service.config.ConfigRepositoryImpl
import com.ixtatia.mbmobilesdk.service.config.domain.ConfigRepository
import com.ixtatia.mbmobilesdk.service.config.remoteData.ConfigRemoteDataSource
import com.ixtatia.mbmobilesdk.service.config.remoteData.ConfigRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.dynamictheme.DynamicThemeRepositoryImpl
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.DynamicThemeRepository
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DefaultFileNameSanitizer
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeExtractor
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeExtractorImpl
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeLocalDataSource
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata.DynamicThemeRemoteDataSource
import com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata.DynamicThemeRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsDao
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSource
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.familyapps.remotedata.FamilyAppsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.familyapps.remotedata.FamilyAppsRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.notifications.NotificationsRepositoryImpl
import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.CategoriesRemoteDataSource
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.CategoriesRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.NotificationsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.notifications.remoteData.NotificationsRemoteDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@DisableInstallInCheck
abstract class MBMobileSDKModule {

    companion object {
        private const val MB_MOBILE_SDK_RETROFIT_WITH_TOKEN_INJECTION = "mbMobileSdkRetrofitWithTokenInjection"
        private const val MB_MOBILE_SDK_RETROFIT_UNAUTHENTICATED = "mbMobileSdkRetrofitUnauthenticated"

        /**
         * This is the unqualified RetrofitHelper. The legal-kit module provides a separate one
         * under its own name. Response-body logging here follows config.logHttpBody, passed by
         * parameter name.
         */
        @Provides
        @Singleton
        internal fun provideRetrofitHelper(
            context: Context,
            headerService: HeaderService,
            config: MBMobileSDKConfiguration
        ): RetrofitHelper {
            return RetrofitHelper(
                context,
                headerService,
                logHttpBodyOfResponse = config.logHttpBody
            )
        }

        /**
         * Passes UNAUTHENTICATED explicitly, along with the 60L argument and the shared logging
         * interceptor. The config API, the file-download API and the second notifications client
         * are created from this instance.
         */
        @Provides
        @Named(MB_MOBILE_SDK_RETROFIT_UNAUTHENTICATED)
        @Singleton
        internal fun provideRetrofitUnauthenticated(
            retrofitHelper: RetrofitHelper,
            prodLoggingInterceptor: ProdLoggingInterceptor,
            config: MBMobileSDKConfiguration
        ): Retrofit {
            return retrofitHelper.createRetrofit(
                config.userUrl,
                60L,
                RetrofitAuthenticationType.UNAUTHENTICATED,
                listOf(prodLoggingInterceptor)
            )
        }

        /**
         * Only the URL and the interceptor list are passed, by name. The second argument and the
         * authentication type therefore fall back to createRetrofit's defaults. The notifications,
         * categories, apps and deeplink APIs are created from this instance.
         */
        @Provides
        @Named(MB_MOBILE_SDK_RETROFIT_WITH_TOKEN_INJECTION)
        @Singleton
        internal fun provideRetrofitAuthenticated(
            retrofitHelper: RetrofitHelper,
            prodLoggingInterceptor: ProdLoggingInterceptor,
            config: MBMobileSDKConfiguration
        ): Retrofit {
            return retrofitHelper.createRetrofit(
                config.userUrl,
                interceptors = listOf(prodLoggingInterceptor)
            )
        }

        /**
         * This starts a chain in which ConfigRemoteDataSource feeds ConfigRepository, which in
         * turn feeds ForceUpdateInteractor. Each layer receives the one beneath it through its
         * constructor, so replacing a lower binding changes every layer above it.
         */
        @Provides
        @Singleton
        fun provideConfigRemoteDataSource(
            @Named(MB_MOBILE_SDK_RETROFIT_UNAUTHENTICATED) retrofit: Retrofit
        ): ConfigRemoteDataSource {
            val configApi = retrofit.create(ConfigApi::class.java)
            return ConfigRemoteDataSourceImpl(configApi)
        }

        @Provides
        @Singleton
        fun provideConfigRepository(remoteDataSource: ConfigRemoteDataSource): ConfigRepository {
            return ConfigRepositoryImpl(remoteDataSource)
        }

        @Provides
        @Singleton
        fun provideForceUpdateInteractor(configRepository: ConfigRepository): ForceUpdateInteractor {
            return ForceUpdateInteractorImpl(configRepository)
        }

        /**
         * The repository pairs the remote source, which downloads through FileDownloadApi, with
         * the local source, which is built from the extractor and a sanitizer. Dagger resolves
         * providers regardless of their order in the file.
         */
        @Provides
        @Singleton
        fun provideDynamicThemeRepository(
            dynamicThemeRemoteDataSource: DynamicThemeRemoteDataSource,
            dynamicThemeLocalDataSource: DynamicThemeLocalDataSource
        ): DynamicThemeRepository {
            return DynamicThemeRepositoryImpl(
                dynamicThemeRemoteDataSource,
                dynamicThemeLocalDataSource
            )
        }

        @Provides
        @Singleton
        fun provideDynamicThemeRemoteDataSource(
            fileDownloadApi: FileDownloadApi
        ): DynamicThemeRemoteDataSource {
            return DynamicThemeRemoteDataSourceImpl(fileDownloadApi)
        }

        @Provides
        @Singleton
        fun provideFileDownloadApi(
            @Named(MB_MOBILE_SDK_RETROFIT_UNAUTHENTICATED) retrofit: Retrofit
        ): FileDownloadApi {
            return retrofit.create(FileDownloadApi::class.java)
        }

        @Provides
        @Singleton
        fun provideDynamicThemeLocalDataSource(
            dynamicThemeExtractor: DynamicThemeExtractor
        ): DynamicThemeLocalDataSource {
            // This sanitizer is a new DefaultFileNameSanitizer, a separate object from the one
            // handed to the extractor below. Neither comes from a binding, so a change meant to
            // affect both must edit both providers.
            return DynamicThemeLocalDataSourceImpl(
                dynamicThemeExtractor,
                DefaultFileNameSanitizer()
            )
        }

        @Provides
        @Singleton
        fun provideDynamicThemeExtractor(context: Context): DynamicThemeExtractor {
            return DynamicThemeExtractorImpl(context, DefaultFileNameSanitizer())
        }

        @Provides
        @Singleton
        fun provideNotificationsRemoteDataSource(
            @Named(MB_MOBILE_SDK_RETROFIT_WITH_TOKEN_INJECTION)
            retrofit: Retrofit,
            @Named(MB_MOBILE_SDK_RETROFIT_UNAUTHENTICATED) unauthenticatedRetrofit: Retrofit,
            config: MBMobileSDKConfiguration
        ): NotificationsRemoteDataSource {
            // The same bff NotificationsApi interface is created once per Retrofit instance, so
            // the data source receives one client built with default authentication and one built
            // as UNAUTHENTICATED.
            val notificationsAPI = retrofit.create(NotificationsApi::class.java)
            val unauthenticatedNotificationsAPI =
                unauthenticatedRetrofit.create(NotificationsApi::class.java)

            // The device ID is read from the SDK settings once, when this singleton is first
            // built, so the instance keeps whatever get() returned at that moment. MBMobileSDK's
            // settings must therefore be reachable before anything first requests
            // NotificationsRemoteDataSource.
            return NotificationsRemoteDataSourceImpl(
                notificationsApi = notificationsAPI,
                unauthenticatedNotificationsApi = unauthenticatedNotificationsAPI,
                pushDistributionProfile = config.pushDistributionProfile,
                deviceId = MBMobileSDK.mbMobileSDKSettings().mobileSdkDeviceId.get()
            )
        }

        @Provides
        @Singleton
        fun provideCategoriesRemoteDataSource(
            @Named(MB_MOBILE_SDK_RETROFIT_WITH_TOKEN_INJECTION)
            retrofit: Retrofit
        ): CategoriesRemoteDataSource {
            // The bffv3 NotificationsApi is written out in full because the simple name
            // NotificationsApi already refers to the imported bff interface.
            val notificationsAPI =
                retrofit.create(com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.NotificationsApi::class.java)
            return CategoriesRemoteDataSourceImpl(notificationsAPI)
        }

        @Provides
        @Singleton
        fun provideNotificationsRepository(
            notificationsRemoteDataSource: NotificationsRemoteDataSource,
            categoriesRemoteDataSource: CategoriesRemoteDataSource
        ): NotificationsRepository {
            return NotificationsRepositoryImpl(
                remoteDataSource = notificationsRemoteDataSource,
                categoriesRemoteDataSource = categoriesRemoteDataSource
            )
        }

        @Provides
        @Singleton
        internal fun provideFamilyAppsRemoteDataSource(
            @Named(MB_MOBILE_SDK_RETROFIT_WITH_TOKEN_INJECTION)
            retrofit: Retrofit
        ): FamilyAppsRemoteDataSource {
            // Both interfaces come from the same Retrofit instance, so they share its base URL,
            // client setup and logging interceptor.
            val appsAPI = retrofit.create(AppsApi::class.java)
            val deeplinkApi = retrofit.create(DeeplinkApi::class.java)

            return FamilyAppsRemoteDataSourceImpl(
                appsApi = appsAPI,
                deeplinkApi = deeplinkApi
            )
        }

        @Provides
        @Singleton
        fun provideFamilyAppsDao(db: MBMobileSdkDatabase): FamilyAppsDao {
            // The DAO is obtained from the database object rather than constructed, and is held as
            // a singleton alongside it.
            return db.familyAppsDao()
        }

        @Provides
        @Singleton
        internal fun provideProdLoggingInterceptor(): ProdLoggingInterceptor {
            // The redaction interactor is built by hand with a literal true instead of being
            // injected or read from MBMobileSDKConfiguration. The resulting interceptor is the
            // single instance added to both Retrofit instances.
            val redactionInteractor: RedactionInteractor = RedactionInteractorImpl(true)

            return ProdLoggingInterceptor(redactionInteractor)
        }
    }

    @Singleton
    @Binds
    internal abstract fun bindFamilyAppsLocalDataSource(familyAppsLocalDataSourceImpl: FamilyAppsLocalDataSourceImpl): FamilyAppsLocalDataSource
}

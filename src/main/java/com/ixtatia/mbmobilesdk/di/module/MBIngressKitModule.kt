/*
 * Builds the login and user-account object graph as a Dagger module, from three HTTP clients up to
 * repositories and interactors. A single RetrofitHelper creates three named Retrofit instances:
 * one against the auth URL with CIAM header, retry and logging interceptors, and two against the
 * user URL that differ only in authentication type. Each remote data source is made from one of
 * those clients. Repositories wrap the data sources, and interactors wrap the repositories, all as
 * singletons. The abstract @Binds methods expose the provided implementations under their
 * interfaces, so an interface and its implementation resolve to the same instance. The configured
 * auth strategy decides how login data is stored on the device.
 */
package com.ixtatia.mbmobilesdk.di.module

import android.content.Context
import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractor
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractorImpl
import com.ixtatia.mbmobilesdk.interactor.login.OAuth2Interactor
import com.ixtatia.mbmobilesdk.interactor.login.OAuth2InteractorImpl
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractor
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractorImpl
import com.ixtatia.mbmobilesdk.interactor.softupdate.SoftUpdateInteractor
import com.ixtatia.mbmobilesdk.interactor.softupdate.SoftUpdateInteractorImpl
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractor
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractorImpl
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.ConfigApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.CountryMasterDataApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.LoginApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.LogoutApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.ProfileApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.UserApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VerificationtransactionsApi
import com.ixtatia.mbmobilesdk.network.generated.ciam.apis.CiamApi
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper
import com.ixtatia.mbmobilesdk.network.rest.enums.RetrofitAuthenticationType
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.network.rest.interceptor.ProdLoggingInterceptor
import com.ixtatia.mbmobilesdk.persistence.datastore.DataStoreFactoryHelper
import com.ixtatia.mbmobilesdk.security.Crypto
import com.ixtatia.mbmobilesdk.service.login.business.AuthorizationServiceProvider
import com.ixtatia.mbmobilesdk.service.login.business.ColorProviderImpl
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepository
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepositoryImpl
import com.ixtatia.mbmobilesdk.service.login.business.TokenIntegrityAnalysisPreference
import com.ixtatia.mbmobilesdk.service.login.network.AuthTokenRemoteDataSource
import com.ixtatia.mbmobilesdk.service.login.network.AuthTokenRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.login.network.CiamHeaderInterceptor
import com.ixtatia.mbmobilesdk.service.login.network.CiamRetryInterceptor
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSource
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSourceImplPrivate
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSourceImplSso
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSourceImplWeb
import com.ixtatia.mbmobilesdk.service.login.persistence.SharedPreferencesHelper
import com.ixtatia.mbmobilesdk.service.login.persistence.SharedPreferencesHelperImpl
import com.ixtatia.mbmobilesdk.service.login.persistence.StringSerializer
import com.ixtatia.mbmobilesdk.service.login.persistence.WebTokenSerializer
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.PreferencesNonceProvider
import com.ixtatia.mbmobilesdk.service.pin.domain.UserPinRepository
import com.ixtatia.mbmobilesdk.service.pin.remoteData.UserPinRemoteDataSource
import com.ixtatia.mbmobilesdk.service.pin.remoteData.UserPinRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.softupdate.SoftUpdateRepositoryImpl
import com.ixtatia.mbmobilesdk.service.softupdate.domain.SoftUpdateRepository
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateLocalDataSource
import com.ixtatia.mbmobilesdk.service.tan.TanRepositoryImpl
import com.ixtatia.mbmobilesdk.service.tan.domain.TanRepository
import com.ixtatia.mbmobilesdk.service.tan.remotedata.TanRemoteDataSource
import com.ixtatia.mbmobilesdk.service.tan.remotedata.TanRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.tracking.logout.LogoutTrackingRepositoryImpl
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.LogoutTrackingRepository
import com.ixtatia.mbmobilesdk.service.tracking.logout.remotedata.LogoutTrackingRemoteDataSource
import com.ixtatia.mbmobilesdk.service.tracking.logout.remotedata.LogoutTrackingRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.userdata.UserDataInteractorImpl
import com.ixtatia.mbmobilesdk.service.userdata.UserDataRepositoryImpl
import com.ixtatia.mbmobilesdk.service.userdata.UserDataRepositoryInternal
import com.ixtatia.mbmobilesdk.service.userdata.business.JsonFileWriter
import com.ixtatia.mbmobilesdk.service.userdata.business.ProfileFieldsFileStorage
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserConfigRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.ETagProvider
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.PreferencesETagProvider
import com.ixtatia.mbmobilesdk.service.userdata.local.filestorage.ProfileFieldsCache
import com.ixtatia.mbmobilesdk.service.userdata.local.filestorage.ProfileFieldsCacheImpl
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.UserDataRemoteDataSource
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.UserDataRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.useridverification.UserIdVerificationRepositoryImpl
import com.ixtatia.mbmobilesdk.service.useridverification.domain.UserIdVerificationRepository
import com.ixtatia.mbmobilesdk.service.useridverification.remoteData.UserIdVerificationClient
import com.ixtatia.mbmobilesdk.service.useridverification.remoteData.UserIdVerificationClientImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

@Module
@DisableInstallInCheck
internal abstract class MBIngressKitModule {
    /**
     * Aliases the singleton LoginRepositoryImpl built in provideLoginRepository. Code injecting
     * the interface and provideOAuth2Interactor, which asks for the concrete type, receive the
     * same instance and therefore the same token state.
     */
    @Singleton
    @Binds
    internal abstract fun bindLoginRepository(impl: LoginRepositoryImpl): LoginRepository

    @Singleton
    @Binds
    internal abstract fun bindDeviceLoginInteractor(impl: DeviceLoginInteractorImpl): DeviceLoginInteractor

    @Singleton
    @Binds
    internal abstract fun bindUserPinInteractor(impl: UserPinInteractorImpl): UserPinInteractor

    @Singleton
    @Binds
    internal abstract fun bindUserIdVerificationRepository(
        impl: UserIdVerificationRepositoryImpl
    ): UserIdVerificationRepository

    @Singleton
    @Binds
    internal abstract fun bindProfilePictureInteractor(impl: ProfilePictureInteractorImpl): ProfilePictureInteractor

    /**
     * Exposes the SoftUpdateRepositoryImpl from provideSoftUpdateRepository under its interface.
     * provideSoftUpdateInteractor takes the concrete type, so both routes share one instance.
     */
    @Singleton
    @Binds
    internal abstract fun bindSoftUpdateRepository(impl: SoftUpdateRepositoryImpl): SoftUpdateRepository

    /**
     * UserPinRepository, UserDataRepository, UserConfigRepository and UserDataRepositoryInternal
     * all resolve to the single UserDataRepositoryImpl from provideUserRepository. PIN, profile
     * and config callers therefore share its state, and changing one of these bindings splits that
     * sharing.
     */
    @Singleton
    @Binds
    internal abstract fun bindUserPinRepository(impl: UserDataRepositoryImpl): UserPinRepository

    @Singleton
    @Binds
    internal abstract fun bindUserDataRepository(impl: UserDataRepositoryImpl): UserDataRepository

    @Singleton
    @Binds
    internal abstract fun bindUserConfigRepository(impl: UserDataRepositoryImpl): UserConfigRepository

    /**
     * Same UserDataRepositoryImpl singleton again, here under the internal interface.
     */
    @Singleton
    @Binds
    internal abstract fun bindUserDataRepositoryInternal(impl: UserDataRepositoryImpl): UserDataRepositoryInternal

    /**
     * The PreferencesETagProvider from providePreferencesETagProvider becomes the one
     * ETagProvider. UserDataRepositoryImpl and UserDataRemoteDataSourceImpl both receive it, so an
     * ETag stored through one is visible to the other.
     */
    @Singleton
    @Binds
    internal abstract fun bindETagProvider(impl: PreferencesETagProvider): ETagProvider

    @Singleton
    @Binds
    internal abstract fun bindTanRepository(impl: TanRepositoryImpl): TanRepository

    /**
     * Aliases the ProfileFieldsCacheImpl built over file storage in provideProfileFieldsCache.
     */
    @Singleton
    @Binds
    internal abstract fun bindProfileFieldsCache(impl: ProfileFieldsCacheImpl): ProfileFieldsCache

    /**
     * provideLoginRepository consumes this binding, so login and logout tracking share one
     * LogoutTrackingRepositoryImpl.
     */
    @Singleton
    @Binds
    internal abstract fun bindLogoutTrackingRepository(impl: LogoutTrackingRepositoryImpl): LogoutTrackingRepository

    companion object {
        private const val RETROFIT_HELPER = "retrofitHelper"

        private const val MB_INGRESS_KIT_CIAM_RETROFIT_WITH_TOKEN_INJECTION =
            "mbIngressKitCiamRetrofitWithTokenInjection"
        private const val MB_INGRESS_KIT_USER_RETROFIT_UNAUTHENTICATED =
            "mbIngressKitUserRetrofitUnauthenticated"
        private const val MB_INGRESS_KIT_USER_RETROFIT_WITH_TOKEN_INJECTION =
            "mbIngressKitUserRetrofitWithTokenInjection"

        /**
         * File names handed to DataStoreFactoryHelper.create for the two stores of the PRIVATE_WEB
         * strategy. Each store is created with its own name.
         */
        private const val DATA_STORE_WEB_TOKEN_FILE_NAME = "web_token.pb"
        private const val DATA_STORE_USER_ID_FILE_NAME = "user_id.pb"

        /**
         * Stage values sent to the auth token data source; chooseStage picks between them.
         */
        private const val STAGE_PARAM_INT = "int"
        private const val STAGE_PARAM_PROD = "prod"

        /**
         * One RetrofitHelper, with the header service and the logHttpBody setting, backs all three
         * Retrofit instances below, so those settings apply to every client.
         */
        @Singleton
        @Provides
        @Named(RETROFIT_HELPER)
        internal fun provideRetrofitHelper(
            context: Context,
            headerService: HeaderService,
            config: MBMobileSDKConfiguration,
        ): RetrofitHelper = RetrofitHelper(context, headerService, config.logHttpBody)

        /**
         * CIAM client: base URL from urlProvider.authUrl() and a 60-second timeout, with
         * interceptors passed in the order header, retry, logging. The requestIdProvider lambda
         * calls UUID.randomUUID() each time it is invoked, so each invocation yields a fresh ID,
         * while deviceUuid and oAuthClientId are fixed for the life of this singleton. No
         * authenticationType is passed, so createRetrofit's default applies.
         */
        @Singleton
        @Provides
        @Named(MB_INGRESS_KIT_CIAM_RETROFIT_WITH_TOKEN_INJECTION)
        internal fun provideCiamRetrofit(
            @Named(RETROFIT_HELPER) retrofitHelper: RetrofitHelper,
            prodLoggingInterceptor: ProdLoggingInterceptor,
            config: MBMobileSDKConfiguration,
            ciamRetryInterceptor: CiamRetryInterceptor,
        ): Retrofit {
            return retrofitHelper.createRetrofit(
                baseUrl = config.urlProvider.authUrl(),
                timeoutSeconds = 60,
                interceptors =
                    listOf(
                        CiamHeaderInterceptor(
                            config.deviceUuid,
                            config.oAuthClientId,
                            requestIdProvider = { UUID.randomUUID().toString() },
                        ),
                        ciamRetryInterceptor,
                        prodLoggingInterceptor,
                    ),
            )
        }

        /**
         * User-URL client with createRetrofit's default authenticationType. Only that choice
         * separates it from the unauthenticated client. Logout tracking, UserApi, ConfigApi, PIN,
         * TAN and ID verification calls are all created from it.
         */
        @Singleton
        @Provides
        @Named(MB_INGRESS_KIT_USER_RETROFIT_WITH_TOKEN_INJECTION)
        internal fun provideUserRetrofitWithTokenInjection(
            @Named(RETROFIT_HELPER) retrofitHelper: RetrofitHelper,
            prodLoggingInterceptor: ProdLoggingInterceptor,
            config: MBMobileSDKConfiguration,
        ): Retrofit {
            return retrofitHelper.createRetrofit(
                baseUrl = config.userUrl,
                timeoutSeconds = 60,
                interceptors =
                    listOf(
                        prodLoggingInterceptor,
                    ),
            )
        }

        /**
         * Same base URL, timeout and logging interceptor as the client above, but explicitly
         * RetrofitAuthenticationType.UNAUTHENTICATED. Only the country master data and profile
         * photo APIs are created from it.
         */
        @Singleton
        @Provides
        @Named(MB_INGRESS_KIT_USER_RETROFIT_UNAUTHENTICATED)
        internal fun provideUserRetrofitUnauthenticated(
            @Named(RETROFIT_HELPER) retrofitHelper: RetrofitHelper,
            prodLoggingInterceptor: ProdLoggingInterceptor,
            config: MBMobileSDKConfiguration,
        ): Retrofit {
            return retrofitHelper.createRetrofit(
                baseUrl = config.userUrl,
                timeoutSeconds = 60,
                authenticationType = RetrofitAuthenticationType.UNAUTHENTICATED,
                interceptors =
                    listOf(
                        prodLoggingInterceptor,
                    ),
            )
        }

        /**
         * Singleton so the CIAM Retrofit holds one retry interceptor instance for its whole
         * lifetime.
         */
        @Provides
        @Singleton
        internal fun provideCiamRetryInterceptor(): CiamRetryInterceptor {
            return CiamRetryInterceptor()
        }

        /**
         * One nonce provider instance is shared by the user data, TAN and auth token remote data
         * sources, so all three work against the same nonce state.
         */
        @Provides
        @Singleton
        internal fun provideNonceProvider(context: Context): PreferencesNonceProvider {
            return PreferencesNonceProvider(context)
        }

        /**
         * Returns the concrete type so bindLoginRepository and provideOAuth2Interactor both reach
         * this single instance. The session-expired handler, device UUID and login-ID listener are
         * read from the configuration once, when the singleton is built.
         */
        @Provides
        @Singleton
        internal fun provideLoginRepository(
            config: MBMobileSDKConfiguration,
            loginDataLocalDataSource: LoginDataLocalDataSource,
            analysisPreference: TokenIntegrityAnalysisPreference,
            authTokenRemoteDataSource: AuthTokenRemoteDataSource,
            logoutTrackingRepository: LogoutTrackingRepository,
        ): LoginRepositoryImpl =
            LoginRepositoryImpl(
                authTokenRemoteDataSource,
                config.sessionExpiredHandler,
                loginDataLocalDataSource,
                analysisPreference,
                logoutTrackingRepository,
                config.deviceUuid,
                config.userLoginIdChangedListener,
            )

        /**
         * Chooses local login storage from the auth strategy. The `when` is used as a value, so it
         * must cover every enum constant, and adding a constant without a branch fails to compile.
         * SharedPreferencesHelper is a parameter, so Dagger builds it for every strategy even
         * though only the SSO branch uses it.
         */
        @Provides
        @Singleton
        internal fun provideLoginDataLocalDataSource(
            context: Context,
            config: MBMobileSDKConfiguration,
            authStrategy: InternalAuthStrategy,
            sharedPreferencesHelper: SharedPreferencesHelper,
        ): LoginDataLocalDataSource {
            return when (authStrategy) {
                // Keystore-backed private storage. The alias literal is repeated, not shared, in
                // provideAnalysisPreference, so editing one copy leaves the other unchanged.
                InternalAuthStrategy.PRIVATE_NATIVE -> {
                    LoginDataLocalDataSourceImplPrivate(
                        context,
                        "com.ixtatia.ingress.sso.keystore.alias",
                    )
                }
                // SSO and temporary SSO use the same storage keyed by sharedUserId. initialize()
                // runs inside apply before the instance is returned, so no consumer sees an
                // uninitialized source.
                InternalAuthStrategy.SSO_NATIVE, InternalAuthStrategy.TEMPORARY_SSO_NATIVE -> {
                    LoginDataLocalDataSourceImplSso(
                        context,
                        config.sharedUserId,
                        sharedPreferencesHelper,
                    ).apply { initialize() }
                }
                // Web logins keep tokens and user ID in two separate DataStores. Only the token
                // store's serializer wraps Crypto; the user ID is stored through a plain
                // StringSerializer. Because this provider is a singleton, each file gets one
                // DataStore per component, which matters because Jetpack DataStore allows only one
                // active instance per file in a process.
                InternalAuthStrategy.PRIVATE_WEB -> {
                    LoginDataLocalDataSourceImplWeb(
                        tokenDataStore =
                            DataStoreFactoryHelper.create(
                                context,
                                WebTokenSerializer(Crypto()),
                                DATA_STORE_WEB_TOKEN_FILE_NAME,
                            ),
                        userIdDataStore =
                            DataStoreFactoryHelper.create(
                                context,
                                StringSerializer(),
                                DATA_STORE_USER_ID_FILE_NAME,
                            ),
                    )
                }
            }
        }

        /**
         * Replaces absent optional settings with defaults. A null clientId or redirectUri becomes
         * "", null scopes become an empty list, and a null web-registration flag becomes false,
         * while issuerUri passes through unchanged. This uses oAuthClientId, whereas
         * provideAuthTokenRemoteDataSource uses the separate config.clientId.
         */
        @Provides
        @Singleton
        internal fun provideOAuth2Interactor(
            context: Context,
            config: MBMobileSDKConfiguration,
            loginRepository: LoginRepositoryImpl,
        ): OAuth2Interactor = OAuth2InteractorImpl(
            clientId = config.oAuthClientId ?: "",
            issuerUri = config.oAuthIssueUri,
            redirectUri = config.oAuthRedirectUri ?: "",
            customScopes = config.customScopes ?: emptyList(),
            isWebRegistration = config.enableWebRegistration ?: false,
            loginRepository = loginRepository,
            authorizationServiceProvider = AuthorizationServiceProvider(context),
            colorProvider = ColorProviderImpl(context),
        )

        /**
         * Scoped by sharedUserId, the same value the SSO login storage receives.
         */
        @Provides
        @Singleton
        internal fun provideSharedPreferencesHelper(
            context: Context,
            config: MBMobileSDKConfiguration,
        ): SharedPreferencesHelper {
            return SharedPreferencesHelperImpl(
                context,
                config.sharedUserId,
            )
        }

        /**
         * Uses the same keystore alias literal as the PRIVATE_NATIVE storage branch.
         */
        @Provides
        @Singleton
        internal fun provideAnalysisPreference(context: Context): TokenIntegrityAnalysisPreference {
            return TokenIntegrityAnalysisPreference(context, "com.ixtatia.ingress.sso.keystore.alias")
        }

        /**
         * Logout tracking goes through the default-authentication user client.
         */
        @Provides
        @Singleton
        internal fun provideLogoutTrackingRemoteDataSource(
            @Named(MB_INGRESS_KIT_USER_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
        ): LogoutTrackingRemoteDataSource {
            val api = retrofit.create(LogoutApi::class.java)
            return LogoutTrackingRemoteDataSourceImpl(api)
        }

        /**
         * Arguments are positional and the constructor order differs from this parameter list:
         * profilePictureLocalDataSource comes before profileFieldsCache. Reordering must follow
         * the constructor, not the parameters. observerManager comes from the configuration, and
         * the injected CoroutineScope is the scope the repository receives.
         */
        @Provides
        @Singleton
        internal fun provideUserRepository(
            config: MBMobileSDKConfiguration,
            userDataRemoteDataSource: UserDataRemoteDataSource,
            userLocalDataSource: UserLocalDataSource,
            profileFieldsCache: ProfileFieldsCache,
            profilePictureLocalDataSource: ProfilePictureLocalDataSource,
            countryLocalDataSource: CountryLocalDataSource,
            userPinRemoteDataSource: UserPinRemoteDataSource,
            headerService: HeaderService,
            eTagProvider: ETagProvider,
            eventConsumer: EventConsumer,
            scope: CoroutineScope,
        ): UserDataRepositoryImpl =
            UserDataRepositoryImpl(
                userDataRemoteDataSource,
                userLocalDataSource,
                profilePictureLocalDataSource,
                profileFieldsCache,
                countryLocalDataSource,
                userPinRemoteDataSource,
                headerService,
                eTagProvider,
                eventConsumer,
                config.observerManager,
                scope,
            )

        /**
         * Takes the concrete repository, which is the same singleton exposed by the four bindings
         * above.
         */
        @Provides
        @Singleton
        internal fun provideUserDataInteractor(
            userDataRepository: UserDataRepositoryImpl,
        ): UserDataInteractor = UserDataInteractorImpl(userDataRepository)

        /**
         * Wraps the same SoftUpdateRepositoryImpl that bindSoftUpdateRepository exposes.
         */
        @Provides
        @Singleton
        internal fun provideSoftUpdateInteractor(
            softUpdateRepositoryImpl: SoftUpdateRepositoryImpl,
        ): SoftUpdateInteractor = SoftUpdateInteractorImpl(softUpdateRepositoryImpl)

        /**
         * Builds on UserDataInteractor, so the chain runs soft update repository, then user data
         * interactor, then UserDataRepositoryImpl. Passing applicationContext makes the singleton
         * hold the application-level context rather than whatever Context was injected.
         */
        @Provides
        @Singleton
        internal fun provideSoftUpdateRepository(
            context: Context,
            softUpdateLocalDataSource: SoftUpdateLocalDataSource,
            userDataInteractor: UserDataInteractor,
            scope: CoroutineScope,
        ): SoftUpdateRepositoryImpl =
            SoftUpdateRepositoryImpl(
                context.applicationContext,
                softUpdateLocalDataSource,
                userDataInteractor,
                scope,
            )

        /**
         * Concrete provider behind bindETagProvider; the data sources receive it through that
         * interface binding.
         */
        @Provides
        @Singleton
        internal fun providePreferencesETagProvider(context: Context): PreferencesETagProvider =
            PreferencesETagProvider(context)

        /**
         * User and config APIs come from the default-authentication client, while country master
         * data and the profile photo API come from the unauthenticated one. Moving an API between
         * clients changes which authentication type its requests are built with.
         */
        @Provides
        @Singleton
        internal fun provideUserDataRemoteDataSource(
            @Named(MB_INGRESS_KIT_USER_RETROFIT_WITH_TOKEN_INJECTION) retrofit: Retrofit,
            @Named(MB_INGRESS_KIT_USER_RETROFIT_UNAUTHENTICATED) unauthenticatedRetrofit: Retrofit,
            headerService: HeaderService,
            eTagProvider: ETagProvider,
            nonceProvider: PreferencesNonceProvider,
        ): UserDataRemoteDataSource {
            val userApi = retrofit.create(UserApi::class.java)
            val countryApi = unauthenticatedRetrofit.create(CountryMasterDataApi::class.java)
            val profilePhotoApi = unauthenticatedRetrofit.create(ProfileApi::class.java)
            val configApi = retrofit.create(ConfigApi::class.java)
            return UserDataRemoteDataSourceImpl(
                userApi,
                countryApi,
                profilePhotoApi,
                configApi,
                headerService,
                eTagProvider,
                nonceProvider
            )
        }

        /**
         * Profile field caching writes through ProfileFieldsFileStorage using a JsonFileWriter.
         */
        @Provides
        @Singleton
        internal fun provideProfileFieldsCache(context: Context): ProfileFieldsCacheImpl =
            ProfileFieldsCacheImpl(
                storage =
                    ProfileFieldsFileStorage(
                        context = context,
                        fileWriter = JsonFileWriter(),
                    ),
            )

        /**
         * Creates its own UserApi proxy from the same client that provideUserDataRemoteDataSource
         * uses, so both get the same base URL and interceptors.
         */
        @Provides
        @Singleton
        internal fun provideUserPinRemoteDataSource(
            @Named(MB_INGRESS_KIT_USER_RETROFIT_WITH_TOKEN_INJECTION) userRetrofit: Retrofit,
        ): UserPinRemoteDataSource =
            UserPinRemoteDataSourceImpl(userRetrofit.create(UserApi::class.java))

        /**
         * TAN calls use LoginApi on the default-authentication user client, together with the
         * shared nonce provider.
         */
        @Provides
        @Singleton
        internal fun provideTanRemoteDataSource(
            @Named(MB_INGRESS_KIT_USER_RETROFIT_WITH_TOKEN_INJECTION) userRetrofit: Retrofit,
            nonceProvider: PreferencesNonceProvider,
        ): TanRemoteDataSource =
            TanRemoteDataSourceImpl(
                userRetrofit.create(LoginApi::class.java),
                nonceProvider,
            )

        /**
         * ID verification transactions go through the default-authentication user client.
         */
        @Provides
        @Singleton
        internal fun provideUserIdVerificationClient(
            @Named(MB_INGRESS_KIT_USER_RETROFIT_WITH_TOKEN_INJECTION) userRetrofit: Retrofit,
        ): UserIdVerificationClient =
            UserIdVerificationClientImpl(userRetrofit.create(VerificationtransactionsApi::class.java))

        /**
         * Token exchange runs over the CIAM client with its header and retry interceptors. It uses
         * config.clientId, not oAuthClientId, plus the stage string and the shared nonce provider.
         */
        @Provides
        @Singleton
        internal fun provideAuthTokenRemoteDataSource(
            @Named(MB_INGRESS_KIT_CIAM_RETROFIT_WITH_TOKEN_INJECTION) ciamRetrofit: Retrofit,
            config: MBMobileSDKConfiguration,
            nonceProvider: PreferencesNonceProvider,
        ): AuthTokenRemoteDataSource =
            AuthTokenRemoteDataSourceImpl(
                api = ciamRetrofit.create(CiamApi::class.java),
                clientId = config.clientId,
                stage = chooseStage(config),
                nonceProvider = nonceProvider,
            )

        /**
         * Maps the environment flag to the stage string: isProductiveEnvironment true gives
         * "prod", and false gives "int".
         */
        private fun chooseStage(config: MBMobileSDKConfiguration): String =
            if (config.isProductiveEnvironment) STAGE_PARAM_PROD else STAGE_PARAM_INT
    }
}

package com.ixtatia.mbmobilesdk.di.component;

import com.ixtatia.mbmobilesdk.di.module.ApplicationModule;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule;
import com.ixtatia.mbmobilesdk.interactor.login.OAuth2Interactor;
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractor;
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractorImpl;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.NatconAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.NatconAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.NatconAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.NatconAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.OneDoCAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.OneDoCAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.OneDoCAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.OneDoCAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.RegionalInformationRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.RegionalInformationRepository;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.RegionalInformationRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.RegionalInformationRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.soe.SoeAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.agreements.toas.ToasAgreementsRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository;
import com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.login.business.TokenIntegrityAnalysisPreference;
import com.ixtatia.mbmobilesdk.service.login.network.AuthTokenRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSource;
import com.ixtatia.mbmobilesdk.service.login.persistence.SharedPreferencesHelper;
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.PreferencesNonceProvider;
import com.ixtatia.mbmobilesdk.service.tracking.logout.LogoutTrackingRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.LogoutTrackingRepository;
import com.ixtatia.mbmobilesdk.service.tracking.logout.remotedata.LogoutTrackingRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryDao;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserDao;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource;
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.PreferencesETagProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Outer holder for the component implementation; all wiring lives in the nested class.
 */
public final class DaggerMBMobileSDKComponent {

    /**
     * Holds one Provider field per binding. Where a bind...Provider field wraps a matching
     * ...ImplProvider field, both refer to the same underlying provider. The bind field caches
     * through DoubleCheck, so every consumer reading it shares one instance. Reading the
     * ...ImplProvider field directly skips that cache.
     */
    private static final class MBMobileSDKComponentImpl implements MBMobileSDKComponent {
        /**
         * These fields are neither private nor final because the initialize methods assign them
         * after construction. Any field read before the method that sets it has run is still null.
         */
        Provider<CountryLocalDataSource> bindCountryLocalDataSource$mbmobilesdk_releaseProvider;
        Provider<LogoutTrackingRepository> bindLogoutTrackingRepository$mbmobilesdk_releaseProvider;
        Provider<NatconAgreementsRemoteDataSource> bindNatconAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;
        Provider<NatconAgreementsRepository> bindNatconAgreementsRepository$mbmobilesdk_releaseProvider;
        Provider<OneDoCAgreementsRemoteDataSource> bindOneDoCAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;
        Provider<OneDoCAgreementsRepository> bindOneDoCAgreementsRepository$mbmobilesdk_releaseProvider;
        Provider<ProfilePictureLocalDataSource> bindProfilePictureLocalDataSource$mbmobilesdk_releaseProvider;
        Provider<RegionalInformationRemoteDataSource> bindRegionalInformationRemoteDataSource$mbmobilesdk_releaseProvider;
        Provider<RegionalInformationRepository> bindRegionalInformationRepository$mbmobilesdk_releaseProvider;
        Provider<CodoAgreementsRemoteDataSource> bindSoeAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;
        Provider<SoeAgreementsRepository> bindSoeAgreementsRepository$mbmobilesdk_releaseProvider;
        Provider<ToasAgreementsRemoteDataSource> bindToasAgreementsRemoteDataSource$mbmobilesdk_releaseProvider;
        Provider<ToasAgreementsRepository> bindToasAgreementsRepository$mbmobilesdk_releaseProvider;
        Provider<UserLocalDataSource> bindUserLocalDataSource$mbmobilesdk_releaseProvider;
        Provider<UserPinInteractor> bindUserPinInteractor$mbmobilesdk_releaseProvider;
        Provider<CodoAgreementsRemoteDataSourceImpl> codoAgreementsRemoteDataSourceImplProvider;
        Provider<CountryLocalDataSourceImpl> countryLocalDataSourceImplProvider;
        Provider<LogoutTrackingRepositoryImpl> logoutTrackingRepositoryImplProvider;
        Provider<NatconAgreementsRemoteDataSourceImpl> natconAgreementsRemoteDataSourceImplProvider;
        Provider<NatconAgreementsRepositoryImpl> natconAgreementsRepositoryImplProvider;
        Provider<OneDoCAgreementsRemoteDataSourceImpl> oneDoCAgreementsRemoteDataSourceImplProvider;
        Provider<OneDoCAgreementsRepositoryImpl> oneDoCAgreementsRepositoryImplProvider;
        Provider<ProfilePictureLocalDataSourceImpl> profilePictureLocalDataSourceImplProvider;
        Provider<TokenIntegrityAnalysisPreference> provideAnalysisPreference$mbmobilesdk_releaseProvider;
        Provider<AuthTokenRemoteDataSource> provideAuthTokenRemoteDataSource$mbmobilesdk_releaseProvider;
        Provider<Retrofit> provideCiamRetrofit$mbmobilesdk_releaseProvider;
        Provider<CountryDao> provideCountryDao$mbmobilesdk_releaseProvider;
        Provider<LoginDataLocalDataSource> provideLoginDataLocalDataSource$mbmobilesdk_releaseProvider;
        Provider<LoginRepositoryImpl> provideLoginRepository$mbmobilesdk_releaseProvider;
        Provider<LogoutTrackingRemoteDataSource> provideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseProvider;
        Provider<PreferencesNonceProvider> provideNonceProvider$mbmobilesdk_releaseProvider;
        Provider<OAuth2Interactor> provideOAuth2Interactor$mbmobilesdk_releaseProvider;
        Provider<PreferencesETagProvider> providePreferencesETagProvider$mbmobilesdk_releaseProvider;
        Provider<SharedPreferencesHelper> provideSharedPreferencesHelper$mbmobilesdk_releaseProvider;
        Provider<UserDao> provideUserDao$mbmobilesdk_releaseProvider;
        Provider<RegionalInformationRemoteDataSourceImpl> regionalInformationRemoteDataSourceImplProvider;
        Provider<RegionalInformationRepositoryImpl> regionalInformationRepositoryImplProvider;
        Provider<SoeAgreementsRepositoryImpl> soeAgreementsRepositoryImplProvider;
        Provider<ToasAgreementsRemoteDataSourceImpl> toasAgreementsRemoteDataSourceImplProvider;
        Provider<ToasAgreementsRepositoryImpl> toasAgreementsRepositoryImplProvider;
        Provider<UserLocalDataSourceImpl> userLocalDataSourceImplProvider;
        Provider<UserPinInteractorImpl> userPinInteractorImplProvider;
        /**
         * Self-reference handed to every SwitchingProvider. It is set in the field initializer, so
         * it is already non-null when any initialize method runs.
         */
        private final MBMobileSDKComponentImpl mBMobileSDKComponentImpl = this;

        /**
         * Only creates provider objects; no repository, data source or DAO is built here.
         * DoubleCheck.provider stores its delegate without calling get(), so construction waits
         * until a value is first requested. All initialize methods must therefore finish before
         * any provider is asked for a value.
         */
        private void initialize2(final ApplicationModule applicationModule,
                final MBMobileSDKConfigurationModule mbMobileSDKConfigurationModule) {
            // This method reads natconAgreementsRemoteDataSourceImplProvider but never assigns it,
            // so that field must already hold a provider when this runs. Otherwise the bind field
            // would wrap a missing delegate.
            this.bindNatconAgreementsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.natconAgreementsRemoteDataSourceImplProvider);
            // The inner assignment stores the uncached SwitchingProvider in the Impl field. The
            // outer DoubleCheck wrapper stores the cached view of that same provider under the
            // interface type. Splitting these into two statements must keep both fields pointing
            // at one SwitchingProvider, or the two fields would stop sharing an instance.
            this.bindNatconAgreementsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.natconAgreementsRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 18));
            this.bindSoeAgreementsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.codoAgreementsRemoteDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 21));
            // The DAO provider is assigned ahead of the user data source here, but that order does
            // not affect construction. Nothing is built until the first get() call.
            this.provideUserDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 23));
            this.bindUserLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.userLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 22));
            this.bindSoeAgreementsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.soeAgreementsRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 20));
            this.bindToasAgreementsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.toasAgreementsRemoteDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 25));
            this.bindToasAgreementsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.toasAgreementsRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 24));
            this.bindOneDoCAgreementsRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.oneDoCAgreementsRemoteDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 27));
            this.bindOneDoCAgreementsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.oneDoCAgreementsRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 26));
            this.bindRegionalInformationRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.regionalInformationRemoteDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 29));
            this.bindRegionalInformationRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.regionalInformationRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 28));
            // The shared-preferences helper is wrapped once, so every consumer reading this field
            // gets the same helper instance after the first call.
            this.provideSharedPreferencesHelper$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 32));
            this.provideLoginDataLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 31));
            // The int passed to each SwitchingProvider differs on every line across initialize2,
            // initialize3 and initialize4. No value repeats, so each field keeps its own provider.
            this.provideAnalysisPreference$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 33));
        }

        /**
         * Continues the same wiring. Fields read during later construction, such as the Retrofit
         * and data-source providers, are all assigned here before any value can be requested.
         */
        private void initialize3(final ApplicationModule applicationModule,
                final MBMobileSDKConfigurationModule mbMobileSDKConfigurationModule) {
            this.provideRetrofitHelper$mbmobilesdk_releaseProvider2 = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 36));
            this.provideProdLoggingInterceptor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 37));
            // Cached, so every consumer of provideCiamRetrofit$mbmobilesdk_releaseProvider shares
            // one Retrofit instance for the life of this component.
            this.provideCiamRetrofit$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 35));
            this.provideNonceProvider$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 38));
            this.provideAuthTokenRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 34));
            this.provideUserRetrofitWithTokenInjection$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 41));
            this.provideLogoutTrackingRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 40));
            // The logout tracking repository is wired after its remote data source field. Only
            // field assignment order is involved, because neither object exists until first
            // requested.
            this.bindLogoutTrackingRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.logoutTrackingRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 39));
            // The login repository is stored as its implementation type LoginRepositoryImpl rather
            // than an interface, and there is no separate bind field for it.
            this.provideLoginRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 30));
            // One cached OAuth2Interactor per component. Repeated get() calls return the same
            // object, not a fresh interactor.
            this.provideOAuth2Interactor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 42));
            this.provideUserRetrofitUnauthenticated$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 45));
            this.providePreferencesETagProvider$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 46));
            this.provideUserDataRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 44));
            this.provideProfileFieldsCache$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 47));
            this.provideProfilePictureDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 49));
            // The profile picture data source uses the same pairing as above. The Impl field keeps
            // the raw provider and the bind field keeps the cached one.
            this.bindProfilePictureLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.profilePictureLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 48));
            this.provideCountryDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 51));
            this.bindCountryLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.countryLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 50));
            this.provideUserPinRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 52));
            this.provideUserRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 43));
            // The user PIN interactor is exposed as UserPinInteractor through the cached bind
            // field. userPinInteractorImplProvider keeps the uncached provider.
            this.bindUserPinInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.userPinInteractorImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 53));
        }

        /**
         * Final part of the provider set-up, covering soft update, device login, TAN, identity
         * verification and vehicle-related bindings. Like the earlier methods, it only wraps
         * providers.
         */
        private void initialize4(final ApplicationModule applicationModule,
                final MBMobileSDKConfigurationModule mbMobileSDKConfigurationModule) {
            this.provideUserDataInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 54));
            this.provideSoftUpdateDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 58));
            // The soft-update data source is paired with its Impl field in the same way as the
            // other bind fields. The DAO provider just above is cached separately under its own
            // field.
            this.bindSoftUpdateLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.softUpdateLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 57));
            this.provideSoftUpdateRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 56));
            this.provideSoftUpdateInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 55));
            this.bindProfilePictureInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.profilePictureInteractorImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 59));
            this.bindDeviceLoginInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.deviceLoginInteractorImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 60));
            this.provideTanRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 62));
            // The TAN repository is cached under the bind field, and tanRepositoryImplProvider
            // keeps the raw provider for the same binding.
            this.bindTanRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.tanRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 61));
            this.provideUserIdVerificationClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 64));
            this.bindUserIdVerificationRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.userIdVerificationRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 63));
            this.provideVehicleImageDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 66));
            this.bindVehicleImageLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.vehicleImageLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 65));
            this.provideVehicleServiceDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 68));
            this.bindVehicleServiceLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.vehicleServiceLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 67));
            this.provideCommandCapabilitiesDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(mBMobileSDKComponentImpl, 70));
            // The last bind/Impl pair. After this line returns, every field assigned in
            // initialize2, initialize3 and initialize4 holds a provider.
            this.bindCommandCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(this.commandCapabilitiesLocalDataSourceImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 69));
        }
    }
}

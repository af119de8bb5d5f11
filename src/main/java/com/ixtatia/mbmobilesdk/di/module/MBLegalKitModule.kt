/*
 * Wires the legal-agreement feature into Dagger: a RetrofitHelper kept under its own qualifier,
 * two Retrofit API interfaces built from it, and interface-to-implementation bindings for each
 * agreements repository and remote data source. Data and control flow from the configuration's
 * user URL, through the named RetrofitHelper's createRetrofit, into Retrofit.create, which yields
 * AgreementsPdfApi and AgreementApi. The @Binds methods then expose the implementation classes
 * through their interfaces. Every binding is scoped @Singleton, so the component holding this
 * module hands out one instance of each.
 */
package com.ixtatia.mbmobilesdk.di.module

import android.content.Context

import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AgreementApi
import com.ixtatia.mbmobilesdk.network.rest.RetrofitHelper
import com.ixtatia.mbmobilesdk.network.rest.enums.RetrofitAuthenticationType
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.agreements.custom.CustomAgreementsRepositoryImpl
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.CustomAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata.CustomAgreementsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.agreements.custom.remotedata.CustomAgreementsRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.LdssoAgreementsRepositoryImpl
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.LdssoAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.LdssoAgreementsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata.LdssoAgreementsRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.agreements.natcon.NatconAgreementsRepositoryImpl
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.NatconAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.NatconAgreementsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.NatconAgreementsRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.OneDoCAgreementsRepositoryImpl
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.OneDoCAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.OneDoCAgreementsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.OneDoCAgreementsRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.RegionalInformationRepositoryImpl
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.RegionalInformationRepository
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.RegionalInformationRemoteDataSource
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.RegionalInformationRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi
import com.ixtatia.mbmobilesdk.service.agreements.soe.SoeAgreementsRepositoryImpl
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata.CodoAgreementsRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.agreements.toas.ToasAgreementsRepositoryImpl
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.agreements.toas.remotedata.ToasAgreementsRemoteDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Named
import javax.inject.Singleton

@Module
@DisableInstallInCheck
abstract class MBLegalKitModule {

    companion object {
        /**
         * The provider and both consumers share this qualifier value. Changing it in only one
         * place would leave the APIs asking for a RetrofitHelper that nothing provides under that
         * name.
         */
        private const val MB_LEGAL_KIT = "mbLegalKit"

        @Provides
        @Named(MB_LEGAL_KIT)
        @Singleton
        internal fun provideRetrofitHelper(
            context: Context,
            headerService: HeaderService
        ): RetrofitHelper {
            return RetrofitHelper(context, headerService, false)
        }

        @Provides
        @Singleton
        internal fun provideAgreementsApi(
            @Named(MB_LEGAL_KIT) retrofitHelper: RetrofitHelper,
            config: MBMobileSDKConfiguration
        ): AgreementsPdfApi =
            retrofitHelper.createRetrofit(
                config.userUrl,
                60L,
                RetrofitAuthenticationType.UNAUTHENTICATED
            )
                .create(AgreementsPdfApi::class.java)

        /**
         * Uses the same URL and 60L argument as provideAgreementsApi but omits the authentication
         * type, so whatever default createRetrofit declares applies to every AgreementApi call.
         */
        @Provides
        @Singleton
        internal fun provideAgreementApi(
            @Named(MB_LEGAL_KIT) retrofitHelper: RetrofitHelper,
            config: MBMobileSDKConfiguration
        ): AgreementApi =
            retrofitHelper.createRetrofit(
                config.userUrl,
                60L
            )
                .create(AgreementApi::class.java)
    }

    @Singleton
    @Binds
    internal abstract fun bindRegionalInformationRemoteDataSource(
        impl: RegionalInformationRemoteDataSourceImpl
    ): RegionalInformationRemoteDataSource

    @Singleton
    @Binds
    internal abstract fun bindRegionalInformationRepository(
        impl: RegionalInformationRepositoryImpl
    ): RegionalInformationRepository

    /**
     * Every repository and data-source binding below follows this pattern. Each interface may be
     * bound only once per component, so a second binding for any of them would be rejected by
     * Dagger.
     */
    @Singleton
    @Binds
    internal abstract fun bindNatconAgreementsRepository(
        natconAgreementsRepositoryImpl: NatconAgreementsRepositoryImpl
    ): NatconAgreementsRepository

    @Singleton
    @Binds
    internal abstract fun bindLdssoAgreementsRepository(
        ldssoAgreementsRepositoryImpl: LdssoAgreementsRepositoryImpl
    ): LdssoAgreementsRepository

    @Singleton
    @Binds
    internal abstract fun bindCustomAgreementsRepository(
        customAgreementsRepositoryImpl: CustomAgreementsRepositoryImpl
    ): CustomAgreementsRepository

    @Singleton
    @Binds
    internal abstract fun bindOneDoCAgreementsRepository(
        oneDoCAgreementsRepositoryImpl: OneDoCAgreementsRepositoryImpl
    ): OneDoCAgreementsRepository

    @Singleton
    @Binds
    internal abstract fun bindToasAgreementsRepository(
        softwareOsAgreementsRepositoryImpl: ToasAgreementsRepositoryImpl
    ): ToasAgreementsRepository

    @Singleton
    @Binds
    internal abstract fun bindSoeAgreementsRepository(
        codoAgreementsRepository: SoeAgreementsRepositoryImpl
    ): SoeAgreementsRepository

    @Singleton
    @Binds
    internal abstract fun bindNatconAgreementsRemoteDataSource(impl: NatconAgreementsRemoteDataSourceImpl): NatconAgreementsRemoteDataSource

    @Singleton
    @Binds
    internal abstract fun bindLdssoAgreementsRemoteDataSource(impl: LdssoAgreementsRemoteDataSourceImpl): LdssoAgreementsRemoteDataSource

    @Singleton
    @Binds
    internal abstract fun bindCustomAgreementsRemoteDataSource(impl: CustomAgreementsRemoteDataSourceImpl): CustomAgreementsRemoteDataSource

    @Singleton
    @Binds
    internal abstract fun bindOneDoCAgreementsRemoteDataSource(impl: OneDoCAgreementsRemoteDataSourceImpl): OneDoCAgreementsRemoteDataSource

    @Singleton
    @Binds
    internal abstract fun bindToasAgreementsRemoteDataSource(impl: ToasAgreementsRemoteDataSourceImpl): ToasAgreementsRemoteDataSource

    @Singleton
    @Binds
    internal abstract fun bindSoeAgreementsRemoteDataSource(impl: CodoAgreementsRemoteDataSourceImpl): CodoAgreementsRemoteDataSource
}

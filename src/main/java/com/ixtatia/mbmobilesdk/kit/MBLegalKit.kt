/*
 * Holds the agreement repositories and one shared local agreement store, all taken from
 * MBMobileSDKComponent by init. Each repository getter returns the field that init set. Every
 * field is lateinit, so reading any of them before init throws
 * UninitializedPropertyAccessException. The cached agreement calls read the local store by locale,
 * country code and agreement class. clearLocalCache deletes the store's contents on a background
 * IO scope without waiting for it.
 */
package com.ixtatia.mbmobilesdk.kit

import com.ixtatia.mbmobilesdk.di.component.MBMobileSDKComponent
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.CustomAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.LdssoAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.NatconAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.OneDoCAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.RegionalInformationRepository
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Entry point to the agreements of each subsystem and their stored copies; initialized by
 * MBMobileSDK.setup.
 */
object MBLegalKit {

    /**
     * One store serves all four cached reads, which differ only in the class they pass to read.
     */
    private lateinit var agreementsLocalDataSource: AgreementsLocalDataSource
    /**
     * Each repository field is assigned only in init and exposed unchanged by its getter.
     */
    private lateinit var soeAgreementsRepository: SoeAgreementsRepository
    private lateinit var toasAgreementsRepository: ToasAgreementsRepository
    private lateinit var natconAgreementsRepository: NatconAgreementsRepository
    private lateinit var ldssoAgreementsRepository: LdssoAgreementsRepository
    private lateinit var customAgreementsRepository: CustomAgreementsRepository
    private lateinit var oneDoCAgreementsRepository: OneDoCAgreementsRepository
    private lateinit var regionalInformationRepository: RegionalInformationRepository

    /**
     * SupervisorJob keeps one failed deletion from cancelling the scope, so later clearLocalCache
     * calls still launch. Dispatchers.IO moves the deletion off the caller's thread. The scope is
     * never cancelled here.
     */
    private val cacheScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * A second call replaces every field with the instances from the new component.
     */
    internal fun init(mbMobileSDKComponent: MBMobileSDKComponent) {
        agreementsLocalDataSource = mbMobileSDKComponent.getAgreementsLocalDataSource()
        soeAgreementsRepository = mbMobileSDKComponent.getSoeAgreementsRepository()
        toasAgreementsRepository = mbMobileSDKComponent.getToasAgreementsRepository()
        natconAgreementsRepository = mbMobileSDKComponent.getNatconAgreementsRepository()
        ldssoAgreementsRepository = mbMobileSDKComponent.getLdssoAgreementsRepository()
        customAgreementsRepository = mbMobileSDKComponent.getCustomAgreementsRepository()
        oneDoCAgreementsRepository = mbMobileSDKComponent.getOneDoCAgreementsRepository()
        // The fields are set in order, so if a component getter throws, every field after it stays
        // uninitialized.
        regionalInformationRepository = mbMobileSDKComponent.getRegionalInformationRepository()
    }

    /**
     * Like the other getters, this throws UninitializedPropertyAccessException if called before
     * init.
     */
    fun soeAgreementsRepository(): SoeAgreementsRepository = soeAgreementsRepository

    fun toasAgreementsRepository(): ToasAgreementsRepository = toasAgreementsRepository

    fun natconAgreementsRepository(): NatconAgreementsRepository = natconAgreementsRepository

    fun ldssoAgreementsRepository(): LdssoAgreementsRepository = ldssoAgreementsRepository

    fun customAgreementsRepository(): CustomAgreementsRepository = customAgreementsRepository

    fun oneDoCAgreementsRepository(): OneDoCAgreementsRepository = oneDoCAgreementsRepository

    fun regionalInformationRepository(): RegionalInformationRepository = regionalInformationRepository

    /** The stored SOE documents for [locale] and [countryCode]; null when none are stored. */
    suspend fun cachedSoeAgreements(locale: String, countryCode: String): UserAgreements<SoeUserAgreement>? =
        agreementsLocalDataSource.read(locale, countryCode, SoeUserAgreement::class.java)

    /**
     * Uses the same lookup as cachedSoeAgreements, keyed by ToasUserAgreement.
     */
    suspend fun cachedToasAgreements(locale: String, countryCode: String): UserAgreements<ToasUserAgreement>? =
        agreementsLocalDataSource.read(locale, countryCode, ToasUserAgreement::class.java)

    /**
     * Uses the same lookup, keyed by CustomUserAgreement.
     */
    suspend fun cachedCustomAgreements(locale: String, countryCode: String): UserAgreements<CustomUserAgreement>? =
        agreementsLocalDataSource.read(locale, countryCode, CustomUserAgreement::class.java)

    /**
     * Uses the same lookup, keyed by LdssoUserAgreement.
     */
    suspend fun cachedLdssoAgreements(locale: String, countryCode: String): UserAgreements<LdssoUserAgreement>? =
        agreementsLocalDataSource.read(locale, countryCode, LdssoUserAgreement::class.java)

    /** Deletes the stored documents; returns before they are gone. */
    fun clearLocalCache() {
        // The deletion is launched but not awaited, so a cached read made right after this call
        // can still find the old documents.
        cacheScope.launch { agreementsLocalDataSource.deleteAll() }
    }
}

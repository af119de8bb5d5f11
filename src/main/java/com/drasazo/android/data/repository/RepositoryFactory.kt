/*
 * Hands out the SDK's repositories, all aimed at one base URI. Each property getter builds a new
 * implementation on every read, so a caller that wants one instance must keep it. Only the
 * reporting header repository is a single shared object. Java-facing getter functions sit beside
 * the properties, with JVM names set so they do not clash with the properties' own getters.
 */
package com.drasazo.android.data.repository

import android.content.Context
import com.drasazo.android.data.repository.impl.BinLookupRepositoryImpl
import com.drasazo.android.data.repository.impl.AssetRepositoryImpl
import com.drasazo.android.data.repository.impl.CiamRepositoryImpl
import com.drasazo.android.data.repository.impl.IntegrationRepositoryImpl
import com.drasazo.android.data.repository.impl.PayPalBaRepositoryImpl
import com.drasazo.android.data.repository.impl.PayPalRepositoryImpl
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.data.repository.impl.SepaRepositoryImpl
import com.drasazo.android.data.repository.impl.SharedPreferencesTranslationStorage
import com.drasazo.android.data.repository.impl.TransactionStatusRepositoryImpl
import com.drasazo.android.data.repository.impl.TranslationRepositoryImpl

/** Builds the repositories of the SDK's flows on the payment service at [baseUri]. */
internal class RepositoryFactory(private val baseUri: String) {

    val assetRepository: InternalAssetRepository get() = AssetRepositoryImpl(baseUri)
    val integrationRepository: IntegrationRepository get() = IntegrationRepositoryImpl(baseUri)
    val transactionStatusRepository: TransactionStatusRepository get() = TransactionStatusRepositoryImpl(baseUri)
    val payPalRepository: PayPalRepository get() = PayPalRepositoryImpl(baseUri)
    val payPalBaRepository: PayPalBaRepository get() = PayPalBaRepositoryImpl(baseUri)
    val sepaRepository: SepaRepository get() = SepaRepositoryImpl(baseUri)
    /**
     * Returns the shared object, so a flow set through any reader is seen by every request.
     */
    val reportingHeaderRepository: ReportingHeaderRepository get() = ReportingHeaderRepositoryImpl

    /**
     * Renaming the property's JVM getter leaves the name getCiamRepository free for the function
     * below.
     */
    @get:JvmName("ciamRepositoryValue")
    val ciamRepository: CiamRepository get() = CiamRepositoryImpl(baseUri)

    fun getCiamRepository(): CiamRepository = ciamRepository

    /**
     * The property already compiles to getSepaRepository, so this function takes another JVM name;
     * the same holds for the asset and integration functions.
     */
    @JvmName("sepaRepositoryOf")
    fun getSepaRepository(): SepaRepository = sepaRepository

    @JvmName("assetRepositoryOf")
    fun getAssetRepository(): InternalAssetRepository = assetRepository

    /** Card brands by card number prefix, from the card tokenizing service this factory is made for. */
    val cardBrandRepository: BinLookupRepository get() = BinLookupRepositoryImpl(baseUri)

    @JvmName("integrationRepositoryOf")
    fun getIntegrationRepository(): IntegrationRepository = integrationRepository

    /** Translations are kept on the device between sessions. */
    fun getTranslationRepository(context: Context): TranslationRepository =
        TranslationRepositoryImpl(baseUri, SharedPreferencesTranslationStorage(context))
}

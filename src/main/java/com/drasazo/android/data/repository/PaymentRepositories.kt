package com.drasazo.android.data.repository

import com.drasazo.android.controllers.sepa.TransactionType
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.CreatePayPalBaTransactionBody
import com.drasazo.android.data.model.Creditor
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PayPalBaTransaction
import com.drasazo.android.data.model.PayPalTransactionStatus
import com.drasazo.android.data.model.Response
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/** Creates billing agreement transactions and reads their state. */
internal interface PayPalBaRepository {
    suspend fun createTransaction(
        token: String,
        serviceId: String,
        merchantId: String,
        params: CreatePayPalBaTransactionBody,
    ): Response<PayPalBaTransaction, MpayError>

    suspend fun getTransactionStatus(
        token: String,
        transactionId: String,
        serviceId: String,
        merchantId: String,
    ): Response<PayPalBaTransaction, MpayError>
}

/** Executes a PayPal payment the user approved and follows it to its end. */
internal interface PayPalRepository {
    suspend fun executePendingTransaction(
        transactionId: String,
        token: String,
        serviceId: String?,
        merchantId: String?,
    ): Response<PayPalTransactionStatus, MpayError>

    fun getExecutedTransactionStatus(
        transactionId: String,
        token: String,
        serviceId: String?,
        merchantId: String?,
    ): Flow<Response<PayPalTransactionStatus, MpayError>>
}

/** SEPA mandates: the merchant's creditor, new mandates and their details. */
interface SepaRepository {
    suspend fun getCreditor(
        token: String,
        serviceId: String,
        merchantId: String,
    ): Response<Creditor, MpayError>

    suspend fun createMandate(
        token: String,
        serviceId: String,
        merchantId: String,
        iban: String,
        accountHolder: String,
        signatureDate: Long?,
        signatureLocation: String,
        mandateType: TransactionType,
    ): Response<Asset.SepaMandate, MpayError>

    suspend fun getMandate(
        token: String,
        serviceId: String,
        merchantId: String,
        id: String,
    ): Response<Asset.SepaMandate, MpayError>
}

/** The texts of the SDK's screens per locale, as a JSON of the service's translation keys. */
interface TranslationRepository {
    suspend fun getTranslations(
        token: String,
        serviceId: String?,
        merchantId: String?,
        locale: Locale,
    ): Response<String, MpayError>
}

/** Keeps the fetched translations per locale with the time they were last modified. */
internal interface TranslationStorage {
    fun getTranslations(): Map<Locale, Pair<String, Long>>
    fun saveTranslations(translations: Map<Locale, Pair<String, Long>>)
}

/**
 * The payment service's API version for the requested asset types: only credit cards are served
 * by the first version, the other stored types need the second.
 */
enum class XApiVersion {
    V1,
    V2,
}

fun Set<AssetType.Stored>.xApiVersion(): XApiVersion =
    if (all { it == AssetType.CreditCard }) XApiVersion.V1 else XApiVersion.V2

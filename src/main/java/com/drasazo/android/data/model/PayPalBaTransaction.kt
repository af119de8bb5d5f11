package com.drasazo.android.data.model

/** The pages of a pending transaction: where to send the user and where the service returns. */
data class TransactionData(
    val redirectUrl: String?,
    val returnUrl: String?,
)

/** A transaction that creates a PayPal billing agreement. */
data class PayPalBaTransaction(
    val id: String,
    val merchantId: String?,
    val paymentMethod: String?,
    val amount: Long?,
    val currency: String?,
    val createdAt: Long?,
    val status: TransactionStatus,
    val shopperBankStatementReference: String?,
    val merchantReference: String?,
    val acquirer: String?,
    val asset: String?,
    val transactionData: TransactionData,
    val type: String?,
    val provider: String?,
)

/** What the integrator sets on a billing agreement transaction; blank values are not sent. */
data class CreatePayPalBaTransactionBody(
    val currency: String? = null,
    val merchantReference: String? = null,
    val shopperBankStatementReference: String? = null,
    val description: String? = null,
)

/** Converts a sign-in token into a payment service token for a service and merchant. */
data class ConvertCiamRequestBody(
    val serviceId: String?,
    val merchantId: String?,
)

/** The brands a card number may be charged under: a local one and the scheme's. */
data class LocalCardBrand(
    val localBrand: CardBrand?,
    val scheme: CardBrand?,
)

/** The single error the tokenization service answers with. */
data class TokenizationErrorWrapper(
    val message: String?,
    val traceId: String?,
    val code: String?,
)

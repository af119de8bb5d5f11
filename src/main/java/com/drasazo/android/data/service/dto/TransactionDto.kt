package com.drasazo.android.data.service.dto

import com.drasazo.android.data.model.TransactionStatus
import com.google.gson.annotations.SerializedName

/** The pages a pending transaction still needs. */
internal data class ForwardUrlDto(
    @SerializedName("redirectUrl") val redirectUrl: String? = null,
    @SerializedName("returnUrl") val returnUrl: String? = null,
    @SerializedName("threeDSFingerprint") val threeDSFingerprint: String? = null,
    @SerializedName("threeDSChallenge") val threeDSChallenge: String? = null,
)

/** A transaction as the payment service reports it. */
internal data class TransactionStatusDto(
    @SerializedName("id") val id: String,
    @SerializedName("merchantId") val merchantId: String? = null,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("amount") val amount: Long? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("shopperBankStatementReference") val shopperBankStatementReference: String? = null,
    @SerializedName("merchantReference") val merchantReference: String? = null,
    @SerializedName("acquirer") val acquirer: String? = null,
    @SerializedName("asset") val asset: String? = null,
    @SerializedName("forwardUrl") val forwardUrl: ForwardUrlDto = ForwardUrlDto(),
    @SerializedName("type") val type: String? = null,
    @SerializedName("provider") val provider: String? = null,
)

/** A PayPal billing agreement transaction. */
internal data class PayPalBaTransactionDto(
    @SerializedName("id") val id: String,
    @SerializedName("merchantId") val merchantId: String? = null,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("amount") val amount: Long? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("status") val status: TransactionStatus = TransactionStatus.PENDING,
    @SerializedName("shopperBankStatementReference") val shopperBankStatementReference: String? = null,
    @SerializedName("merchantReference") val merchantReference: String? = null,
    @SerializedName("acquirer") val acquirer: String? = null,
    @SerializedName("asset") val asset: String? = null,
    @SerializedName("forwardUrl") val transactionData: ForwardUrlDto = ForwardUrlDto(),
    @SerializedName("type") val type: String? = null,
    @SerializedName("provider") val provider: String? = null,
)

internal data class CreatePayPalBaTransactionBodyDto(
    @SerializedName("currency") val currency: String?,
    @SerializedName("merchantReference") val merchantReference: String?,
    @SerializedName("shopperBankStatementReference") val shopperBankStatementReference: String?,
    @SerializedName("description") val description: String?,
)

/** The 3-D Secure status of the older transaction API. */
internal data class LegacyThreeDSTransactionStatusDto(
    @SerializedName("status") val status: TransactionStatus,
    @SerializedName("threeDS2FingerprintToken") val threeDS2FingerprintToken: String? = null,
    @SerializedName("threeDS2ChallengeToken") val threeDS2ChallengeToken: String? = null,
    @SerializedName("redirectUrl") val redirectUrl: String? = null,
)

internal data class ConvertCiamRequestBodyDto(
    @SerializedName("serviceId") val serviceId: String?,
    @SerializedName("merchantId") val merchantId: String?,
)

internal data class TokenDto(
    @SerializedName("value") val value: String,
)

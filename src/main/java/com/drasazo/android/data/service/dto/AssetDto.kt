package com.drasazo.android.data.service.dto

import com.google.gson.annotations.SerializedName

/** A stored asset as the payment service sends it; data, sepaData or payPalBillingData tell its kind. */
internal data class AssetDto(
    @SerializedName("id") val id: String,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("recurring") val recurring: Boolean? = null,
    @SerializedName("consentGiven") val consentGiven: Boolean? = null,
    @SerializedName("invalid") val invalid: Boolean? = null,
    @SerializedName("isDefault") val isDefault: Boolean = false,
    @SerializedName("data") val data: CreditCardDataDto? = null,
    @SerializedName("sepaData") val sepaData: SepaDataDto? = null,
    @SerializedName("payPalBillingData") val payPalBillingData: PayPalBillingDataDto? = null,
)

internal data class CreditCardDataDto(
    @SerializedName("verified") val verified: Boolean? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("firstDigits") val firstDigits: String? = null,
    @SerializedName("lastDigits") val lastDigits: String? = null,
    @SerializedName("expiryMonth") val expiryMonth: Int? = null,
    @SerializedName("expiryYear") val expiryYear: Int? = null,
    @SerializedName("holder") val holder: String? = null,
    @SerializedName("expired") val expired: Boolean? = null,
    @SerializedName("qualified") val qualified: Boolean? = null,
    @SerializedName("issuingCountryCode") val issuingCountryCode: String? = null,
    @SerializedName("useLocalBrand") val useLocalBrand: Boolean? = null,
)

internal data class SepaDataDto(
    @SerializedName("iban") val iban: String? = null,
    @SerializedName("merchantId") val merchantId: String? = null,
    @SerializedName("accountHolder") val accountHolder: String? = null,
    @SerializedName("sepaMandateReference") val sepaMandateReference: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("dateUpdated") val dateUpdated: Int? = null,
    @SerializedName("mandateUrl") val mandateUrl: String? = null,
    @SerializedName("creditor") val creditor: CreditorDto? = null,
)

internal data class CreditorDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("streetName") val streetName: String? = null,
    @SerializedName("streetNumber") val streetNumber: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country") val country: String? = null,
)

internal data class PayPalBillingDataDto(
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("billingAgreementId") val billingAgreementId: String? = null,
    @SerializedName("billingAgreementToken") val billingAgreementToken: String? = null,
    @SerializedName("customerAccountId") val customerAccountId: String? = null,
    @SerializedName("ownerMerchantId") val ownerMerchantId: String? = null,
)

/** The user's stored assets; the default one is sent apart from the others. */
internal data class AssetListDto(
    @SerializedName("defaultAsset") val defaultAsset: AssetDto? = null,
    @SerializedName("assets") val assets: List<AssetDto>? = null,
)

/** The asset type names of the assetTypes query and the type of a deletion. */
internal enum class AssetTypeDto(val identifier: String) {
    CREDIT_CARD("creditcard"),
    PAY_PAL_BILLING_AGREEMENT("paypalba"),
    SEPA_MANDATE("sepa"),
}

/** A card scheme by the raw name the service uses; unknown names map to Unknown. */
internal enum class CardBrandDto(val rawValue: String) {
    Visa("visa"),
    Mastercard("mastercard"),
    Maestro("maestro"),
    JCB("jcb"),
    AmericanExpress("amex"),
    DinersClub("diners"),
    KoreanLocal("koreanlocal"),
    CarteBancaire("cartebancaire"),
    Mir("mir"),
    VisaDankort("visadankort"),
    UnionPay("unionpay"),
    Discover("discover"),
    Unknown("unknown");

    companion object {
        fun of(rawValue: String): CardBrandDto =
            entries.firstOrNull { it.rawValue.equals(rawValue, ignoreCase = true) } ?: Unknown
    }
}

/** The local brand and the scheme of a card number's first digits. */
internal data class LocalCardBrandDto(
    @SerializedName("localBrand") val localBrand: String? = null,
    @SerializedName("scheme") val scheme: String? = null,
)

/** Starts adding a card: the encrypted card, the init token and the user's consent. */
internal data class AssetIntentRequestDto(
    @SerializedName("cseToken") val cseToken: String,
    @SerializedName("initToken") val initToken: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("consentGiven") val consentGiven: Boolean,
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("deviceInformation") val deviceInformation: String?,
)

internal data class AssetIntentDto(
    @SerializedName("assetId") val assetId: String,
    @SerializedName("transactionId") val transactionId: String? = null,
)

internal data class ConfirmAssetRequestDto(
    @SerializedName("intentId") val intentId: String,
)

internal data class CreateSepaMandateBodyDto(
    @SerializedName("iban") val iban: String,
    @SerializedName("name") val name: String,
    @SerializedName("signedAt") val signedAt: Long?,
    @SerializedName("signedLocation") val signedLocation: String,
    @SerializedName("signedType") val signedType: String,
)

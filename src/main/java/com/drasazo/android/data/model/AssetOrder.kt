package com.drasazo.android.data.model

/**
 * The order asset types are listed in. A PayPal account and a PayPal billing agreement share one
 * place.
 */
internal enum class AssetOrder {
    CREDIT_CARD,
    PAYPAL,
    SEPA_MANDATE,
    GOOGLE_PAY,
    APPLE_PAY,
    IDEAL,
    BANCONTACT;

    companion object {
        fun of(type: AssetType): AssetOrder = when (type) {
            AssetType.CreditCard -> CREDIT_CARD
            AssetType.PayPal, AssetType.PayPalBillingAgreement -> PAYPAL
            AssetType.SepaMandate -> SEPA_MANDATE
            AssetType.GooglePay -> GOOGLE_PAY
            AssetType.ApplePay -> APPLE_PAY
            AssetType.IDeal -> IDEAL
            AssetType.Bancontact -> BANCONTACT
        }
    }
}

package com.ixtatia.payment.berthapaysdk.payment.models

/** The kind of a stored payment asset, as the storage keeps the user's preferred one. */
enum class PaymentAssetType {
    CREDIT_CARD,
    SEPA,
    CORP_FLEET,
}

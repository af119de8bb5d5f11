package com.ixtatia.sdk.ecommerce.models.product.availability

/**
 * Why a variant can't be bought.
 */
enum class NotPurchasableReason {
    CONFLICTING_SUBSCRIPTION,
    OTHER
}

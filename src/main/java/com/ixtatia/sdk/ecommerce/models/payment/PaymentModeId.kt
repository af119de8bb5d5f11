package com.ixtatia.sdk.ecommerce.models.payment

/**
 * The payment modes the shop knows (their JSON names in PaymentModeIdAdapter).
 */
enum class PaymentModeId {
    CARD,
    PAYPAL,
    IDEAL,
    BANCONTACT
}

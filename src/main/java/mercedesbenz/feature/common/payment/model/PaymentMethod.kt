package mercedesbenz.feature.common.payment.model

/**
 * The ways to pay that the payment provider offers.
 */
enum class PaymentMethod {
    CREDIT_CARD,
    PAYPAL,
    SEPA_MANDATE,
    GOOGLE_PAY,
    APPLE_PAY,
    IDEAL,
    BAN_CONTACT
}

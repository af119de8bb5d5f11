package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

/**
 * The reasons the cancellation survey offers, in the order it lists them, each with its text key
 * and the name that tracking sends.
 */
enum class CancellationReason(val textKey: String, val trackingName: String) {
    TOO_EXPENSIVE("subscriptionCancellation_survey_priceTooHigh_text", "price_too_high"),
    NOT_LIKED("subscriptionCancellation_survey_productNotLiked_text", "product_not_liked"),
    NOT_USED("subscriptionCancellation_survey_notUsed_text", "not_used"),
    TECHNICAL_PROBLEMS("subscriptionCancellation_survey_technicalProblems_text", "technical_problems"),
    BILLING_PROBLEMS("subscriptionCancellation_survey_billingProblems_text", "billing_problems"),
    NO_LONGER_OWNER("subscriptionCancellation_survey_noLongerOwner_text", "no_longer_owner"),
    OTHER_REASONS("subscriptionCancellation_survey_otherReasons_text", "other_reasons")
}

package mercedesbenz.feature.common.subscriptioncancellation.model

/**
 * The step that ends the user's subscriptions: rejecting the terms of use, removing a vehicle or
 * deleting the account.
 */
enum class SubscriptionCancellationType {
    TERMS_OF_USE,
    REMOVE_VEHICLE_ASSIGNMENT,
    DELETE_ACCOUNT
}

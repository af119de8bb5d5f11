package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem

/**
 * The add-on subscription that [subscription] names (its active add-on's subscription id) in this list; null
 * without a list, without a subscription or add-on, or when the add-on is not in the list.
 */
internal fun List<SubscriptionsResponseItem>?.getAddOnSubscription(
    subscription: SubscriptionsResponseItem?
): SubscriptionsResponseItem? {
    val addOnId = subscription?.addOnActiveSubscription?.subscriptionId ?: return null
    return this?.firstOrNull { it.id == addOnId }
}

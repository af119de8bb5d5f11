/*
 * Declares the tracking events of the subscriptions pages as suspending calls, and every parameter
 * is nullable, so an implementation has to accept missing links, items, brands or reasons.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking.subscriptions

import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.CancellationReason

/**
 * Tracks the user's subscriptions pages: navigation, cancellation and its reason, payment changes.
 */
internal interface SubscriptionsTrackingProvider {
    suspend fun trackPageNavigation(ecomTrackingLink: TrackingLink?)

    suspend fun trackStartCancellation(subscriptionsResponseItem: SubscriptionsResponseItem?)

    /**
     * Carries a second item for the add-on beside the main subscription and the chosen reason, and
     * any of the three may be null.
     */
    suspend fun trackCancelReason(
        subscriptionsResponseItem: SubscriptionsResponseItem?,
        addOnSubscriptionsResponseItem: SubscriptionsResponseItem?,
        reason: CancellationReason?
    )

    suspend fun trackPaymentMethodChanged(brand: String?)

    suspend fun trackNavigationToDetails()

    suspend fun trackPaymentSelection()
}

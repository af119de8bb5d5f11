/*
 * Builds analytics payloads for the subscription overview, detail and payment screens and sends
 * each through the inherited trackEvent. Every payload starts from TrackingData with the Baumuster
 * id added, followed by the screen and the fields for that event. The two navigation helpers
 * delegate to trackPageNavigation with fixed links. Cancellation-reason tracking fans out to a
 * private overload, once per subscription item. Start of cancellation, cancellation reason and
 * payment-method change send nothing when their key argument is null.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking.subscriptions

import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.EcomTrackingEvent
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.EcomTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingData
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingScreen
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.network.services.tracking.TrackingService
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.CancellationReason

/**
 * Component to provide logic to track all subscriptions in the subscriptions section.
 */

internal class EcomSubscriptionsTrackingProvider(
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    private val vehicleInfoProvider: VehicleInfoProvider,
    trackingService: TrackingService,
    userDataProvider: UserDataProvider
) : EcomTrackingProvider(trackingService, userDataProvider, vehicleInfoProvider), SubscriptionsTrackingProvider,
    IsolatedKoinComponent {

    /**
     * Every link is sent as SUBSCRIPTION_NAVIGATION, so only the link name tells the manage button
     * apart from the payment edit. A null link is passed through unchanged.
     */
    override suspend fun trackPageNavigation(ecomTrackingLink: TrackingLink?) {
        val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
            .addBaumusterId()
            .addScreen(TrackingScreen.SUBSCRIPTION_OVERVIEW)
            .addLinkName(ecomTrackingLink)
        trackEvent(EcomTrackingEvent.SUBSCRIPTION_NAVIGATION, data)
    }

    /** The overview's way to a subscription's details (its manage button). */
    override suspend fun trackNavigationToDetails() {
        trackPageNavigation(TrackingLink.MANAGE_SUBSCRIPTION)
    }

    /** The overview's change of a subscription's payment method (the asset picker opens). */
    override suspend fun trackPaymentSelection() {
        trackPageNavigation(TrackingLink.EDIT_PAYMENT)
    }

    /**
     * A null item sends no event. Otherwise the detail screen, service name and service id come
     * from the item.
     */
    override suspend fun trackStartCancellation(subscriptionsResponseItem: SubscriptionsResponseItem?) {
        subscriptionsResponseItem?.let {
            val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
                .addBaumusterId()
                .addScreen(TrackingScreen.SUBSCRIPTION_DETAIL)
                .addServiceName(it)
                .addServiceId(it)

            trackEvent(EcomTrackingEvent.SUBSCRIPTION_CANCEL, data)
        }
    }

    override suspend fun trackCancelReason(
        subscriptionsResponseItem: SubscriptionsResponseItem?,
        addOnSubscriptionsResponseItem: SubscriptionsResponseItem?,
        reason: CancellationReason?
    ) {
        // Without a reason nothing is sent, even when subscription items are present.
        reason ?: return
        // Each non-null item gets its own CANCEL_PURPOSE event with the same reason. With both a
        // main and an add-on item, two events are sent; with only the add-on, one is sent.
        subscriptionsResponseItem?.let {
            trackCancelReason(it, reason)
        }
        addOnSubscriptionsResponseItem?.let {
            trackCancelReason(it, reason)
        }
    }

    /**
     * A null brand sends nothing. The checkbox value in this event is always false.
     */
    override suspend fun trackPaymentMethodChanged(brand: String?) {
        brand?.let {
            val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
                .addBaumusterId()
                .addScreen(TrackingScreen.SUBSCRIPTION_PAYMENT)
                .addCheckboxValueFalse()
                .addBrand(it)
            trackEvent(EcomTrackingEvent.CHANGE_PAYMENT, data)
        }
    }

    /**
     * Both the main and the add-on item go through here, so their events differ only in service
     * name and id.
     */
    private suspend fun trackCancelReason(item: SubscriptionsResponseItem?, reason: CancellationReason?) {
        val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
            .addBaumusterId()
            .addScreen(TrackingScreen.SUBSCRIPTION_DETAIL)
            .addServiceName(item)
            .addServiceId(item)
            .addPurpose(reason)
        trackEvent(EcomTrackingEvent.CANCEL_PURPOSE, data)
    }
}

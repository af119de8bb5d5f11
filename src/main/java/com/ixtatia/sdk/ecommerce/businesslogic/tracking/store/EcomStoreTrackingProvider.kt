/*
 * Builds analytics payloads for actions on the store tab's home screen and sends each one through
 * the inherited trackEvent under a matching event type. Each method starts a fresh TrackingData
 * from the Firebase analytics provider and the vehicle info provider. It chains builder calls that
 * add the UUID, the module identifier and the HOME screen, then adds fields specific to that
 * event. No state is kept between calls. Selecting an available item also builds a TrackingItem
 * from the product container and its matching variant, then attaches it to the event data.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking.store

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.EcomTrackingEvent
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.EcomTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingData
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingItem
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingScreen
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.tracking.TrackingService
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatusUiState

/**
 * Component to provide logic to track stuff displayed in the store tab.
 */

internal class EcomStoreTrackingProvider(
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    private val vehicleInfoProvider: VehicleInfoProvider,
    trackingService: TrackingService,
    userDataProvider: UserDataProvider
) : EcomTrackingProvider(trackingService, userDataProvider, vehicleInfoProvider), StoreTrackingProvider,
    IsolatedKoinComponent {

    /**
     * The tab link may be null and is passed to addLinkName unchanged, so the builder decides how
     * a missing link appears.
     */
    override suspend fun trackFilterChanged(tab: TrackingLink?) {
        val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
            .addUUID()
            .addModuleIdentifier()
            .addLinkName(tab)
            .addScreen(TrackingScreen.HOME)

        trackEvent(EcomTrackingEvent.TAB_FILTER, data)
    }

    /**
     * One failure object fills both the link name and the error fields, and a null failure is
     * passed to both unchanged.
     */
    override suspend fun trackError(ecomClientFailure: EcomClientFailure?) {
        val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
            .addUUID()
            .addModuleIdentifier()
            .addScreen(TrackingScreen.HOME)
            .addLinkName(ecomClientFailure)
            .addError(ecomClientFailure)
        trackEvent(EcomTrackingEvent.STORE_TAB_ERROR, data)
    }

    override suspend fun trackNothingPurchased() {
        val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
            .addUUID()
            .addModuleIdentifier()
            .addScreen(TrackingScreen.HOME)
        // The link name comes from the event constant itself rather than from a TrackingLink, so
        // the event and its link name share one value.
        trackEvent(EcomTrackingEvent.NOTHING_PURCHASED, data.addLinkName(EcomTrackingEvent.NOTHING_PURCHASED))
    }

    override suspend fun trackAvailableItemSelected(productContainer: ProductContainer) {
        // The variant code is read from the product's price, so a product without a price gives a
        // null code here.
        val variantCode = productContainer.productDataItem.priceOrNull?.productPrice?.variantCode
        // This picks the variant whose code equals the priced variant code. If variants is null or
        // no code matches, the method returns and nothing is tracked. For example, variants A and
        // B with a price on B select B.
        val trackingVariant = productContainer.productDataItem.product.variants
            ?.firstOrNull { variant -> variant.code == variantCode } ?: return
        // Item fields come from the container and the matched variant, and category 4 also reads
        // the container to mark the item as available.
        val trackingItem = TrackingItem(productContainer, trackingVariant)
            .addItemID()
            .addItemName()
            .addItemCategory()
            .addItemCategory2()
            .addItemCategory3()
            .addItemCategory4Available(productContainer)
            .addItemPrice()
        // The currency is taken from the product container, and the finished item is attached as
        // the event's item.
        val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
            .addUUID()
            .addModuleIdentifier()
            .addCurrency(productContainer)
            .addScreen(TrackingScreen.HOME)
            .addItem(trackingItem)

        trackEvent(EcomTrackingEvent.SELECT_AVAILABLE, data)
    }

    override suspend fun trackPurchasedItemSelected(
        product: Product?,
        productStatusUiState: ProductStatusUiState?
    ) {
        // A null product sends no event, because the service id and name are built from it.
        if (product == null) return
        // The product status UI state supplies the category, and the link name is always
        // SELECT_PURCHASED.
        val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
            .addUUID()
            .addModuleIdentifier()
            .addScreen(TrackingScreen.HOME)
            .addServiceId(product)
            .addServiceName(product)
            .addCategory(productStatusUiState)
            .addLinkName(TrackingLink.SELECT_PURCHASED)

        trackEvent(EcomTrackingEvent.SELECT_PURCHASED, data)
    }

    override suspend fun trackAllPurchased() {
        val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
            .addUUID()
            .addModuleIdentifier()
            .addScreen(TrackingScreen.HOME)
        // This follows the same pattern as trackNothingPurchased: the event constant ALL_PURCHASED
        // also serves as the link name.
        trackEvent(EcomTrackingEvent.ALL_PURCHASED, data.addLinkName(EcomTrackingEvent.ALL_PURCHASED))
    }

    /**
     * The teaser id, which may be null, becomes the link name, and the event type is TEASER for
     * every teaser.
     */
    override suspend fun trackTeaserClicked(teaserId: String?) {
        val data = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
            .addUUID()
            .addModuleIdentifier()
            .addLinkName(teaserId)
            .addScreen(TrackingScreen.HOME)

        trackEvent(EcomTrackingEvent.TEASER, data)
    }
}

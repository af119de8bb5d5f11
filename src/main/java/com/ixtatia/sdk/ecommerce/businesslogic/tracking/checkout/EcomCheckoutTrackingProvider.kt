/*
 * Sends the checkout flow's analytics events for page navigation, purchase and purchase outcome.
 * resolveProductData first turns checkout UI states into ProductTrackingData by matching them
 * against the products currently loaded in productsContainerProvider. trackPurchase later turns
 * that list into one TrackingItem per product. Each track method assembles a TrackingData chain of
 * common fields, such as UUID, vehicle code and module identifier, plus event-specific ones, then
 * hands it with an event type to the inherited trackEvent.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout

import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.products.getCreditValue
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.EcomTrackingEvent
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.EcomTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingData
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingItem
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.network.services.tracking.TrackingService
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductUiState

internal class EcomCheckoutTrackingProvider(
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    private val vehicleInfoProvider: VehicleInfoProvider,
    private val productsContainerProvider: ProductsContainerProvider,
    trackingService: TrackingService,
    userDataProvider: UserDataProvider
) : EcomTrackingProvider(
    trackingService = trackingService,
    userDataProvider = userDataProvider,
    vehicleInfoProvider = vehicleInfoProvider
),
    CheckoutTrackingProvider,
    IsolatedKoinComponent {
    override fun resolveProductData(
        productStates: List<CheckoutProductUiState>,
        upsellingData: List<PriceItem>?
    ): List<ProductTrackingData> {
        // When the container flow holds no loaded data this list is empty, so every state is
        // dropped and the result is empty.
        val productContainers = productsContainerProvider.productsContainerFlow.value?.dataOrNull.orEmpty()
        return productStates.mapNotNull { productState ->
            val productContainer = productContainers.firstOrNull { it.code == productState.productCode }
            val variant = productContainer?.productDataItem?.product?.variants
                ?.firstOrNull { it.code == productState.selectedVariantCode }
            // States whose product code or selected variant code has no match in the loaded
            // containers are skipped rather than raising an error. The credit is read from
            // upsellingData for the same product and variant pair.
            if (productContainer != null && variant != null) {
                val numericCreditValue = upsellingData.getCreditValue(productState.productCode, productState.selectedVariantCode)
                ProductTrackingData(
                    productContainer,
                    variant,
                    numericCreditValue
                )
            } else {
                null
            }
        }
    }

    override suspend fun trackPageNavigation(productCode: String?, link: TrackingLink?) {
        // No event is sent when no container state with loaded product data exists for the code,
        // for example before products have loaded.
        productsContainerProvider.containerStateForProduct(productCode.orEmpty())?.dataOrNull?.productDataItem?.product?.let { product ->
            val trackingData = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
                .addUUID()
                .addBaumusterId()
                .addModuleIdentifier()
                .addServiceName(product)
                .addServiceId(product)
                .addLinkName(link)
            trackEvent(EcomTrackingEvent.CHECKOUT_PAGE_NAVIGATION, trackingData)
        }
    }

    override suspend fun trackPurchase(
        productTrackingData: List<ProductTrackingData>,
        totalPriceWithTax: Double?,
        currencyIso: String?,
        paymentAssetSelection: PaymentAssetSelection?
    ) {
        // A purchase is tracked only with at least one item and a known total; an empty list or a
        // null total sends nothing. A null currency is passed on as an empty string.
        if (productTrackingData.isNotEmpty() && totalPriceWithTax != null) {
            val trackingData = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
                .addUUID()
                .addModuleIdentifier()
                .addValue(totalPriceWithTax)
                .addBaumusterId()
                .addPaymentType(paymentAssetSelection)
                .addCurrency(currencyIso.orEmpty())

            productTrackingData.forEach {
                // Each product becomes one item with ID, name, category, status, trial flag and
                // price, plus coupon and discount only when a credit was found.
                trackingData.addItem(
                    TrackingItem(it.productContainer, it.selectedVariant)
                        .addItemID()
                        .addItemName()
                        .addItemCategory()
                        .addItemCategory2()
                        .addItemCategory3()
                        .addItemPrice()
                        .addCredit(it.credit)
                )
            }

            trackEvent(EcomTrackingEvent.PURCHASE, trackingData)
        }
    }

    override suspend fun trackPurchaseStatus(success: Boolean) {
        // Sent on every call, with the success flag carried as the processing status.
        val trackingData = TrackingData(firebaseAnalyticsProvider, vehicleInfoProvider)
            .addUUID()
            .addBaumusterId()
            .addModuleIdentifier()
            .addProcessingStatus(success)
        trackEvent(EcomTrackingEvent.PURCHASE_STATUS, trackingData)
    }
}

/*
 * Collects the key/value pairs for one analytics event through chainable add methods, each
 * returning the same builder via apply. Values go into a private map, mostly as strings, and a
 * later add for the same key replaces the earlier value. Items are kept in a separate list and are
 * written under the items key only by createData, as a list of each item's data. Overloads of
 * addLinkName, addServiceId, addServiceName and addCurrency turn different inputs into the same
 * key.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking

import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.models.price.Price
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatusUiState
import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.CancellationReason

/**
 * Builder for tracking data.
 *
 * It implements tracking data creation.
 *
 * @property data Tracking data.
 * @property items A list of items as tracking data.
 * @property firebaseAnalyticsProvider Used to add entryEventUUID.
 * @property vehicleInfoProvider Used to add baumusterId.
 */
@Suppress("unused")
internal class TrackingData(
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider?,
    private val vehicleInfoProvider: VehicleInfoProvider
) {
    private val data = HashMap<String, Any>()
    /**
     * Public and mutable, so items can also be added directly; they are turned into maps only when
     * createData runs.
     */
    val items = ArrayList<TrackingItem>()

    fun addBaumusterId() = apply {
        data["vehicle_baumuster_id"] =
            TrackingHelper.getVehicleBaumusterId(vehicleInfoProvider = vehicleInfoProvider)
    }

    fun addBrand(brand: String) = apply {
        data["payment_method_name"] = brand
    }

    /**
     * Null or any other status leaves category unset; active and cancelled subscriptions both
     * count as subscription, and limited and running-out both count as limited.
     */
    fun addCategory(productStatusUiState: ProductStatusUiState?) = apply {
        when (productStatusUiState) {
            is ProductStatusUiState.ActiveSubscription,
            is ProductStatusUiState.CanceledSubscription -> {
                data["category"] = "subscription"
            }
            is ProductStatusUiState.Limited,
            is ProductStatusUiState.RunningOut -> {
                data["category"] = "limited"
            }
            is ProductStatusUiState.Unlimited -> {
                data["category"] = "unlimited"
            }
            else -> {}
        }
    }

    fun addCheckboxValueFalse() = apply {
        data["checkbox_value"] = "unchecked"
    }

    /**
     * Follows the product's optional price chain; a null at any step ends as an empty currency
     * string.
     */
    fun addCurrency(productContainer: ProductContainer) = apply {
        addCurrency(price = productContainer.productDataItem.priceOrNull?.productPrice?.price)
    }

    /**
     * Only HTTP failures set an error: a maintenance response gives maintenance_work, any other
     * HTTP failure content_cannot_load, and null or other failure types add nothing.
     */
    fun addError(ecomClientFailure: EcomClientFailure?) = apply {
        when (ecomClientFailure) {
            is EcomClientFailure.Http -> {
                if (ecomClientFailure.isInMaintenanceMode()) {
                    data["error"] = "maintenance_work"
                } else {
                    data["error"] = "content_cannot_load"
                }
            }
            else -> {}
        }
    }

    fun addItem(trackingItem: TrackingItem) = apply {
        items.add(trackingItem)
    }

    /**
     * Uses the same split as addError: maintenance gives no_action, other HTTP failures give
     * refresh, and null or non-HTTP failures leave link_name as it was.
     */
    fun addLinkName(ecomClientFailure: EcomClientFailure?) = apply {
        when (ecomClientFailure) {
            is EcomClientFailure.Http -> {
                when {
                    ecomClientFailure.isInMaintenanceMode() -> {
                        addLinkName("no_action")
                    }
                    else -> {
                        addLinkName("refresh")
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun addLinkName(link: TrackingLink?) = apply {
        addLinkName(link = link?.linkName)
    }

    /**
     * Only the two empty-store events set a link name; any other event leaves link_name as it was.
     */
    fun addLinkName(storeTabEmptyEvent: EcomTrackingEvent) = apply {
        when (storeTabEmptyEvent) {
            EcomTrackingEvent.NOTHING_PURCHASED -> {
                addLinkName("no_services_acquired")
            }
            EcomTrackingEvent.ALL_PURCHASED -> {
                addLinkName("all_digital_products_purchased")
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * The other addLinkName overloads pass their text here; a null link leaves any earlier
     * link_name untouched.
     */
    fun addLinkName(link: String?) = apply {
        link?.let { data["link_name"] = it }
    }

    /**
     * Example: index 2 with total 3 gives step_2 and total_steps "3"; a total of 1 or less gives
     * one_step. The index is written as given.
     */
    fun addLinkNameAndTotalSteps(index: Int, total: Int) = apply {
        data["link_name"] = if (total > 1) "step_$index" else "one_step"
        data["total_steps"] = total.toString()
    }

    fun addModuleIdentifier() = apply {
        data["module_identifier"] = "sdk"
    }

    fun addPaymentType(paymentAssetSelection: PaymentAssetSelection?) = apply {
        paymentAssetSelection?.let { data["payment_type"] = it.trackingName }
    }

    fun addProcessingStatus(success: Boolean) = apply {
        data["status"] = if (success) "successful" else "unsuccessful"
    }

    fun addPurpose(reason: CancellationReason?) = apply {
        reason?.let { data["purpose"] = it.trackingName }
    }

    fun addScreen(trackingScreen: TrackingScreen) = apply {
        data["screen"] = trackingScreen.trackingName
    }

    fun addServiceId(product: Product) = apply {
        data["service_id"] = product.code
    }

    /**
     * A null item still writes the key with an empty string, whereas addPaymentType and addPurpose
     * skip the key on null.
     */
    fun addServiceId(subscriptionsResponseItem: SubscriptionsResponseItem?) = apply {
        data["service_id"] = subscriptionsResponseItem?.productId ?: ""
    }

    fun addServiceName(product: Product) = apply {
        data["service_name"] = product.name.default
    }

    fun addServiceName(subscriptionsResponseItem: SubscriptionsResponseItem?) = apply {
        data["service_name"] = subscriptionsResponseItem?.productName ?: ""
    }

    /**
     * With no provider or a null UUID, toString on the nullable value stores the text "null"
     * rather than leaving the key out.
     */
    fun addUUID() = apply {
        data["uuid"] = firebaseAnalyticsProvider?.entryEventUUID.toString()
    }

    /**
     * Stored via Double.toString, so 9.99 becomes "9.99" and 10.0 becomes "10.0".
     */
    fun addValue(value: Double) = apply {
        data["value"] = value.toString()
    }

    /**
     * Items are written only when present, so an empty list adds no items key. The map itself is
     * returned, so later add calls change it and a second call overwrites items.
     */
    fun createData(): HashMap<String, Any> {
        if (items.isNotEmpty()) {
            data["items"] = items.map {
                it.getData()
            }
        }
        return data
    }

    /**
     * A missing price still writes the currency key, with an empty string.
     */
    fun addCurrency(price: Price?) = apply {
        addCurrency(currencyIso = price?.currencyIso ?: "")
    }

    fun addCurrency(currencyIso: String) = apply {
        data["currency"] = currencyIso
    }
}

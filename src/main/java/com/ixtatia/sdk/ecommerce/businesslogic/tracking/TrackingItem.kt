/*
 * Collects the per-item parameters of a purchase tracking event into a string-keyed map. An
 * instance is built from a product plus its chosen variant, price, availability and status.
 * Callers then chain add methods, each of which writes one or two keys and returns the same
 * instance, and getData hands over the accumulated map. Nothing is written until an add method
 * runs, so the map holds only the keys that were requested, and calling a method again overwrites
 * its earlier value.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.models.price.Price
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.Variant
import com.ixtatia.sdk.ecommerce.models.product.VariantItem
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus

import java.util.HashMap

/**
 * Container for describing an item (product) that is about to be purchased / checked out.
 *
 * @property product A product.
 * @property variant A variant of the product above.
 * @property variantPrice The price of the product having above variant.
 */
internal class TrackingItem(
    val product: Product,
    val variant: Variant?,
    val variantPrice: Price?,
    val productAvailability: ProductAvailability?,
    val productStatus: ProductStatus
) {
    constructor(
        productContainer: ProductContainer,
        variantItem: VariantItem
    ) : this(
        productContainer.productDataItem.product,
        (variantItem as? VariantItem.VariantData)?.variant,
        productContainer.productDataItem.priceForVariantCode(variantItem.code)?.price,
        productContainer.productDataItem.availabilityOrNull,
        productContainer.productDataItem.status,
    )

    constructor(
        productContainer: ProductContainer,
        variant: Variant
    ) : this(
        productContainer.productDataItem.product,
        variant,
        productContainer.productDataItem.priceForVariantCode(variant.code)?.price,
        productContainer.productDataItem.availabilityOrNull,
        productContainer.productDataItem.status,
    )

    constructor(
        productDataItem: ProductDataItem,
        variant: Variant
    ) : this(
        productDataItem.product,
        variant,
        productDataItem.priceForVariantCode(variant.code)?.price,
        productDataItem.availabilityOrNull,
        productDataItem.status
    )

    /**
     * Shared by all add methods and returned as-is by getData, so entries added after getData are
     * visible through the map it returned.
     */
    private val data: HashMap<String, Any> = HashMap()

    /**
     * Item identifying the credit associated with the purchase, if obtained for this product upselling container.
     *
     * @param credit
     */
    fun addCredit(credit: Double?): TrackingItem {
        // A null credit leaves both coupon and discount absent instead of writing placeholder
        // values.
        credit?.let {
            data["coupon"] = "apply_license"
            data["discount"] = it.toString()
        }
        return this
    }

    /**
     * Item category (type of product): the lowercase variant type, or "LEASING" without a variant
     *
     */
    fun addItemCategory(): TrackingItem {
        variant?.let {
            data["item_category"] = variant.type.name.lowercase()
        } ?: run {
            data["item_category"] = "LEASING"
        }
        return this
    }

    /**
     * Item category 2: "product status:
    1.  "activation_in_progress", "cancellation_in_progress", "acquired", "renewable", "trial_in_progress", "not_purchasable", "purchasable"

     */
    fun addItemCategory2(): TrackingItem {

        // Acquired or archived products get an ownership state. All other products are classified
        // only by whether their availability marks them purchasable, and missing availability
        // counts as not purchasable.
        if (productStatus.archived || productStatus.acquired) {
            // Archived forces isActive to true, so an archived product never reports
            // activation_in_progress.
            val isActive = productStatus.isActive() || productStatus.archived
            val renewable = productStatus.isRunningOut
            val maySuspend = productStatus.cancellationInProgress == true
            val isTrial = productStatus.trialInProgress == true

            // The first matching case wins. An active product that is both running out and being
            // cancelled reports renewable, and one being cancelled during a trial reports
            // cancellation_in_progress.
            data["item_category2"] = when {
                !isActive -> "activation_in_progress"
                renewable -> "renewable"
                maySuspend -> "cancellation_in_progress"
                isTrial -> "trial_in_progress"
                else -> "acquired"
            }
        } else {
            data["item_category2"] = if (productAvailability?.purchasable == true) "purchasable" else "not_purchasable"
        }
        return this
    }

    /**
     * Item category 3: Trial available - "1" / "0"
     *
     */
    fun addItemCategory3(): TrackingItem {
        // Without availability data the value is "0"; otherwise it is "1" only when the
        // availability reports a free trial for this item's variant code.
        data["item_category3"] = productAvailability?.let { availability ->
            if (availability.hasVariantFreeTrial(variant?.code.orEmpty())) "1" else "0"
        } ?: run { "0" }
        return this
    }

    /**
     * Item category 4: ["extension_available_basic_purchased", "extension_purchased_basic_available", "extension_and_basic_available"]
     */
    fun addItemCategory4Available(productContainer: ProductContainer): TrackingItem {
        val defaultValue = "extension_and_basic_available"
        // Addon items report on their base product and base items report on their addon, using the
        // default value when that other product is not acquired. Default containers leave
        // item_category4 unset.
        when (productContainer) {
            is ProductContainer.AddonProduct -> {
                data["item_category4"] = if (productContainer.baseProductData.status.acquired) {
                    "extension_available_basic_purchased"
                } else {
                    defaultValue
                }
            }
            is ProductContainer.BaseProduct -> {
                data["item_category4"] = if (productContainer.addonProductData.status.acquired) {
                    "extesion_purchased_basic_available"
                } else {
                    defaultValue
                }
            }
            is ProductContainer.Default -> {
            }
        }
        return this
    }

    /**
     * Item identifying the product.
     */
    fun addItemID(): TrackingItem {
        data["item_id"] = product.code
        return this
    }

    /**
     * Item human readable name.
     */
    fun addItemName(): TrackingItem {
        data["item_name"] = product.name.default
        return this
    }

    /**
     * Item price in the specified currency
     *
     */
    fun addItemPrice(): TrackingItem {
        variantPrice?.let {
            // The price value is stored in its string form, and a missing price still writes the
            // price key with an empty value rather than omitting it.
            data["price"] = it.value.toString()
        } ?: run {
            data["price"] = ""
        }
        return this
    }

    fun getData(): HashMap<String, Any> {
        return data
    }
}

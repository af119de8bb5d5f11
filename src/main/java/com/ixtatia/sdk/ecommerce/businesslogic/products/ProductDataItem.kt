/*
 * Holds a product together with its status and, unless the item is archived, its price and
 * availability. The Archived case carries no price or availability, and the OrNull accessors
 * return null for it. This lets the variant lookups below stay null-safe without checking the
 * subtype.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.products

import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.price.VariantPrice
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.models.product.availability.VariantAvailability
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus

sealed class ProductDataItem {
    abstract val product: Product
    abstract val status: ProductStatus

    data class FullData(
        override val product: Product,
        override val status: ProductStatus,
        val price: PriceItem,
        val availability: ProductAvailability,
    ): ProductDataItem()
    data class Archived(
        override val product: Product,
        override val status: ProductStatus,
    ): ProductDataItem()

    val priceOrNull get() = when (this) {
        is FullData -> price
        is Archived -> null
    }

    val availabilityOrNull get() = when (this) {
        is FullData -> availability
        is Archived -> null
    }

    /**
     * Returns null for Archived items, and otherwise whatever the availability returns for this
     * variant.
     */
    fun getVariantAvailability(variantCode: String?): VariantAvailability? = availabilityOrNull?.getVariantAvailability(variantCode)

    /**
     * Returns null when the item is Archived, when it has no variant prices or when no price
     * matches the code.
     */
    fun priceForVariantCode(code: String): VariantPrice? = priceOrNull?.variantPrices.orEmpty().firstOrNull { it.code == code }

}

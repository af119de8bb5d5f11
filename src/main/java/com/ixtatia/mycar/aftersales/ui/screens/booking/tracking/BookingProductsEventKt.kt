/*
 * Converts booking products into the numbers and item maps used by the ecommerce events. Every
 * helper first keeps only Product.ProductItem entries, so other Product kinds add nothing to
 * prices, currency or indices.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Product

private const val ITEM_PRICE_ZERO = 0.0
private const val ITEM_QUANTITY = 1L

/**
 * An empty list, or one without items, sums to 0.0; items without a gross price count as 0.0.
 */
internal fun List<Product>.getTotalPrice() = filterIsInstance<Product.ProductItem>().sumOf { it.getGrossPrice() }

/**
 * A null list yields an empty list. Filtering happens before mapIndexed, so positions count only
 * ProductItem entries.
 */
internal fun List<Product>?.toEcommerceListItemMap(currentIndex: Int? = null, itemQuantity: Long = ITEM_QUANTITY):
    List<Map<String, Any>> = this?.filterIsInstance<Product.ProductItem>()
    ?.mapIndexed { index, value ->
        mutableMapOf<String, Any>()
            .apply {
                put("item_id", value.service.id)
                put("item_name", value.service.title)
                put("item_name_local", value.service.title)
                // Null, empty and whitespace-only comments all report false.
                put("has_comment", (!value.comment.isNullOrBlank()))
                // Without an explicit index the position in the list is reported as a Long
                put("index", currentIndex ?: index.toLong())
                put("item_category", "services")
                put("item_category2", value.service.category.name.lowercase())
                put("item_list_id", "services")
                put("item_list_name", "services")
                put("item_brand", "service_booking")
                put("price", value.getGrossPrice())
                put("quantity", itemQuantity)
            }
    } ?: emptyList()

/**
 * Takes the first item that has an ISO code, skipping items without a price; if there is none, it
 * returns an empty string.
 */
internal fun List<Product>.getCurrency(): String = filterIsInstance<Product.ProductItem>()
    .firstNotNullOfOrNull { value -> value.service.basePrice?.currency?.iso3code } ?: ""

private fun Product.ProductItem.getGrossPrice(): Double = this.service.basePrice?.gross ?: ITEM_PRICE_ZERO

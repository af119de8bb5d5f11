/*
 * Turns the selected booking products into e-commerce item maps for analytics, and derives the
 * currency and total price from the same list. The item prices and the total both read the gross
 * price through getGrossPrice. That function treats a missing base price as 0.0, so the total
 * equals the sum of the item "price" values.
 */
@file:JvmName("BookingSummaryEventKt")

package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected

private const val ITEM_PRICE_ZERO = 0.0

private const val ITEM_QUANTITY: Long = 1

/**
 * A null receiver yields an empty list. LinkedHashMap keeps the keys in insertion order.
 */
internal fun List<ProductSelected>?.toEcommerceListItemMap(
    currentIndex: Int? = null,
    itemQuantity: Long = ITEM_QUANTITY
): List<Map<String, Any>> =
    this?.mapIndexed { index, productSelected ->
        LinkedHashMap<String, Any>().apply {
            put("item_id", productSelected.service.id)
            put("item_name", productSelected.service.title)
            put(
                "item_name_local",
                productSelected.service.title
            )
            // This is true only when the comment contains non-whitespace text, so null, "" and "
            // " all give false.
            put("has_comment", !productSelected.comment.isNullOrBlank())
            // If currentIndex is given, every item in the list gets that same index. Otherwise
            // each item gets its zero-based position as a Long, for example 0, 1, 2.
            put("index", currentIndex ?: index.toLong())
            put("item_category", "services")
            // String.lowercase() is locale-invariant, so the value is the same on every device.
            put("item_category2", productSelected.service.category.name.lowercase())
            put("item_brand", "service_booking")
            put("item_list_id", "services")
            put("item_list_name", "services")
            put(
                "price",
                getGrossPrice(productSelected)
            )
            put("quantity", itemQuantity)
        }
    } ?: listOf()

/**
 * Returns the first iso3code in list order. Products that lack a base price, a currency or a code
 * are skipped, and the result is null if none has one.
 */
internal fun List<ProductSelected>.getCurrency(): String? =
    this.mapNotNull { it.service.basePrice?.currency?.iso3code }.firstOrNull()

/**
 * For example, prices 100.0, missing and 49.5 sum to 149.5. An empty list gives 0.0.
 */
internal fun List<ProductSelected>.getTotalPrice(): Double =
    this.sumOf { getGrossPrice(it) }

private fun getGrossPrice(productSelected: ProductSelected) =
    productSelected.service.basePrice?.gross
        ?: ITEM_PRICE_ZERO

/*
 * Helpers that turn a list of mobility options into ecommerce item maps, a currency code and a
 * summed gross price for the events in BookingMobilityOptionsEcommerceEvent. A missing price
 * counts as 0.0 in both the item price and the total.
 */
@file:JvmName("BookingMobilityOptionsEventKt")

package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem

private const val ITEM_PRICE_ZERO = 0.0
private const val ITEM_QUANTITY = 1L

fun List<MobilityOptionItem>?.toEcommerceListItemMap(
    currentIndex: Int? = null,
    itemQuantity: Long = ITEM_QUANTITY
): List<Map<String, Any>> {
    // A null list yields an empty list. A given currentIndex is stored as that Int in every entry;
    // otherwise each entry gets its own position as a Long.
    return this?.mapIndexed { index, mobilityOptionItem ->
        linkedMapOf(
            "item_id" to mobilityOptionItem.mobilityOption.id,
            "item_name" to mobilityOptionItem.mobilityOption.title,
            "item_name_local" to mobilityOptionItem.mobilityOption.title,
            "index" to (currentIndex ?: index.toLong()),
            "item_category" to "extras",
            "item_category2" to mobilityOptionItem.mobilityOption.category.name.lowercase(),
            "item_list_id" to "extras_options",
            "item_list_name" to "extras_options",
            "item_brand" to "service_booking",
            "price" to mobilityOptionItem.mobilityOption.getGrossPrice(),
            "quantity" to itemQuantity
        )
    } ?: listOf()
}

fun List<MobilityOptionItem>.getCurrency(): String {
    // Takes the currency code of the first item that has one; if no item has one, or the list is
    // empty, the result is an empty string.
    return map { it.mobilityOption.price?.currency?.iso3code }.firstNotNullOfOrNull { it } ?: ""
}

fun List<MobilityOptionItem>.getTotalPrice(): Double {
    // Items without a price add 0.0; for example, gross prices 12.5, none and 7.5 give 20.0, and
    // an empty list gives 0.0.
    return sumOf { it.mobilityOption.getGrossPrice() }
}

fun MobilityOption.getGrossPrice(): Double =
    this.price?.gross ?: ITEM_PRICE_ZERO

/*
 * Builds the ecommerce tracking events for the mobility-options (extras) step of booking. Each
 * nested subclass passes a fixed tag and an ordered map to MyStarEcommerceEvent. The map is typed
 * Map<String, Any> so it can carry the item list from toEcommerceListItemMap, a Double total and a
 * currency string alongside the screen constants. Every event receives the whole option list. The
 * detail, cart and select events also take the index of the option acted on, and that index is
 * written into each item entry.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEcommerceEvent

/**
 * The private constructor limits subclasses to the ones nested in this class.
 */
abstract class BookingMobilityOptionsEcommerceEvent private constructor(
    tag: String,
    values: Map<String, Any> = emptyMap()
) : MyStarEcommerceEvent(tag, true, values) {

    class MobilityOptionsViewItemList(
        items: List<MobilityOptionItem>
    ) : BookingMobilityOptionsEcommerceEvent(
        tag = "view_item_list",
        values = linkedMapOf(
            "items" to items.toEcommerceListItemMap(),
            "item_list_id" to "extras_options",
            "item_list_name" to "extras_options",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )

    class MobilityOptionsViewItemDetailEvent(
        items: List<MobilityOptionItem>,
        index: Int
    ) : BookingMobilityOptionsEcommerceEvent(
        tag = "view_item",
        values = linkedMapOf(
            "currency" to items.getCurrency(),
            "value" to items.getTotalPrice(),
            "items" to items.toEcommerceListItemMap(
                currentIndex = index
            ),
            "item_list_id" to "extras_options",
            "item_list_name" to "extras_options",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )

    class MobilityOptionsAddToCartEvent(
        items: List<MobilityOptionItem>,
        index: Int
    ) : BookingMobilityOptionsEcommerceEvent(
        tag = "add_to_cart",
        values = linkedMapOf(
            "currency" to items.getCurrency(),
            "value" to items.getTotalPrice(),
            "items" to items.toEcommerceListItemMap(
                currentIndex = index
            ),
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )

    class MobilityOptionsRemoveFromCartEvent(
        items: List<MobilityOptionItem>,
        index: Int
    ) : BookingMobilityOptionsEcommerceEvent(
        tag = "remove_from_cart",
        values = linkedMapOf(
            "currency" to items.getCurrency(),
            "value" to items.getTotalPrice(),
            "items" to items.toEcommerceListItemMap(
                currentIndex = index
            ),
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )

    class MobilityOptionsShowMoreItemListEvent(
        items: List<MobilityOptionItem>,
        index: Int
    ) : BookingMobilityOptionsEcommerceEvent(
        tag = "select_item",
        values = linkedMapOf(
            "currency" to items.getCurrency(),
            "value" to items.getTotalPrice(),
            "items" to items.toEcommerceListItemMap(
                currentIndex = index
            ),
            "item_list_id" to "extras_options",
            "item_list_name" to "extras_options",
            "screen_type" to "leaf",
            "screen_area" to "widgets",
            "screen_name" to "vehicleService.book_appointment_extras",
            "screen" to "vehicleService.book_appointment_extras",
            "module_identifier" to "mystar"
        )
    )
}

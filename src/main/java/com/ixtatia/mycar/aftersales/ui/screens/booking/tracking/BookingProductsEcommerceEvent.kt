/*
 * Builds ecommerce analytics events for the services list of the booking flow. Each subclass turns
 * a list of Product values into a fixed event name and a values map. The item payload, total value
 * and currency come from the List<Product> extensions in this package, which keep only ProductItem
 * entries, so other Product kinds never reach an event. Because values are typed Any, prices stay
 * Double, quantities Long and comment flags Boolean rather than text. Every subclass tags the same
 * services screen and module.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Product
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEcommerceEvent

sealed class BookingProductsEcommerceEvent(
    eventName: String,
    values: Map<String, Any> = emptyMap()
) : MyStarEcommerceEvent(eventName, true, values) {

    /**
     * Lists all shown services, and each item map gets its own position as its index (0, 1, 2 …).
     * No currency or value is sent at event level.
     */
    class ProductsViewItemList(items: List<Product>) : BookingProductsEcommerceEvent(
        eventName = "view_item_list",
        values = mutableMapOf<String, Any>().apply {
            put("items", items.toEcommerceListItemMap())
            put("item_list_id", "services")
            put("item_list_name", "services")
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.book_appointment_services")
            put("screen", "vehicleService.book_appointment_services")
            put("module_identifier", "mystar")
        }
    )

    /**
     * Currency and value are computed over the whole items list, not just the tapped entry. For
     * two items priced 100.0 and 50.0 the value is 150.0, even when index points at only one of
     * them.
     */
    class ProductsShowMoreItemListEvent(items: List<Product>, index: Int) :
        BookingProductsEcommerceEvent(
            "select_item",
            values = mutableMapOf<String, Any>().apply {
                put("currency", items.getCurrency())
                put("value", items.getTotalPrice())
                // Passing currentIndex stamps the same index on every item map: with items [A, B]
                // and index 3, both maps report 3.
                put("items", items.toEcommerceListItemMap(currentIndex = index))
                put("item_list_id", "services")
                put("item_list_name", "services")
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_services")
                put("screen", "vehicleService.book_appointment_services")
                put("module_identifier", "mystar")
            }
        )

    class ProductsViewItemDetailEvent(items: List<Product>, index: Int) :
        BookingProductsEcommerceEvent(
            "view_item",
            values = mutableMapOf<String, Any>().apply {
                put("currency", items.getCurrency())
                put("value", items.getTotalPrice())
                put("items", items.toEcommerceListItemMap(currentIndex = index))
                put("item_list_id", "services")
                put("item_list_name", "services")
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_services")
                put("screen", "vehicleService.book_appointment_services")
                put("module_identifier", "mystar")
            }
        )

    /**
     * Unlike the list and select events, this event and the remove event carry no item_list_id or
     * item_list_name at event level. Each item map still sets both to services.
     */
    class ProductsAddToCartEvent(items: List<Product>, index: Int) :
        BookingProductsEcommerceEvent(
            "add_to_cart",
            values = mutableMapOf<String, Any>().apply {
                put("currency", items.getCurrency())
                put("value", items.getTotalPrice())
                put("items", items.toEcommerceListItemMap(currentIndex = index))
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_services")
                put("screen", "vehicleService.book_appointment_services")
                put("module_identifier", "mystar")
            }
        )

    class ProductsRemoveFromCartEvent(items: List<Product>, index: Int) :
        BookingProductsEcommerceEvent(
            "remove_from_cart",
            values = mutableMapOf<String, Any>().apply {
                put("currency", items.getCurrency())
                put("value", items.getTotalPrice())
                put("items", items.toEcommerceListItemMap(currentIndex = index))
                put("screen_type", "leaf")
                put("screen_area", "widgets")
                put("screen_name", "vehicleService.book_appointment_services")
                put("screen", "vehicleService.book_appointment_services")
                put("module_identifier", "mystar")
            }
        )
}

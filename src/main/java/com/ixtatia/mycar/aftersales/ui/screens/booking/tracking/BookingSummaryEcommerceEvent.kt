/*
 * Builds the purchase and begin-checkout events for the booking summary by merging the selected
 * services with the chosen mobility options. Both subclasses combine the two lists the same way:
 * currency comes from the services, value is the sum of both totals, and the items list holds
 * services first, then mobility options. The purchase event differs only by adding the reservation
 * id as transaction_id.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEcommerceEvent

sealed class BookingSummaryEcommerceEvent(
    eventName: String,
    values: Map<String, Any> = emptyMap()
) : MyStarEcommerceEvent(eventName, true, values) {

    class BookingSummaryPurchase(
        reservationId: String,
        productItems: List<ProductSelected>,
        mobilityOptionsItems: List<MobilityOptionItem>
    ) : BookingSummaryEcommerceEvent(
        eventName = "purchase",
        values = mutableMapOf<String, Any>().apply {
            put("transaction_id", reservationId)
            /**
             * The mobility option currency is used only when the services call returns null.
             */
            put("currency", productItems.getCurrency() ?: mobilityOptionsItems.getCurrency())
            /**
             * For services totalling 200.0 and options totalling 30.0, the value is 230.0.
             */
            put("value", productItems.getTotalPrice() + mobilityOptionsItems.getTotalPrice())
            put("items", productItems.toEcommerceListItemMap() + mobilityOptionsItems.toEcommerceListItemMap())
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.book_appointment_summary")
            put("screen", "vehicleService.book_appointment_summary")
            put("module_identifier", "mystar")
        }
    )

    class BookingSummaryBeginCheckout(
        productItems: List<ProductSelected>,
        mobilityOptionsItems: List<MobilityOptionItem>
    ) : BookingSummaryEcommerceEvent(
        eventName = "begin_checkout",
        values = mutableMapOf<String, Any>().apply {
            put("currency", productItems.getCurrency() ?: mobilityOptionsItems.getCurrency())
            put("value", productItems.getTotalPrice() + mobilityOptionsItems.getTotalPrice())
            put("items", productItems.toEcommerceListItemMap() + mobilityOptionsItems.toEcommerceListItemMap())
            put("screen_type", "leaf")
            put("screen_area", "widgets")
            put("screen_name", "vehicleService.book_appointment_summary")
            put("screen", "vehicleService.book_appointment_summary")
            put("module_identifier", "mystar")
        }
    )
}
